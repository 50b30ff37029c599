/*
 * Shows the bubble style list in place of the keyboard, only when typefaceButton is not yet
 * selected. hideEditor closes the other panels, then the list is shown, the tab is marked and the
 * caret is hidden.
 */
package prinetro.photogrid.photocollage.insta.instatextview.edit;

import android.view.View;

/**
 * Shows the list of bubble styles in place of the keyboard.
 */
class StyleTabClick implements View.OnClickListener {
    final PCPEditTextView editView;

    StyleTabClick(PCPEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View view) {
        if (!editView.typefaceButton.isSelected()) {
            editView.hideEditor();
            editView.styleList.setVisibility(View.VISIBLE);
            editView.typefaceButton.setSelected(true);
            if (editView.textFixedView.isShowCaret()) {
                editView.textFixedView.setShowCaretFlag(false);
            }
        }
    }
}
