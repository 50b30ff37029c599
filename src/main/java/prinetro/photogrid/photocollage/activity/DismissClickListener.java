/*
 * Dialog button handler that closes its dialog and does nothing else.
 */
package prinetro.photogrid.photocollage.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
  final PCPHomeActivity activity;

  DismissClickListener(PCPHomeActivity activityParam) {
    activity = activityParam;
  }

  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
