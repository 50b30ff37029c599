/*
 * Takes a GPU filter result, stores it as the owning GpuFilteredImageRes's cached processedBitmap,
 * then passes it to the waiting listener.
 */
package prinetro.photogrid.photocollage.filter.resource;

import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.view.BitmapCallback;
import prinetro.photogrid.photocollage.insta.lib.resource.FilterResultListener;

class GpuFilterResultCallback implements BitmapCallback {
   final GpuFilteredImageRes owner;
   final FilterResultListener resource;

   GpuFilterResultCallback(GpuFilteredImageRes owner, FilterResultListener resource) {
      this.owner = owner;
      this.resource = resource;
   }

   @Override
   public void onBitmapReady(Bitmap bitmap) {
      // The bitmap is cached before notifying, so a repeat loadBitmapAsync from inside the
      // listener finds it and does not render again.
      this.owner.processedBitmap = bitmap;
      this.resource.onResult(this.owner.processedBitmap);
   }
}
