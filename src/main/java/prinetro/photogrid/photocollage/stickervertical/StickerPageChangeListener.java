/*
 * Maps each pager page to its strip group through the strip adapter's pageOf. When the group
 * changes, it selects that group in the strip and resets the dots' visibility and count. On every
 * selection it marks the dot for the page's place within its group.
 */
package prinetro.photogrid.photocollage.stickervertical;

import android.support.v4.view.ViewPager;
import android.view.View;

import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;

/**
 * Keeps the strip's chosen group and the page dots on the group of the page shown.
 */
class StickerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final VerStickerView stickerView;
    final VerPageIndicatorView indicator;
    /**
     * Strip index of the group last shown. It starts at -1, so the first page selected always
     * counts as a change of group.
     */
    private int group = -1;

    StickerPageChangeListener(VerStickerView stickerView, VerPageIndicatorView indicator) {
        this.stickerView = stickerView;
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int page) {
        int index = stickerView.adapter.pageOf(page);
        StickerItem item = stickerView.adapter.getItem(index);
        if (index != group) {
            group = index;
            stickerView.adapter.setSelected(index);
            indicator.setVisibility(item.isLocked() ? View.GONE : View.VISIBLE);
            indicator.setPageCount(item.getPageCount());
        }
        // Example: page 8 of a group whose getStartIndex is 6 selects dot 2, the third.
        indicator.setSelectedPage(page - item.getStartIndex());
    }
}
