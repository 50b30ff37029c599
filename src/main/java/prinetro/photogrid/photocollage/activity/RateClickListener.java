/*
 * Opens a FeedbackDialog over the settings activity. Any exception from building or showing it is
 * printed and swallowed, so the click cannot crash the screen.
 */
package prinetro.photogrid.photocollage.activity;

import android.view.View;

import prinetro.photogrid.photocollage.rate.FeedbackDialog;

class RateClickListener implements View.OnClickListener {

  final PCPMainSettingActivity activity;

  RateClickListener(PCPMainSettingActivity activityParam) {
    activity = activityParam;
  }

  public void onClick(View v) {
    try {
      new FeedbackDialog(activity).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


}
