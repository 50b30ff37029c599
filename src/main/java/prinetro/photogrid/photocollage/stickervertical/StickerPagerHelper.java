/*
 * Wraps the panel's ViewPager so a page can be shown by index, animated when smooth is true and at
 * once otherwise.
 */
package prinetro.photogrid.photocollage.stickervertical;

import android.support.v4.view.ViewPager;

/**
 * Moves the panel's pager to a page.
 */
class StickerPagerHelper {
    private final ViewPager viewPager;

    StickerPagerHelper(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    void scrollToPage(int page, boolean smooth) {
        viewPager.setCurrentItem(page, smooth);
    }
}
