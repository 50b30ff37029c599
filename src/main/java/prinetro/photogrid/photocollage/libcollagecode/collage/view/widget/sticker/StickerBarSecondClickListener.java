/*
 * Forwards a click to the sticker bar's listener as onCancel, and ignores the click when no
 * listener is set.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.sticker;

import android.view.View;

class StickerBarSecondClickListener implements View.OnClickListener {

    final ViewStickerBar stickerBar;

    StickerBarSecondClickListener(ViewStickerBar stickerBar) {
        this.stickerBar = stickerBar;
    }

    @Override
    public void onClick(View view) {
        if(stickerBar.listener != null) {
            stickerBar.listener.onCancel();
        }
    }
}
