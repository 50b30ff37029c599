/*
 * Reacts to the template view's editor bar being added or removed by sliding the activity's panels
 * up. On add it first attaches the photo editor; on remove it also clears overlays.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.util.Log;
import android.widget.RelativeLayout;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.PCPTemplateView;

class EditorBarListener implements PCPTemplateView.TemplateStateListener {
    final TemplateCollageNewActivity activity;

    EditorBarListener(TemplateCollageNewActivity templateCollageNewActivity) {
        activity = templateCollageNewActivity;
    }

    @Override
    public void onEditorBarRemoved(RelativeLayout relativelayout) {
        // The slide-up runs before overlays are cleared.
        activity.animateSlideUp();
        activity.clearOverlays();
    }

    @Override
    public void onEditorBarAdded(RelativeLayout relativelayout) {
        Log.d("TemplateCollageNew", "addEditorBar");
        // Attaches the photo editor before the slide-up animation starts.
        TemplateCollageNewActivity.addPhotoEditorOf(activity);
        activity.animateSlideUp();
    }
}
