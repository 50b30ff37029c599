/*
 * Forwards a click to the sticker view's listener as onSecondActionClick; while that listener is
 * null, the click is dropped.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical;

import android.view.View;

class SecondActionClickListener implements View.OnClickListener {
    final PCPVerStickerView stickerView;

    SecondActionClickListener(PCPVerStickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onClick(View view) {
        if (this.stickerView.listener != null) {
            this.stickerView.listener.onSecondActionClick();
        }
    }
}
