/*
 * Receives the filtered bitmap from FilterProcessor and passes it to the bar's result listener,
 * reached through the ApplyClickListener that created it.
 */
package prinetro.photogrid.photocollage.square.curve;

import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.view.BitmapCallback;

class ApplyBitmapCallback
  implements BitmapCallback
{
  final ApplyClickListener listener;
  
  ApplyBitmapCallback(ApplyClickListener applyClickListener)
  {
    listener = applyClickListener;
  }
  
  @Override
  public void onBitmapReady(Bitmap bitmap)
  {
    listener.bar.barListener.onBitmapReady(bitmap);
  }
}
