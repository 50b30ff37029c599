/*
 * Selection listener that applies a chosen filter resource to all FreeView items through
 * setFilterAll.
 */
package prinetro.photogrid.photocollage.activity.free;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.view.OnResourceSelectedListener;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;

class FilterAllListener implements OnResourceSelectedListener {
    final PCPTemplateFreeCollageActivityNew activity;
    
    FilterAllListener(PCPTemplateFreeCollageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceSelected(BMWBRes bmToolbarRes, String groupName,
            int pos, int categoryId) {
        // The resource must be a GpuFilteredImageRes, otherwise the cast throws
        // ClassCastException.
        activity.freeView.setFilterAll((GpuFilteredImageRes)bmToolbarRes);
    }
}
