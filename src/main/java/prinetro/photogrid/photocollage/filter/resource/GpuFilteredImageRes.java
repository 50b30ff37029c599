/*
 * Image resource that renders its source bitmap through a GPU filter type, caches the result and
 * carries filter metadata: a curve file, an id and a liked flag. setSourceBitmap should be called
 * before loadBitmapAsync. A render goes through FilterProcessor.processBitmapAsync, which frees
 * the filter afterwards, and GpuFilterResultCallback stores the result in processedBitmap.
 * recycleProcessedBitmap drops the cached bitmap, so the next load renders again.
 */
package prinetro.photogrid.photocollage.filter.resource;

import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.action.ActionObserver;
import prinetro.photogrid.photocollage.filter.FilterProcessor;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader3;
import prinetro.photogrid.photocollage.core.util.bitmap.resource.ResourceBitmapLoader;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.FilterResultListener;

public class GpuFilteredImageRes extends BMWBImageRes implements ActionObserver {
   private GPUFilterType gpuFilterType = GPUFilterType.NOFILTER;
   private Bitmap sourceBitmap = null;
   /**
    * Package-private and written by GpuFilterResultCallback; it stays null until the first render
    * completes.
    */
   Bitmap processedBitmap = null;
   private String configFile;
   private boolean filterEnabled;
   private String filterId;
   private boolean liked;

   public GpuFilteredImageRes() {}

   public void setSourceBitmap(Bitmap bitmap) {
      this.sourceBitmap = bitmap;
   }

   public void setGpuFilterType(GPUFilterType type) {
      this.gpuFilterType = type;
   }

   @Override
   public void loadBitmapAsync(FilterResultListener listener) {
      if(this.processedBitmap != null && !this.processedBitmap.isRecycled()) {
         listener.onResult(this.processedBitmap);
      } else {
         try {
            // The lock is held only while the render is being started, not while it runs. If
            // sourceBitmap is null, the synchronized statement throws NullPointerException; the
            // catch swallows it, so the listener never gets a result. Any Throwable raised while
            // starting the render is also swallowed.
            synchronized(this.sourceBitmap) {
               FilterProcessor.processBitmapAsync(this.context, this.sourceBitmap, this.gpuFilterType, new GpuFilterResultCallback(this, listener));
            }
         } catch (Throwable ignored) {
           ;
         }
      }
   }

   @Override
   public Bitmap getIconBitmap() {
      Bitmap bitmap;
      // There are three icon sources: FILTERED returns the source bitmap itself and sets
      // usesSourceBitmap, RES loads by resource name, and any other location type loads from
      // assets by file name.
      if (this.getLocationType() == BMWBRes.LocationType.FILTERED) {
         this.usesSourceBitmap = true;
         bitmap = this.sourceBitmap;
      } else {
         if (this.getLocationType() == BMWBRes.LocationType.RES) {
            bitmap = ResourceBitmapLoader.load(this.context, this.getIconResName());
         } else {
            bitmap = BitmapLoader3.loadFromAssets(this.getResources(), this.getIconFileName());
         }
      }

      return bitmap;
   }

   public void recycleProcessedBitmap() {
      if(this.processedBitmap != null && !this.processedBitmap.isRecycled()) {
         this.processedBitmap.recycle();
      }

      // The field is cleared even when the bitmap was already recycled, so the next
      // loadBitmapAsync always renders again.
      this.processedBitmap = null;
   }

   public GPUFilterType getGpuFilterType() {
      return this.gpuFilterType;
   }

   /** The .acv curve file the filter is read from; without one the filter type is used. */
   public void setConfigFile(String configFile) {
      this.configFile = configFile;
   }

   public String getConfigFile() {
      return configFile;
   }

   /** The curve file, under the name the one-shot filter pipeline reads it by. */
   public String getFilterName() {
      return configFile;
   }

   public void setFilterEnabled(boolean filterEnabled) {
      this.filterEnabled = filterEnabled;
   }

   public void setFilterId(String filterId) {
      this.filterId = filterId;
   }

   public String getFilterId() {
      return filterId;
   }

   /** The like count stored with a liked filter: on this device a filter is liked once or not at all. */
   public String getLikeCount() {
      return "1";
   }

   public void setLiked(boolean liked) {
      this.liked = liked;
   }

   public boolean isLiked() {
      return liked;
   }

}
