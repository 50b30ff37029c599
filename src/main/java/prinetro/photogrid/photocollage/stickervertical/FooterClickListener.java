package prinetro.photogrid.photocollage.stickervertical;

import android.view.View;

/**
 * The panel's "more" button: the editor opens the material library.
 */
class FooterClickListener implements View.OnClickListener {
    final VerStickerView stickerView;

    FooterClickListener(VerStickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onClick(View view) {
        if (stickerView.listener != null) {
            stickerView.listener.onClose();
        }
    }
}
