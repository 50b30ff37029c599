package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

import android.content.Context;
import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.action.ActionHandler;
import prinetro.photogrid.photocollage.filter.FilterProcessor;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.view.BitmapCallback;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;
import prinetro.photogrid.photocollage.insta.lib.resource.FilterResultListener;
import prinetro.photogrid.photocollage.ui.base.UiComponent;

/**
 * Filter resource that remembers its own source bitmap, filter type, intensity and last filtered
 * result.
 */
public class GpuFilterItem extends GpuFilteredImageRes implements UiComponent, ActionHandler {

    /**
     * These local copies are kept in step with the superclass by the overriding setters below.
     */
    private GPUFilterType filterType = GPUFilterType.NOFILTER;

    private int intensity = 100;
    private Bitmap sourceBitmap = null;
    Bitmap filteredBitmap = null;

    /**
     * Creates the filter for the given type at the given intensity (0-100) and
     * processes the bitmap with it asynchronously, reporting the result to the callback.
     */
    public static void applyGpuFilter(Context context, Bitmap bitmap, GPUFilterType gpuFilterType, int intensity, final prinetro.photogrid.photocollage.view.BitmapCallback callback) {
        GPUImageFilter gpuImageFilter = FilterProcessor.createFilter(context, gpuFilterType);
        // Intensity is on a 0-100 scale and the filter takes a fraction, so 75 becomes 0.75.
        gpuImageFilter.a(intensity / 100f);

        FilterProcessor.processBitmapAsync(bitmap, gpuImageFilter, callback);
    }

    @Override
    public void setSourceBitmap(Bitmap sourceBitmap) {
        super.setSourceBitmap(sourceBitmap);
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public void setGpuFilterType(GPUFilterType gpuFilterType) {
        super.setGpuFilterType(gpuFilterType);
        this.filterType = gpuFilterType;
    }

    @Override
    public void loadBitmapAsync(FilterResultListener callback) {
        // A cached result that has not been recycled is returned right away. Otherwise the source
        // is filtered again.
        if (filteredBitmap != null && !filteredBitmap.isRecycled()) {
            callback.onResult(filteredBitmap);
            return;
        }
        try {
            // Filter starts on the same source bitmap are serialized. If sourceBitmap is null the
            // lock throws, the catch below swallows it, and the callback is never invoked.
            synchronized (sourceBitmap) {
                applyGpuFilter(this.context, sourceBitmap, this.filterType, this.intensity, new FilterBitmapCallback(this, callback));
            }
        } catch (Throwable ex) {
            return;
        }
    }

    /**
     * Sets the filter intensity. Does NOT apply filter but sets the value to be used when applying the filter.
     *
     * @param intensity the desired intensity
     */
    public void setIntensity(int intensity) {
        // Takes effect only on the next filtering pass, and only when no cached result exists.
        this.intensity = intensity;
    }

    /**
     * Recycles the bitmap produced by the filter.
     */
    @Override
    public void recycleProcessedBitmap() {
        super.recycleProcessedBitmap();
        if (filteredBitmap != null && !filteredBitmap.isRecycled())
            filteredBitmap.recycle();
        // Clearing the field makes the next loadBitmapAsync filter again.
        filteredBitmap = null;
    }

    @Override
    public GPUFilterType getGpuFilterType() {
        super.getGpuFilterType();
        // The local type is returned, which is the value last given to setGpuFilterType.
        return filterType;
    }
}
