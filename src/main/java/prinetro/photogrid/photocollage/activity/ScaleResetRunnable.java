/*
 * Returns sizeView to scale 1: the factor is 1 over the current size scale, so 2.0 gives 0.5.
 */
package prinetro.photogrid.photocollage.activity;

class ScaleResetRunnable implements Runnable {
  final PCPSquareActivity activity;

  ScaleResetRunnable(PCPSquareActivity activityParam) {
    activity = activityParam;
  }

  public void run() {
    activity.sizeView.scaleBy(1.0F / activity.sizeView.getSizeScale());
  }
}
