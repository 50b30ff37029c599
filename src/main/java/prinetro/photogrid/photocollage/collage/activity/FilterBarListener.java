/*
 * Lets the user preview filters and then commit or roll back. onFilterSelected only previews a
 * filter into lastRes. onConfirm copies lastRes into selectedRes, and onCancel reapplies
 * selectedRes.
 */
package prinetro.photogrid.photocollage.collage.activity;

import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.view.filterbar.SquareUILidowFilterView;

class FilterBarListener implements SquareUILidowFilterView.FilterBarListener {
    final TemplateCollageNewActivity activity;

    FilterBarListener(TemplateCollageNewActivity templateCollageNewActivity) {
        activity = templateCollageNewActivity;
    }

    @Override
    public void onCancel() {
        activity.clearOverlays();
        activity.animateSlideUp();
        // If nothing was ever confirmed, cancel falls back to a new no-filter resource named
        // "ORI", which is then kept as the confirmed choice.
        if (activity.selectedRes == null) {
            GpuFilteredImageRes filterRes = new GpuFilteredImageRes();
            filterRes.setContext(activity);
            filterRes.setName("ORI");
            filterRes.setGpuFilterType(GPUFilterType.NOFILTER);
            activity.selectedRes = filterRes;
        }
        activity.templateView.setFilterRes(activity.selectedRes);
        // Resets the preview so that a later confirm does not commit the discarded filter.
        activity.lastRes = activity.selectedRes;
    }

    @Override
    public void onFilterSelected(BMWBRes bmwbres, int i, String s) {
        // Only the preview changes here; selectedRes keeps the last confirmed filter.
        activity.lastRes = bmwbres;
        activity.templateView.setFilterRes(bmwbres);
    }

    @Override
    public void onConfirm() {
        activity.selectedRes = activity.lastRes;
        activity.clearOverlays();
        activity.animateSlideUp();
    }
}
