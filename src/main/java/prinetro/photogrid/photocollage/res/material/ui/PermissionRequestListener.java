/*
 * Dialog button handler that asks the system for the given permissions on behalf of the sticker
 * detail activity and then closes the dialog.
 */
package prinetro.photogrid.photocollage.res.material.ui;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionRequestListener implements DialogInterface.OnClickListener {
    final StickerMaterialDetail activity;
    final String[] permissions;
    final int requestCode;

    PermissionRequestListener(StickerMaterialDetail activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The outcome is delivered to the activity's onRequestPermissionsResult with this same
        // requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        dialog.dismiss();
    }
}
