/*
 * Applies GPU image filters to Bitmaps, either synchronously through GPUFilterRenderer or through
 * AsyncGPUFilterRenderer, and decides who releases each filter afterwards. Filters come from
 * GPUFilterFactory via createFilter. The synchronous paths and processBitmapAsync release the
 * filter once rendering ends. processBitmapAsyncKeep leaves the filter with the caller so it can
 * be reused.
 */
package prinetro.photogrid.photocollage.filter;

import android.content.Context;
import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.action.ActionCallback;
import prinetro.photogrid.photocollage.action.ActionObserver;
import prinetro.photogrid.photocollage.view.BitmapCallback;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.AsyncGPUFilterRenderer;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterFactory;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterRenderer;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;

public class FilterProcessor implements ActionCallback, ActionObserver {
   public static Bitmap processBitmap(Context context, Bitmap bitmap, GPUFilterType type) {
      GPUImageFilter filter = createFilter(context, type);
      Bitmap result = processBitmap(bitmap, filter);
      releaseFilter(filter);
      return result;
   }

   public static Bitmap processBitmap(Bitmap bitmap, GPUImageFilter filter) {
      return processBitmap(bitmap, filter, true);
   }

   public static Bitmap processBitmap(Bitmap bitmap, GPUImageFilter filter, boolean destroy) {
      // Rendering has to finish before the release below, because the render uses the filter;
      // destroy is passed on to GPUFilterRenderer.release unchanged.
      bitmap = GPUFilterRenderer.render(bitmap, filter);
      releaseFilter(filter, destroy);
      return bitmap;
   }

   public static GPUImageFilter createFilter(Context context, GPUFilterType type) {
      return GPUFilterFactory.create(context, type);
   }

   public static void processBitmapAsync(Context context, Bitmap bitmap, GPUFilterType type, BitmapCallback callback) {
      processBitmapAsync(bitmap, createFilter(context, type), callback);
   }

   public static void processBitmapAsync(Bitmap bitmap, GPUImageFilter filter, BitmapCallback callback) {
      // FilteredCallback releases the filter before the caller's callback runs, so the caller must
      // not reuse the filter after this call.
      AsyncGPUFilterRenderer.render(bitmap, filter, new FilteredCallback(filter, callback));
   }

   public static void releaseFilter(GPUImageFilter filter) {
      releaseFilter(filter, true);
   }

   public static void releaseFilter(GPUImageFilter filter, boolean destroy) {
      GPUFilterRenderer.release(filter, destroy);
   }

   public static void processBitmapAsyncKeep(Bitmap bitmap, GPUImageFilter filter, BitmapCallback callback) {
      // PassThroughCallback never releases the filter, so the caller owns it and must call
      // releaseFilter when finished with it.
      AsyncGPUFilterRenderer.render(bitmap, filter, new PassThroughCallback(callback));
   }
}
