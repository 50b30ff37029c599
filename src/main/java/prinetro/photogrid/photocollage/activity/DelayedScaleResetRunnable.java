/*
 * Posted by SquareFitOpCallback after ORIGINAL is chosen, this resets sizeView to scale 1 by
 * dividing out its current size scale.
 */
package prinetro.photogrid.photocollage.activity;

class DelayedScaleResetRunnable implements Runnable {
  final SquareFitOpCallback host;

  DelayedScaleResetRunnable(SquareFitOpCallback hostParam) {
    host = hostParam;
  }

  public void run() {
    host.activity.sizeView.scaleBy(1.0F / host.activity.sizeView.getSizeScale());
  }
}
