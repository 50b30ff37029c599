/*
 * Turns the sticker bar's pager forward one page per click; past the last page ViewPager clamps
 * the index, so nothing moves.
 */
package prinetro.photogrid.photocollage.libcollage.widget.sticker;

import android.view.View;

/**
 * Shows the next sticker page.
 */
class RightArrowClickListener implements View.OnClickListener {
    final ViewStickerBar bar;

    RightArrowClickListener(ViewStickerBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        bar.viewPager.setCurrentItem(bar.viewPager.getCurrentItem() + 1);
    }
}
