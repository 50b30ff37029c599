/*
 * Selects the first tab on click: the owner's clearTabSelection runs before this tab is marked
 * selected, and the pager moves to page 0 only when the owner has one.
 */
package prinetro.photogrid.photocollage.libcollage.widget.label;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {
    final ISBMListLabelView owner;

    FirstTabClickListener(ISBMListLabelView iSBMListLabelView) {
        this.owner = iSBMListLabelView;
    }

    @Override
    public void onClick(View view) {
        this.owner.clearTabSelection();
        this.owner.firstTab.setSelected(true);
        if (this.owner.viewPager != null) {
            this.owner.viewPager.setCurrentItem(0);
        }
    }
}
