/*
 * Forwards a click to the sticker bar's listener as onConfirm, and ignores the click when no
 * listener is set.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.sticker;

import android.view.View;

class StickerBarThirdClickListener implements View.OnClickListener {

    final ViewStickerBar stickerBar;

    StickerBarThirdClickListener(ViewStickerBar stickerBar) {
        this.stickerBar = stickerBar;
    }

    @Override
    public void onClick(View view) {
        if(stickerBar.listener != null) {
            stickerBar.listener.onConfirm();
        }
    }
}
