/*
 * Completion callback for an asynchronous GPU render: it releases the filter it was given, with
 * destroy true, and then passes the rendered bitmap to the wrapped callback.
 */
package prinetro.photogrid.photocollage.filter;

import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.view.BitmapCallback;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;

final class FilteredCallback implements BitmapCallback {
   final GPUImageFilter filter;
   final BitmapCallback callback;

   FilteredCallback(GPUImageFilter filter, BitmapCallback callback) {
      this.filter = filter;
      this.callback = callback;
   }

   @Override
   public void onBitmapReady(Bitmap bitmap) {
      // The release happens first, so the filter is freed even if the wrapped callback throws.
      FilterProcessor.releaseFilter(this.filter);
      this.callback.onBitmapReady(bitmap);
   }
}
