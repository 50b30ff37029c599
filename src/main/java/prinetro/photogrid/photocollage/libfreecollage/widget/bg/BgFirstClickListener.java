/*
 * On a click, moves the bar's shared viewPager back one page from its current item.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.bg;

import android.view.View;

/**
 * Shows the previous page of backgrounds.
 */
class BgFirstClickListener implements View.OnClickListener {
    final ViewbgBar bgBar;

    BgFirstClickListener(ViewbgBar bgBar) {
        this.bgBar = bgBar;
    }

    @Override
    public void onClick(View view) {
        bgBar.viewPager.setCurrentItem(bgBar.viewPager.getCurrentItem() - 1);
    }
}
