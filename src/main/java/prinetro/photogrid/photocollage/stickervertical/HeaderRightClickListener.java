/*
 * On a tap, hands the panel's listener a new, empty list of BMWBRes through onStickersSelected. A
 * fresh list is built for each tap, and with no listener set the tap does nothing.
 */
package prinetro.photogrid.photocollage.stickervertical;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

import java.util.ArrayList;

/**
 * The panel's done button: an empty choice, which closes the panel.
 */
class HeaderRightClickListener implements View.OnClickListener {
    final VerStickerView stickerView;

    HeaderRightClickListener(VerStickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onClick(View view) {
        if (stickerView.listener != null) {
            stickerView.listener.onStickersSelected(new ArrayList<BMWBRes>());
        }
    }
}
