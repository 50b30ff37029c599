/*
 * Handles the done tab by passing the text view's current drawer to the editor and then ending the
 * edit.
 */
package prinetro.photogrid.photocollage.insta.lib.text.edit;

import android.view.View;

class DoneTabClickListener implements View.OnClickListener {
    final BMEditTextView editView;

    DoneTabClickListener(BMEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View view) {
        // Hands the edited drawer on before editing ends.
        editView.applyTextDrawer(editView.textFixedView.getTextDrawer());
        editView.finishEditing();
    }
}
