/*
 * Snaps sizeView to its right edge when the image is taller than wide; otherwise it snaps to the
 * bottom, including for square images.
 */
package prinetro.photogrid.photocollage.activity;

class AlignRightOrBottomAltRunnable implements Runnable {
  final PCPSquareActivity activity;

  AlignRightOrBottomAltRunnable(PCPSquareActivity activityParam) {
    activity = activityParam;
  }

  public void run() {
    if (this.activity.imageWidth < this.activity.imageHeight) {
      this.activity.sizeView.setRight();
      return;
    }
    this.activity.sizeView.setBottom();
  }
}
