/*
 * Selects the second tab on click: the owner's clearTabSelection runs before this tab is marked
 * selected, and the pager moves to page 1 only when the owner has one.
 */
package prinetro.photogrid.photocollage.libcollage.widget.label;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {
    final ISBMListLabelView owner;

    SecondTabClickListener(ISBMListLabelView iSBMListLabelView) {
        this.owner = iSBMListLabelView;
    }

    @Override
    public void onClick(View view) {
        this.owner.clearTabSelection();
        this.owner.secondTab.setSelected(true);
        if (this.owner.viewPager != null) {
            this.owner.viewPager.setCurrentItem(1);
        }
    }
}
