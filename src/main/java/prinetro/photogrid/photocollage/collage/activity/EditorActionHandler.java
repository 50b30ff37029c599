/*
 * Closes the tag editor when the keyboard's Done action fires, by finishing tag editing, hiding
 * the editor and clearing overlays on the shared activity.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionHandler implements TextView.OnEditorActionListener {
    final TemplateCollageNewActivity activity;

    EditorActionHandler(TemplateCollageNewActivity templateCollageNewActivity) {
        activity = templateCollageNewActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // A null tagBar skips the teardown, as does any action other than Done.
        if (actionId == EditorInfo.IME_ACTION_DONE && activity.tagBar != null) {
            activity.tagBar.finishEditing();
            activity.hideTagEditor();
            activity.clearOverlays();
        }
        // Returns true for every action, so even non-Done actions are consumed.
        return true;
    }
}
