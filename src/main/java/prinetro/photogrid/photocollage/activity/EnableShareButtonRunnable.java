/*
 * Re-enables the share activity's view x8. That view must exist in the current layout, or
 * findViewById returns null and the call throws.
 */
package prinetro.photogrid.photocollage.activity;

import prinetro.photogird.photocollage.R;

class EnableShareButtonRunnable implements Runnable {
  final PCPShareActivitDASFAadsay activity;

  EnableShareButtonRunnable(PCPShareActivitDASFAadsay activityParam) {
    activity = activityParam;
  }

  public void run() {
    activity.findViewById(R.id.x8).setEnabled(true);
  }
}
