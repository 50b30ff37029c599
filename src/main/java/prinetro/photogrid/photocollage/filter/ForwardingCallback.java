/*
 * Wraps a BitmapCallback and passes each rendered bitmap to it unchanged; CpuFilterProcessor uses
 * it for asynchronous CPU filter results.
 */
package prinetro.photogrid.photocollage.filter;

import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.view.BitmapCallback;

final class ForwardingCallback implements BitmapCallback {
   final BitmapCallback callback;

   ForwardingCallback(BitmapCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onBitmapReady(Bitmap bitmap) {
      this.callback.onBitmapReady(bitmap);
   }
}
