/*
 * Dialog button handler that closes the dialog it is attached to and does nothing else.
 */
package prinetro.photogrid.photocollage.res.material.ui;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final StickerMaterialDetail detail;

    DismissDialogListener(StickerMaterialDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
