/*
 * Forwards editor-bar actions to the activity and its FreeView: closing the bar, choosing a
 * filter, and the two rotation buttons.
 */
package prinetro.photogrid.photocollage.activity.free;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;

class EditorBarCallback implements PCPViewFreePhotoEditorBarNew.EditorBarListener {
    final PCPTemplateFreeCollageActivityNew activity;
    
    EditorBarCallback(PCPTemplateFreeCollageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.closeEditorBar();
    }

    @Override
    public void onFilterSelected(BMWBRes bmToolbarRes, String groupName,
            int pos, int categoryId) {
        // The resource must be a GpuFilteredImageRes or the cast throws ClassCastException. The
        // filter goes through setFilter, unlike FilterAllListener, which uses setFilterAll.
        activity.freeView.setFilter((GpuFilteredImageRes)bmToolbarRes);
    };

    @Override
    public void onRotateHalfTurn() {
        // Passes the fixed angle 180, while onRotateReset passes 0.
        activity.freeView.setSelectedRotation(180.0F);
    }

    @Override
    public void onRotateReset() {
        activity.freeView.setSelectedRotation(0.0f);
    }
}
