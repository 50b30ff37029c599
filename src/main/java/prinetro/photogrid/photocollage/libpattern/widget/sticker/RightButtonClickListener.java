/*
 * Moves the sticker bar's ViewPager one page forward from the page it shows; on the last page the
 * pager stays where it is.
 */
package prinetro.photogrid.photocollage.libpattern.widget.sticker;

import android.view.View;

/**
 * Shows the next sticker page.
 */
class RightButtonClickListener implements View.OnClickListener {
    final ViewStickerBar bar;

    RightButtonClickListener(ViewStickerBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        bar.viewPager.setCurrentItem(bar.viewPager.getCurrentItem() + 1);
    }
}
