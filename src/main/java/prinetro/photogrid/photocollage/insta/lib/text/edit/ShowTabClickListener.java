/*
 * Handles the basic tab. Only while its icon is unselected, it hides every panel, posts the panel
 * frame to show, selects the icon and turns the caret off.
 */
package prinetro.photogrid.photocollage.insta.lib.text.edit;

import android.view.View;

class ShowTabClickListener implements View.OnClickListener {
	final BMEditTextView editView;

	ShowTabClickListener(BMEditTextView editTextView) {
		this.editView = editTextView;
	}

	@Override
	public void onClick(View view) {
		if (!editView.basicIcon.isSelected()) {
			editView.hideAllPanels();
			editView.postShowTab(editView.panelFrame);
			editView.basicIcon.setSelected(true);
			if (editView.textFixedView.isShowCaret()) {
				editView.textFixedView.setShowCaretFlag(false);
			}
		}
	}
}
