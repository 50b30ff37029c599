/*
 * Switches the text editor back to typing. hideEditor closes the other panels, then the keyboard
 * tab is marked, the soft keyboard opens on the text field and the caret is turned on.
 */
package prinetro.photogrid.photocollage.insta.instatextview.edit;

import android.view.View;

/**
 * Closes every panel and brings the keyboard back, with the caret shown.
 */
class KeyboardTabClick implements View.OnClickListener {
    final PCPEditTextView editView;

    KeyboardTabClick(PCPEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View view) {
        // A click on the tab while it is already selected is ignored.
        if (!editView.keyButton.isSelected()) {
            editView.hideEditor();
            editView.keyButton.setSelected(true);
            editView.inputMethodManager.showSoftInput(editView.textFixedView, 0);
            editView.editing = true;
            if (!editView.textFixedView.isShowCaret()) {
                editView.textFixedView.setShowCaretFlag(true);
            }
        }
    }
}
