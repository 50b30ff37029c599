/*
 * Moves sizeView to the right edge for a portrait image and to the bottom edge for a landscape
 * image or a square one.
 */
package prinetro.photogrid.photocollage.activity;

class AlignRightOrBottomRunnable implements Runnable {
  final PCPSquareActivity activity;

  AlignRightOrBottomRunnable(PCPSquareActivity activityParam) {
    activity = activityParam;
  }

  public void run() {
    if ((this.activity.imageWidth < this.activity.imageHeight)) {
      activity.sizeView.setRight();
      return;
    }
    activity.sizeView.setBottom();
  }
}
