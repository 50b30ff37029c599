/*
 * Takes a CPU filter result, stores it as the owning resource's cached processedBitmap, then hands
 * it to the listener that asked for it.
 */
package prinetro.photogrid.photocollage.filter.resource;

import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.view.BitmapCallback;
import prinetro.photogrid.photocollage.insta.lib.resource.FilterResultListener;

class FilterResultCallback implements BitmapCallback {
   final CpuFilteredResource owner;
   final FilterResultListener listener;

   FilterResultCallback(CpuFilteredResource owner, FilterResultListener listener) {
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public void onBitmapReady(Bitmap bitmap) {
      // The bitmap is stored before the listener runs, so a listener that calls loadBitmapAsync
      // again gets the cached bitmap instead of starting a second render.
      this.owner.processedBitmap = bitmap;
      this.listener.onResult(this.owner.processedBitmap);
   }
}
