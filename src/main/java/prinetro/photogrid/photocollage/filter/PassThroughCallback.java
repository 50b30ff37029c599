/*
 * Passes an asynchronous GPU result to the wrapped callback without releasing the filter, so the
 * filter stays with the caller of processBitmapAsyncKeep.
 */
package prinetro.photogrid.photocollage.filter;

import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.view.BitmapCallback;

final class PassThroughCallback implements BitmapCallback {
   final BitmapCallback callback;

   PassThroughCallback(BitmapCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onBitmapReady(Bitmap bitmap) {
      this.callback.onBitmapReady(bitmap);
   }
}
