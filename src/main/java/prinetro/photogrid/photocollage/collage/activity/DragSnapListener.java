/*
 * Reacts to drag-snap callbacks in TemplateCollageNewActivity: removing a snap runs the activity's
 * empty action, and selecting a text snap loads that text into the tag editor.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.view.View;
import android.widget.TextView;

import prinetro.photogrid.photocollage.insta.lib.SysSnap.BMDragSnapView;

class DragSnapListener implements BMDragSnapView.DragSnapCallback {
	final TemplateCollageNewActivity activity;

	DragSnapListener(TemplateCollageNewActivity ac) {
		this.activity = ac;
	}

	@Override
	public void onSnapRemoved() {
		activity.onEmptyAction();
	}

	@Override
	public void onTextSnapSelected(TextView currentText) {
		if (activity.dragSnapView.containsText(currentText)) {
			// The editor is emptied, refilled from the snap, and the cursor placed at the end of
			// the text.
			activity.tagEditText.setText("");
			activity.tagEditText.setText(currentText.getText());
			activity.tagEditText.setSelection(activity.tagEditText.length());
		}
		// Only editable text shows the editor, runs the background action and turns the switch
		// off.
		if (activity.dragSnapView.isTextEditable(currentText)) {
			activity.tagEditText.setVisibility(View.VISIBLE);
			activity.onBackgroundAction();
			activity.setSwitchState(false);
		}
	}

}
