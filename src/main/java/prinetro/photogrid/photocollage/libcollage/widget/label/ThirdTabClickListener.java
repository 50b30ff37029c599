/*
 * Selects the third tab on click: the owner's clearTabSelection runs before this tab is marked
 * selected, and the pager moves to page 2 only when the owner has one.
 */
package prinetro.photogrid.photocollage.libcollage.widget.label;

import android.view.View;

class ThirdTabClickListener implements View.OnClickListener {
    final ISBMListLabelView owner;

    ThirdTabClickListener(ISBMListLabelView iSBMListLabelView) {
        this.owner = iSBMListLabelView;
    }

    @Override
    public void onClick(View view) {
        this.owner.clearTabSelection();
        this.owner.thirdTab.setSelected(true);
        if (this.owner.viewPager != null) {
            this.owner.viewPager.setCurrentItem(2);
        }
    }
}
