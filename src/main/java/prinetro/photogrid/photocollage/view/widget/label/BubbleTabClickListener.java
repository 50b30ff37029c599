/*
 * Click listener for the bubble tab of a BMEditTextView: on a first click it shows styleList in
 * place of the other editors, selects the tab and turns the caret off.
 */
package prinetro.photogrid.photocollage.view.widget.label;

import android.view.View;

class BubbleTabClickListener implements View.OnClickListener {
    final BMEditTextView editView;

    BubbleTabClickListener(BMEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View view) {
        // The bubble list replaces every other panel.
        if (!editView.bubbleButton.isSelected()) {
            editView.hideEditors();
            editView.styleList.setVisibility(View.VISIBLE);
            editView.bubbleButton.setSelected(true);
            if (editView.fixedTextView.isShowCaret()) {
                editView.fixedTextView.setShowCaretFlag(false);
            }
        }
    }
}
