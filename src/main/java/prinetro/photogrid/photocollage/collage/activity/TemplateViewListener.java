/*
 * Hides the hint text whenever a template is selected, undoing what TemplateHintListener shows.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.view.View;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.PCPTemplateView;

class TemplateViewListener implements PCPTemplateView.TemplateSelectedCallback {
    final TemplateCollageNewActivity activity;

    TemplateViewListener(TemplateCollageNewActivity templateCollageNewActivity) {
        activity = templateCollageNewActivity;
    }

    @Override
    public void onTemplateSelected(View view, String s) {
        // INVISIBLE keeps the hint's layout space, so the surrounding layout does not shift.
        activity.hintText.setVisibility(View.INVISIBLE);
    }
}
