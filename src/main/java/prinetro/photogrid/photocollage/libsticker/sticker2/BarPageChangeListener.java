/*
 * Keeps the group list in step with the pager: each newly selected page is highlighted in the list
 * adapter and the list is scrolled to it. Scroll offsets and scroll-state changes are ignored.
 */
package prinetro.photogrid.photocollage.libsticker.sticker2;

import android.support.v4.view.ViewPager;

import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

class BarPageChangeListener implements ViewPager.OnPageChangeListener {
    final BMLibStickerBarView barView;

    BarPageChangeListener(BMLibStickerBarView barView2) {
        this.barView = barView2;
    }

    public void onPageScrolled(int i, float v, int i1) {
    }

    public void onPageSelected(int i) {
        // Example of the offset below: at 300px per 100dp on a 1080px-wide screen, page 2 gives
        // 2*300 + (300-1080)/2 = 600 - 390 = 210 px.
        this.barView.adapter.setSelectedPosition(i);
        // scroll the group list so the selected 100dp item is centered on screen
        this.barView.stickerList.scrollToOffset(((i * DisplayUtil.dpToPx(this.barView.context, 100.0f)) + ((DisplayUtil.dpToPx(this.barView.context, 100.0f) - DisplayUtil.getScreenWidth(this.barView.context)) / 2)));
    }

    public void onPageScrollStateChanged(int i) {
    }

}
