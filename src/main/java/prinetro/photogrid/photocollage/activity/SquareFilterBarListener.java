/*
 * Responds to the filter bar on PCPSquareActivity. Selecting a filter records its index, applies
 * it to sizeView at strength 1.0 and marks the activity edited. Confirm stores sizeView's current
 * filter in whiteBalanceRes. Cancel re-applies whiteBalanceRes, or a new "ORI" NOFILTER resource
 * when nothing has been confirmed. Every path but selection ends with the sticker panel and the
 * same access-method calls.
 */
package prinetro.photogrid.photocollage.activity;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.view.filterbar.SquareUILidowFilterView;

class SquareFilterBarListener implements SquareUILidowFilterView.FilterBarListener
{
    final PCPSquareActivity.FilterClick owner;
    
    SquareFilterBarListener(final PCPSquareActivity.FilterClick owner) {
        this.owner = owner;
    }
    
    @Override
    public void onCancel() {
        PCPSquareActivity.access$7900(this.owner.activity, true);
        this.owner.activity.showStickerPanel();
        // Creates and keeps a no-filter resource when whiteBalanceRes is null, so cancelling
        // before any confirm resets the image to unfiltered.
        if (this.owner.activity.whiteBalanceRes == null) {
            final GpuFilteredImageRes whiteBalanceRes = new GpuFilteredImageRes();
            whiteBalanceRes.setContext(this.owner.activity);
            whiteBalanceRes.setName("ORI");
            whiteBalanceRes.setGpuFilterType(GPUFilterType.NOFILTER);
            this.owner.activity.whiteBalanceRes = whiteBalanceRes;
        }
        this.owner.activity.sizeView.setFilter(this.owner.activity.whiteBalanceRes, 1.0f, new FilterApplyCallback(this));
        PCPSquareActivity.access$8400(this.owner.activity, this.owner.activity.rotationLocked);
        PCPSquareActivity.access$9100(this.owner.activity, this.owner.activity.rotationLocked);
    }
    
    @Override
    public void onFilterSelected(final BMWBRes bwbRes, final int filterIndex, final String s) {
        this.owner.activity.filterIndex = filterIndex;
        // The cast assumes the bar sends GpuFilteredImageRes; any other BMWBRes subtype throws
        // ClassCastException.
        this.owner.activity.sizeView.setFilter((GpuFilteredImageRes)bwbRes, 1.0f, new FilterSelectCallback(this));
        this.owner.activity.edited = true;
    }
    
    @Override
    public void onConfirm() {
        this.owner.activity.whiteBalanceRes = this.owner.activity.sizeView.getCurFilterRes();
        PCPSquareActivity.access$7900(this.owner.activity, true);
        this.owner.activity.showStickerPanel();
        PCPSquareActivity.access$8400(this.owner.activity, this.owner.activity.rotationLocked);
        PCPSquareActivity.access$9100(this.owner.activity, this.owner.activity.rotationLocked);
    }
}
