/*
 * Shows the hint text when a template cell is edited, but only if the collage holds other than one
 * image.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.view.View;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.PCPTemplateView;

class TemplateHintListener implements PCPTemplateView.TemplateEditListener {
    final TemplateCollageNewActivity activity;

    TemplateHintListener(TemplateCollageNewActivity templateCollageNewActivity) {
        activity = templateCollageNewActivity;
    }

    @Override
    public void onTemplateEdit(View view, int i, String s) {
        // The incoming string argument is replaced by the string resource, so callers cannot
        // change the hint text.
        s = activity.getString(R.string.ck);
        activity.hintText.setText(s);
        // Three images make the hint visible; one image or null imageUris leaves its visibility
        // unchanged.
        if (activity.imageUris != null && activity.imageUris.size() != 1) {
            activity.hintText.setVisibility(View.VISIBLE);
        }
    }
}
