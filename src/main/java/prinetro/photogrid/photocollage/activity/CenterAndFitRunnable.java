/*
 * Centers sizeView and scales it to an absolute fill factor. The result is divided by getSizeScale
 * so that repeated runs don't compound the scale.
 */
package prinetro.photogrid.photocollage.activity;

class CenterAndFitRunnable implements Runnable {
  final PCPSquareActivity activity;

  CenterAndFitRunnable(PCPSquareActivity activityParam) {
    activity = activityParam;
  }

  public void run() {
    float scale;
    activity.sizeView.setCenter();
    int width = activity.sizeView.getWidth();
    int height = activity.sizeView.getHeight();
    // Scale so the image fills the view along its shorter side
    if (activity.sourceBitmap.getWidth() < activity.sourceBitmap.getHeight()) {
      // Example: a 400x400 view with a 300x600 bitmap gives 400 / (400*300/600) = 2.0. The
      // denominator is computed in integers.
      scale = (float) width / (height * activity.sourceBitmap.getWidth() / activity.sourceBitmap.getHeight());
    } else {
      scale = (float) height / (width * activity.sourceBitmap.getHeight() / activity.sourceBitmap.getWidth());
    }
    activity.sizeView.scaleBy(scale / activity.sizeView.getSizeScale());
  }
}
