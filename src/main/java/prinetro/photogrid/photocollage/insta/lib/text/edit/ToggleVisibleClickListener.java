/*
 * Handles the bubble tab like the basic one, but shows the align panel at once instead of posting;
 * a tap while its icon is selected does nothing.
 */
package prinetro.photogrid.photocollage.insta.lib.text.edit;

import android.view.View;

class ToggleVisibleClickListener implements View.OnClickListener {
	final BMEditTextView editView;

	ToggleVisibleClickListener(BMEditTextView editView) {
		this.editView = editView;
	}

	@Override
	public void onClick(View view) {
		if (!editView.bubbleIcon.isSelected()) {
			editView.hideAllPanels();
			editView.alignPanel.setVisibility(View.VISIBLE);
			editView.bubbleIcon.setSelected(true);
			if (editView.textFixedView.isShowCaret()) {
				editView.textFixedView.setShowCaretFlag(false);
			}
		}
	}
}
