/*
 * On a click, moves the bar's shared viewPager forward one page from its current item.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.bg;

import android.view.View;

/**
 * Shows the next page of backgrounds.
 */
class BgSecondButtonClickListener implements View.OnClickListener {
    final ViewbgBar bgBar;

    BgSecondButtonClickListener(ViewbgBar bgBar) {
        this.bgBar = bgBar;
    }

    @Override
    public void onClick(View view) {
        bgBar.viewPager.setCurrentItem(bgBar.viewPager.getCurrentItem() + 1);
    }
}
