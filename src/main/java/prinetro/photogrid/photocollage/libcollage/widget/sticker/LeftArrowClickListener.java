/*
 * Turns the sticker bar's pager back one page per click; at the first page ViewPager clamps the
 * index, so nothing moves.
 */
package prinetro.photogrid.photocollage.libcollage.widget.sticker;

import android.view.View;

/**
 * Shows the previous sticker page.
 */
class LeftArrowClickListener implements View.OnClickListener {
    final ViewStickerBar bar;

    LeftArrowClickListener(ViewStickerBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        bar.viewPager.setCurrentItem(bar.viewPager.getCurrentItem() - 1);
    }
}
