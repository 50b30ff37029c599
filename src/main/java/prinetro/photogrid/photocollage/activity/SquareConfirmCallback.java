/*
 * Handles the answer to the square editor's leave confirmation. Cancel does nothing. Confirm
 * increments an analytics counter through the application context, saves the activity's settings
 * only when saveSettingsOnExit is set, and then finishes the activity.
 */
package prinetro.photogrid.photocollage.activity;

import prinetro.photogrid.photocollage.application.PhotoCollageProApplication;
import prinetro.photogrid.photocollage.util.AnalyticsEventKeys;
import prinetro.photogrid.photocollage.util.RolloutUtils;
import core.app.base.SettingsHelper;

class SquareConfirmCallback implements ActivityDialogHelper.ConfirmCallback {
  final PCPSquareActivity activity;

  SquareConfirmCallback(PCPSquareActivity activityParam) {
    activity = activityParam;
  }

  @Override
  public void cancel() {
  }

  @Override
  public void onConfirm() {
    RolloutUtils.incrementCounter(PhotoCollageProApplication.getAppContext(), AnalyticsEventKeys.eventKey, AnalyticsEventKeys.eventValue);
    if (activity.saveSettingsOnExit) {
      SettingsHelper.save(activity.settings);
    }
    activity.finish();
  }
}
