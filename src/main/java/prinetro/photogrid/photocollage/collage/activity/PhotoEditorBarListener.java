/*
 * Applies photo editor bar actions to the template view. Every handler except onConfirm acts only
 * while the template view is visible. onReset calls flip(-180) and onRotate calls flip(0). onFlip
 * calls rotate(-90) and onCancel calls rotate(90).
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.util.Log;
import android.view.View;

import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.ViewTemplatePhotoEditorBar;

class PhotoEditorBarListener implements ViewTemplatePhotoEditorBar.OnPhotoEditorBarListener {
    final TemplateCollageNewActivity activity;

    PhotoEditorBarListener(TemplateCollageNewActivity templateCollageNewActivity) {
        activity = templateCollageNewActivity;
    }

    @Override
    public void onConfirm() {
        // Confirming only clears overlays and does not depend on the template view's visibility.
        activity.clearOverlays();
    }

    @Override
    public void onResourceChanged(BMWBRes bmwbres, String s, int i, int j) {
        Log.d("TemplateCollageNew", "resourceFilterChanged");
        if (activity.templateView.getVisibility() == View.VISIBLE) {
            // The resource must be a GpuFilteredImageRes; any other type fails the cast with a
            // ClassCastException.
            GpuFilteredImageRes gpufilteredimageres = (GpuFilteredImageRes) bmwbres;
            activity.templateView.setFilter(gpufilteredimageres);
        }
    }

    @Override
    public void onReset() {
        if (activity.templateView.getVisibility() == View.VISIBLE) {
            activity.templateView.flip(-180F);
        }
    }

    @Override
    public void onRotate() {
        if (activity.templateView.getVisibility() == View.VISIBLE) {
            activity.templateView.flip(0.0F);
        }
    }

    @Override
    public void onFlip() {
        if (activity.templateView.getVisibility() == View.VISIBLE) {
            activity.templateView.rotate(-90F);
        }
    }

    @Override
    public void onCancel() {
        if (activity.templateView.getVisibility() == View.VISIBLE) {
            activity.templateView.rotate(90F);
        }
    }
}
