/*
 * Click handler that sends every click to the settings activity's onSettingItemClick, whichever
 * view was clicked.
 */
package prinetro.photogrid.photocollage.activity;

import android.view.View;

class SettingClickListener implements View.OnClickListener {
  final PCPMainSettingActivity activity;

  SettingClickListener(PCPMainSettingActivity activityParam) {
    activity = activityParam;
  }

  public void onClick(View v) {
    activity.onSettingItemClick();
  }


}
