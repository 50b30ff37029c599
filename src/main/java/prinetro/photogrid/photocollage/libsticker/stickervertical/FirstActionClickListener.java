/*
 * Forwards a click to the sticker view's listener as onFirstActionClick; while that listener is
 * null, the click is dropped.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical;

import android.view.View;

class FirstActionClickListener implements View.OnClickListener {
    final PCPVerStickerView stickerView;

    FirstActionClickListener(PCPVerStickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onClick(View view) {
        if (this.stickerView.listener != null) {
            this.stickerView.listener.onFirstActionClick();
        }
    }
}
