/*
 * Snaps the activity's sizeView to its left edge when the image is taller than wide; otherwise it
 * snaps to the top, including for square images.
 */
package prinetro.photogrid.photocollage.activity;

class AlignLeftOrTopAltRunnable implements Runnable {
  final PCPSquareActivity activity;

  AlignLeftOrTopAltRunnable(PCPSquareActivity activityParam) {
    activity = activityParam;
  }

  public void run() {
    if (this.activity.imageWidth < this.activity.imageHeight) {
      this.activity.sizeView.setLeft();
      return;
    }
    this.activity.sizeView.setTop();
  }
}
