/*
 * On click tells the sticker bar's listener that the bar is shown; with no listener set the click
 * does nothing.
 */
package prinetro.photogrid.photocollage.libcollage.widget.sticker;

import android.view.View;

/**
 * Asks the listener for more stickers.
 */
class RightButtonClickListener implements View.OnClickListener {
    final ViewStickerBar bar;

    RightButtonClickListener(ViewStickerBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        if (bar.stickerListener != null) {
            bar.stickerListener.onStickerBarShown();
        }
    }
}
