/*
 * Opens the basic panel frame in place of the keyboard, only when basicButton is not yet selected.
 * hideEditor closes the other panels, then the frame is shown, the tab is marked and the caret is
 * hidden.
 */
package prinetro.photogrid.photocollage.insta.instatextview.edit;

import android.view.View;

/**
 * Shows the basic panels (colour, shadow, stroke) in place of the keyboard.
 */
class SizeTabClick implements View.OnClickListener {
    final PCPEditTextView editView;

    SizeTabClick(PCPEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View view) {
        if (!editView.basicButton.isSelected()) {
            editView.hideEditor();
            editView.panelFrame.setVisibility(View.VISIBLE);
            editView.basicButton.setSelected(true);
            if (editView.textFixedView.isShowCaret()) {
                editView.textFixedView.setShowCaretFlag(false);
            }
        }
    }
}
