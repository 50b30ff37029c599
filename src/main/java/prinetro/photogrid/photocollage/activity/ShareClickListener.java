/*
 * Click handler that asks the share activity to hide its preview, whichever view was clicked.
 */
package prinetro.photogrid.photocollage.activity;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
  final PCPShareActivitDASFAadsay activity;

  ShareClickListener(PCPShareActivitDASFAadsay activityParam) {
    activity = activityParam;
  }

  public void onClick(View view) {
    activity.hidePreview();
  }
}
