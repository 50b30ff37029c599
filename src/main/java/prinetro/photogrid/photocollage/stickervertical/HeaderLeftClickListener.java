package prinetro.photogrid.photocollage.stickervertical;

import android.view.View;

/**
 * The panel's cancel button: the editor clears the panel away.
 */
class HeaderLeftClickListener implements View.OnClickListener {
    final VerStickerView stickerView;

    HeaderLeftClickListener(VerStickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onClick(View view) {
        if (stickerView.listener != null) {
            stickerView.listener.onCleared();
        }
    }
}
