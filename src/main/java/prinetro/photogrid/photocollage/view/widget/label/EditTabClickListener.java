/*
 * Click listener for the keyboard tab of a BMEditTextView: on a first click it hides the editors,
 * selects the tab, asks for the soft keyboard on fixedTextView and marks the view as editing.
 */
package prinetro.photogrid.photocollage.view.widget.label;

import android.view.View;

class EditTabClickListener implements View.OnClickListener {
    final BMEditTextView editView;

    EditTabClickListener(BMEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View view) {
        // Closes every panel and brings the keyboard back, with the caret shown.
        if (!editView.keyButton.isSelected()) {
            editView.hideEditors();
            editView.keyButton.setSelected(true);
            // The input method is shown for fixedTextView, the view that takes the typed text.
            editView.inputMethodManager.showSoftInput(editView.fixedTextView, 0);
            editView.editing = true;
            // The caret flag is only set when it is off.
            if (!editView.fixedTextView.isShowCaret()) {
                editView.fixedTextView.setShowCaretFlag(true);
            }
        }
    }
}
