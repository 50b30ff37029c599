/*
 * Click handler that closes the settings activity by calling finish on it.
 */
package prinetro.photogrid.photocollage.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

  final PCPMainSettingActivity activity;

  FinishClickListener(PCPMainSettingActivity settingActivity) {
    this.activity = settingActivity;
  }

  public void onClick(View v) {
    this.activity.finish();
  }


}
