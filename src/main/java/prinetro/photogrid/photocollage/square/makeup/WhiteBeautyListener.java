/*
 * Links the white beauty bar to its PCPBeautyFunView, reaching the view through the click
 * listener's funView field. A filter choice renders into funView.filteredBitmap and shows it as a
 * preview without changing funView.bitmap. Apply commits that preview through onBitmapReady, and
 * close goes back to the unfiltered bitmap. Every filter is applied to funView.bitmap, so choosing
 * Ice and then Romance gives Romance on the unfiltered image, not on Ice.
 */
package prinetro.photogrid.photocollage.square.makeup;

import prinetro.photogrid.photocollage.application.PhotoCollageProApplication;
import prinetro.photogrid.photocollage.filter.FilterProcessor;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterFactory;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

class WhiteBeautyListener implements PCPWhiteBeautyBar.WhiteBeautyLevelListener {
    final PCPBeautyFunView.WhiteBeautyClickListener clickListener;

    WhiteBeautyListener(PCPBeautyFunView.WhiteBeautyClickListener whiteBeautyClickListener) {
        super();
        this.clickListener = whiteBeautyClickListener;
    }

    @Override
    public void onApply() {
        // Commits only a usable preview that differs from the working image; if no filter has been
        // chosen yet, nothing happens and the bar stays open.
        if (clickListener.funView.filteredBitmap == null || clickListener.funView.filteredBitmap.isRecycled()) {

        } else {
            if (clickListener.funView.filteredBitmap != clickListener.funView.bitmap) {
                clickListener.funView.onBitmapReady(clickListener.funView.filteredBitmap);

            }
        }
    }

    @Override
    public void onFilterSelected(BMWBRes gpuImageFilterRes) {

        if (gpuImageFilterRes == null) {

        } else {
            GpuFilteredImageRes gpuImageRes = (GpuFilteredImageRes) gpuImageFilterRes;
            // Ice and Romance carry a curve file and take this path; Original gets no curve file
            // from createFilter and takes the filter-type path.
            if (gpuImageRes.getConfigFile() != null && gpuImageRes.getConfigFile().length() > 0) {
                GPUImageFilter filter = GPUFilterFactory.createFilter(PhotoCollageProApplication.getAppContext(), gpuImageRes.getConfigFile());
                clickListener.funView.filteredBitmap = FilterProcessor.processBitmap(clickListener.funView.bitmap, filter);
            } else {
                clickListener.funView.filteredBitmap = FilterProcessor.processBitmap(
                        clickListener.funView.context,
                        clickListener.funView.bitmap,
                        gpuImageRes.getGpuFilterType());
            }

            // A null or recycled result leaves the previous preview on screen.
            if (clickListener.funView.filteredBitmap == null || clickListener.funView.filteredBitmap.isRecycled()) {

            } else {
                clickListener.funView.imageView.setImageBitmap(clickListener.funView.filteredBitmap);
            }
        }
    }

    @Override
    public void onClose() {
        // Shows the working image again, hiding any preview, and closes the bar through clearBars.
        clickListener.funView.onBitmapReady(clickListener.funView.bitmap);
    }
}
