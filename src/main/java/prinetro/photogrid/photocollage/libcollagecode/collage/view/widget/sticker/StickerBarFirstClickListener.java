/*
 * Forwards a click to the sticker bar's listener as onCancel, and does nothing when no listener is
 * set.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.sticker;

import android.view.View;

class StickerBarFirstClickListener implements View.OnClickListener {

    final ViewStickerBar stickerBar;

    StickerBarFirstClickListener(ViewStickerBar stickerBar) {
        this.stickerBar = stickerBar;
    }

    @Override
    public void onClick(View view) {
        if(stickerBar.listener != null) {
            stickerBar.listener.onCancel();
        }
    }
}
