/*
 * Keeps tab selection in step with the pager. When a page is selected, the owner's
 * clearTabSelection runs, then the tab for that page (0, 1 or 2) is marked selected. Scroll events
 * are ignored.
 */
package prinetro.photogrid.photocollage.libcollage.widget.label;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final ISBMListLabelView owner;

    TabPageChangeListener(ISBMListLabelView labelView) {
        this.owner = labelView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.owner.clearTabSelection();
        // Any other position marks no tab selected after the clear.
        switch (position) {
            case 0:
                this.owner.firstTab.setSelected(true);
                break;
            case 2:
                this.owner.thirdTab.setSelected(true);
                break;
            case 1:
                this.owner.secondTab.setSelected(true);
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
