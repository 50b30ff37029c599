/*
 * Applies an optional GPU filter, then an optional CPU effect, then an optional border to the
 * ImageProcessor's source bitmap, with each stage reading and replacing processor.resultBitmap.
 * The task reads all its inputs from the shared ImageProcessor and writes its output back into it.
 * It then posts a BitmapResultPoster to the processor's handler, so the callback runs on that
 * handler's thread. Intermediate bitmaps are recycled as soon as a later stage replaces them, but
 * the source bitmap is never recycled here.
 */
package prinetro.photogrid.photocollage.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import prinetro.photogrid.photocollage.application.PhotoCollageProApplication;
import prinetro.photogrid.photocollage.filter.CpuFilterProcessor;
import prinetro.photogrid.photocollage.filter.FilterProcessor;
import prinetro.photogrid.photocollage.filter.resource.CpuFilteredResource;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterFactory;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;
import prinetro.photogrid.photocollage.square.border.BorderRenderer;
import prinetro.photogrid.photocollage.square.border.BorderResult;
import prinetro.photogrid.photocollage.square.border.TBorderRes;

/**
 *  Runs on a worker thread to apply filter, effect and border to the source image
 *  and posts the result.
 */

class BitmapProcessTask implements Runnable
{
    /**
     * Shared state holder; BitmapResultPoster later reads its callback and resultBitmap through
     * this field.
     */
    final ImageProcessor processor;

    BitmapProcessTask(ImageProcessor p)
    {
        processor=p;
    }

    @Override
    public void run()
    {
        try {
            // Starting from the source means a run with no filter, effect or border posts the
            // source itself; with a null source the result stays null and that null is posted.
            processor.resultBitmap=processor.sourceBitmap;
            if (processor.sourceBitmap==null) {} else {
                if (processor.filterRes==null) {} else {
                    // filterRes is cast to GpuFilteredImageRes; any other type throws
                    // ClassCastException, which the catch below turns into a callback with the
                    // source bitmap.
                    GpuFilteredImageRes res = (GpuFilteredImageRes) processor.filterRes;
                    // A null or empty filter name selects the built-in filter by its type;
                    // otherwise a filter is built from the name using the application context.
                    if (res.getFilterName()==null || res.getFilterName().length()<=0) {
                        processor.resultBitmap = FilterProcessor.processBitmap(processor.context,processor.sourceBitmap,res.getGpuFilterType());
                    } else {
                        GPUImageFilter ft = GPUFilterFactory.createFilter(PhotoCollageProApplication.getAppContext(),res.getFilterName());
                        processor.resultBitmap = FilterProcessor.processBitmap(processor.sourceBitmap,ft);
                    }
                }

                if(processor.effectRes!=null){
                    CpuFilteredResource res = (CpuFilteredResource)processor.effectRes;
                    // The effect works on the current result, so it stacks on top of the filter
                    // output.
                    Bitmap newBitmap = CpuFilterProcessor.processCpuBitmap(processor.context,processor.resultBitmap,res.getFilterType());
                    // The filter output is recycled only when it is an intermediate: not the
                    // source, which belongs to the caller, and not the bitmap the effect returned,
                    // which may be the same object.
                    if(processor.resultBitmap!=processor.sourceBitmap && processor.resultBitmap!=newBitmap){
                        processor.resultBitmap.recycle();
                    }
                    processor.resultBitmap = newBitmap;
                }

                if (processor.borderRes == null) {
                } else {
                    TBorderRes res = (TBorderRes) processor.borderRes;
                    // A border resource named b00 leaves the image without a border.
                    if ((((TBorderRes) res).getResName())=="b00") {
                    } else {
                        // The border is built at the source's size, not the result's, and all four
                        // sides are drawn before its bitmap is read.
                        BorderResult br = BorderRenderer.createBorderResult(processor.context, processor.sourceBitmap.getWidth(), processor.sourceBitmap.getHeight(), (TBorderRes) res);
                        br.drawTop();
                        br.drawBottom();
                        br.drawLeft();
                        br.drawRight();
                        Rect to = new Rect(0, 0, processor.sourceBitmap.getWidth(), processor.sourceBitmap.getHeight());
                        Bitmap canvasBitmap = br.getBitmap();
                        Bitmap fileimage = canvasBitmap;
                        // A border bitmap wider than the source is scaled to exactly the source
                        // size and the oversized one is recycled, so the photo drawn next fills it
                        // edge to edge.
                        if (canvasBitmap.getWidth() > processor.sourceBitmap.getWidth()) {
                            canvasBitmap = Bitmap.createScaledBitmap(fileimage, processor.sourceBitmap.getWidth(), processor.sourceBitmap.getHeight(), false);
                            fileimage.recycle();
                            fileimage = canvasBitmap;
                        }
                        Canvas canvas = new Canvas(canvasBitmap);
                        // With the processor's DST_ATOP paint, the border pixels stay on top and
                        // are kept only where the photo is drawn, so the photo shows through
                        // transparent parts of the border; the photo is stretched to the full
                        // source rectangle.
                        canvas.drawBitmap(processor.resultBitmap, null, to, processor.paint);
                        if (processor.resultBitmap != processor.sourceBitmap) {
                            processor.resultBitmap.recycle();
                        }
                        processor.resultBitmap = canvasBitmap;
                    }
                }
            }
            // Reached both on success and with a null source; delivery happens on the handler's
            // thread, not on this worker.
            processor.handler.post(new BitmapResultPoster(this));
        }catch (Exception e){
            // On any exception the callback gets the untouched source bitmap, and it is called
            // directly on this worker thread rather than through the handler.
            BitmapCallback cb = processor.callback;
            if (cb == null) {
            } else {
                processor.callback.onBitmapReady(processor.sourceBitmap);
            }
        }

    }
}
