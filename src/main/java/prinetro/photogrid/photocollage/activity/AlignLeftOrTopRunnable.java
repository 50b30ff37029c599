/*
 * Moves sizeView to the left edge for a portrait image and to the top edge for a landscape image
 * or a square one.
 */
package prinetro.photogrid.photocollage.activity;

class AlignLeftOrTopRunnable implements Runnable {
  final PCPSquareActivity activity;

  AlignLeftOrTopRunnable(PCPSquareActivity activityParam) {
    activity = activityParam;
  }

  public void run() {
    if ((this.activity.imageWidth < this.activity.imageHeight)) {
      activity.sizeView.setLeft();
      return;
    }
    this.activity.sizeView.setTop();
  }
}
