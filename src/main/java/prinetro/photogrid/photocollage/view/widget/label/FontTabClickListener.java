/*
 * Click listener for the font tab of a BMEditTextView: on a first click it shows sizePanel in
 * place of the other editors, selects the tab and turns the caret off.
 */
package prinetro.photogrid.photocollage.view.widget.label;

import android.view.View;

class FontTabClickListener implements View.OnClickListener {
    final BMEditTextView editView;

    FontTabClickListener(BMEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View view) {
        // The font grid replaces every other panel.
        if (!editView.typefaceButton.isSelected()) {
            editView.hideEditors();
            editView.sizePanel.setVisibility(View.VISIBLE);
            editView.typefaceButton.setSelected(true);
            if (editView.fixedTextView.isShowCaret()) {
                editView.fixedTextView.setShowCaretFlag(false);
            }
        }
    }
}
