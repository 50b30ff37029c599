/*
 * Dialog button handler that requests the stored permissions with the stored request code, then
 * dismisses the dialog. The answer arrives through the home activity's permission-result callback
 * under that same code.
 */
package prinetro.photogrid.photocollage.activity;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionRequestClickListener implements DialogInterface.OnClickListener {
  final String[] permissions;
  final int requestCode;
  final PCPHomeActivity activity;

  PermissionRequestClickListener(PCPHomeActivity activityParam, String[] permissionsParam, int requestCodeParam) {
    activity = activityParam;
    permissions = permissionsParam;
    requestCode = requestCodeParam;
  }

  public void onClick(DialogInterface dialog, int which) {
    ActivityCompat.requestPermissions(activity, permissions, requestCode);
    dialog.dismiss();
  }
}
