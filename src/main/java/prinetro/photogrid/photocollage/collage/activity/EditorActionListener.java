/*
 * Handles the keyboard Done action of the collage text field by committing the text and closing
 * the barrage bar and the overlays.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {

    final PCPCollageActivity activity;

    EditorActionListener(PCPCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every action is consumed because true is returned unconditionally. Exceptions thrown
        // while closing are caught, so they never leave this callback.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            try {
                if (this.activity.barrageBarView != null) {
                    this.activity.barrageBarView.release();
                }
                this.activity.hideTagEditor();
                this.activity.clearOverlays();
            } catch (Exception e) {
            }
        }
        return true;
    }

}
