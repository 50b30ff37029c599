/*
 * Click listener for the basic tab of a BMEditTextView: on a first click it hides the editors,
 * shows gridContainer, selects the tab and turns the caret off.
 */
package prinetro.photogrid.photocollage.view.widget.label;

import android.view.View;

class BasicTabClickListener implements View.OnClickListener {
    final BMEditTextView editView;

    BasicTabClickListener(BMEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View view) {
        // The shadow, colour and stroke panel replaces every other panel.
        if (!editView.basicButton.isSelected()) {
            editView.hideEditors();
            editView.gridContainer.setVisibility(View.VISIBLE);
            editView.basicButton.setSelected(true);
            // The flag is only set when the caret is showing.
            if (editView.fixedTextView.isShowCaret()) {
                editView.fixedTextView.setShowCaretFlag(false);
            }
        }
    }
}
