/*
 * Forwards a click straight to the editor's onBack and does nothing else.
 */
package prinetro.photogrid.photocollage.editor.ui;

import android.view.View;

class ResetClickListener implements View.OnClickListener {

    final PatternActivity editor;

    ResetClickListener(PatternActivity editorActivity) {
        this.editor = editorActivity;
    }

    @Override
    public void onClick(View view) {
        this.editor.onBack();
    }
}
