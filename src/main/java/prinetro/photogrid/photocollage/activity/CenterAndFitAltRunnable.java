/*
 * Centers sizeView, then rescales it to a computed fill factor. Dividing by the current size scale
 * makes scaleBy reach that factor as an absolute scale instead of multiplying on top of the
 * current one.
 */
package prinetro.photogrid.photocollage.activity;

class CenterAndFitAltRunnable implements Runnable {
  final PCPSquareActivity activity;

  CenterAndFitAltRunnable(PCPSquareActivity activityParam) {
    activity = activityParam;
  }

  public void run() {
    float scale;
    activity.sizeView.setCenter();
    int width = activity.sizeView.getWidth();
    int height = activity.sizeView.getHeight();
    // Scale so the image fills the view along its shorter side
    if (activity.sourceBitmap.getWidth() < activity.sourceBitmap.getHeight()) {
      // For a 400x400 view and a 300x600 bitmap: 400 / (400*300/600) = 400/200 = 2.0. The
      // denominator uses integer arithmetic before the float division.
      scale = (float) width / (height * activity.sourceBitmap.getWidth() / activity.sourceBitmap.getHeight());
    } else {
      scale = (float) height / (width * activity.sourceBitmap.getHeight() / activity.sourceBitmap.getWidth());
    }
    activity.sizeView.scaleBy(scale / activity.sizeView.getSizeScale());
  }
}
