package prinetro.photogrid.photocollage.insta.instatextview.edit;

import android.view.View;

/**
 * Shows the font grid and the bubble alpha bar in place of the keyboard.
 */
class FontTabClick implements View.OnClickListener {
    final PCPEditTextView editView;

    FontTabClick(PCPEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View view) {
        if (!editView.bubbleButton.isSelected()) {
            editView.hideEditor();
            editView.fontPanel.setVisibility(View.VISIBLE);
            editView.bubbleButton.setSelected(true);
            if (editView.textFixedView.isShowCaret()) {
                editView.textFixedView.setShowCaretFlag(false);
            }
        }
    }
}
