/*
 * Handles the keyboard tab. A tap while the tab is already selected does nothing; otherwise it
 * marks the tab selected, shows the soft keyboard for the text view and sets the editor's editing
 * flag.
 */
package prinetro.photogrid.photocollage.insta.lib.text.edit;

import android.view.View;

class KeyTabClickListener implements View.OnClickListener {
    final BMEditTextView editView;

    KeyTabClickListener(BMEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View view) {
        // Closes every panel and brings the keyboard back, with the caret shown.
        if (!editView.keyIcon.isSelected()) {
            // Panels are hidden before the keyboard is requested.
            editView.hideAllPanels();
            editView.keyIcon.setSelected(true);
            editView.inputMethodManager.showSoftInput(editView.textFixedView, 0);
            editView.editingActive = true;
            if (!editView.textFixedView.isShowCaret()) {
                editView.textFixedView.setShowCaretFlag(true);
            }
        }
    }
}
