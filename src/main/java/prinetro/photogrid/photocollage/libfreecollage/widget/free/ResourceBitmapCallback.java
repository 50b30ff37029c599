/*
 * Completes the thumbnail of a GPU filter item once its asynchronous load reports back. It uses
 * the delivered bitmap, or, when none arrives, runs FilterProcessor on the resource's icon with
 * the resource's filter type, and places the result on the holder's thumbnail.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.free;

import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.filter.FilterProcessor;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.FilterResultListener;

/**
 * Receives the asynchronously-loaded bitmap for a GPU filter resource and applies it
 * to the matching list item ViewHolder.
 */
class ResourceBitmapCallback implements FilterResultListener {

    /** Back-reference to the adapter that owns the ViewHolder. */
    private final FreeResourceAdapter adapter;

    private final BMWBRes resource;

    private final FreeResourceAdapter.ViewHolder holder;

    ResourceBitmapCallback(FreeResourceAdapter adapter, BMWBRes resource, FreeResourceAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.resource = resource;
        this.holder = holder;
    }

    @Override
    public void onResult(Bitmap bitmap) {
        Bitmap processedBitmap = bitmap;
        // The cast holds because the adapter creates this callback only for GpuFilteredImageRes
        // items. The fallback filtering runs synchronously inside onResult.
        if (processedBitmap == null) {
            GpuFilteredImageRes gpuRes = (GpuFilteredImageRes) resource;
            processedBitmap = FilterProcessor.processBitmap(adapter.context, resource.getIconBitmap(), gpuRes.getGpuFilterType());
        }
        // If the fallback also gives null, the thumbnail is left unchanged.
        if (processedBitmap != null) {
            holder.thumbnail.setImageBitmap(processedBitmap);
        }
    }
}
