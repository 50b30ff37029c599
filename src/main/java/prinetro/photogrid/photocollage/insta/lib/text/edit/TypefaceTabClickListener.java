/*
 * Opens the typeface list when its tab is tapped: it shows the list, selects the tab icon and
 * turns off the text view's caret. A tap while the icon is already selected does nothing.
 */
package prinetro.photogrid.photocollage.insta.lib.text.edit;

import android.view.View;

class TypefaceTabClickListener implements View.OnClickListener {
    final BMEditTextView editView;

    TypefaceTabClickListener(BMEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View view) {
        // The typeface list replaces every other panel.
        if (!editView.typefaceIcon.isSelected()) {
            editView.hideAllPanels();
            editView.listView.setVisibility(View.VISIBLE);
            editView.typefaceIcon.setSelected(true);
            if (editView.textFixedView.isShowCaret()) {
                editView.textFixedView.setShowCaretFlag(false);
            }
        }
    }
}
