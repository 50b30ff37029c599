/*
 * Handles the back key on the view it is attached to by finishing tag editing, hiding the tag
 * editor and clearing overlays.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.view.KeyEvent;
import android.view.View;

class KeyHandler implements View.OnKeyListener {
    final TemplateCollageNewActivity activity;

    KeyHandler(TemplateCollageNewActivity templateCollageNewActivity) {
        activity = templateCollageNewActivity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.tagBar.finishEditing();
            activity.hideTagEditor();
            activity.clearOverlays();
            // Returning true consumes the back key, while false lets every other key pass through.
            return true;
        }
        return false;
    }
}
