/*
 * Resets sizeView to scale 1 by scaling by the inverse of its current size scale; for example, 4.0
 * gives 0.25.
 */
package prinetro.photogrid.photocollage.activity;

class ScaleResetTaskRunnable implements Runnable {
  final PCPSquareActivity activity;

  ScaleResetTaskRunnable(PCPSquareActivity activityParam) {
    activity = activityParam;
  }

  public void run() {
    activity.sizeView.scaleBy(1.0F / activity.sizeView.getSizeScale());
  }
}
