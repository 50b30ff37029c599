/*
 * On click tells the sticker bar's listener that the bar was hidden; with no listener set the
 * click does nothing.
 */
package prinetro.photogrid.photocollage.libcollage.widget.sticker;

import android.view.View;

/**
 * Hides the sticker bar through its listener.
 */
class LeftButtonClickListener implements View.OnClickListener {
    final ViewStickerBar bar;

    LeftButtonClickListener(ViewStickerBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        if (bar.stickerListener != null) {
            bar.stickerListener.onStickerBarHidden();
        }
    }
}
