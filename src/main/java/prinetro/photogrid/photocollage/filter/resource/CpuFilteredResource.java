/*
 * Filter resource that renders its source bitmap through a CPU filter and caches the rendered
 * bitmap. loadBitmapAsync returns the cached bitmap while it is still usable. Otherwise it starts
 * a render whose FilterResultCallback stores the result in processedBitmap and then notifies the
 * listener.
 */
package prinetro.photogrid.photocollage.filter.resource;

import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.action.ActionObserver;
import prinetro.photogrid.photocollage.filter.CpuFilterProcessor;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader3;
import prinetro.photogrid.photocollage.insta.lib.filter.cpu.CPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.FilterResultListener;

public class CpuFilteredResource extends BMWBRes implements ActionObserver {
   private CPUFilterType filterType;
   private Bitmap filteredSource;
   /**
    * Package-private so that FilterResultCallback can write the rendered bitmap into it.
    */
   Bitmap processedBitmap;

   public CpuFilteredResource() {
      this.filterType = CPUFilterType.NOFILTER;
      this.filteredSource = null;
      this.processedBitmap = null;
   }

   @Override
   public void loadBitmapAsync(FilterResultListener listener) {
      // A recycled bitmap cannot be drawn, so it is treated like a missing one and triggers a new
      // render.
      if(this.processedBitmap != null && !this.processedBitmap.isRecycled()) {
         listener.onResult(this.processedBitmap);
      } else {
         CpuFilterProcessor.processCpuBitmapAsync(this.context, this.filteredSource, this.filterType, new FilterResultCallback(this, listener));
      }

   }

   @Override
   public Bitmap getIconBitmap() {
      Bitmap bitmap;
      // For FILTERED resources the icon is the source bitmap itself, and usesSourceBitmap is set;
      // for any other location type the icon is loaded from assets by file name.
      if(this.getLocationType() == BMWBRes.LocationType.FILTERED) {
         this.usesSourceBitmap = true;
         bitmap = this.filteredSource;
      } else {
         bitmap = BitmapLoader3.loadFromAssets(this.getResources(), this.getIconFileName());
      }

      return bitmap;
   }

   public CPUFilterType getFilterType() {
      return this.filterType;
   }
}
