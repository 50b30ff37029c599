/*
 * Click handler that asks the editor bar's listener, when one is set, to turn the photo half a
 * turn.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.view.View;

class EditorBarApplyClickListener implements android.view.View.OnClickListener {

	final PCPViewFreePhotoEditorBarNew editorBar;

	EditorBarApplyClickListener(PCPViewFreePhotoEditorBarNew editorBarNew){
		this.editorBar = editorBarNew;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, the click is dropped and nothing happens.
		if (this.editorBar.listener != null) {
			this.editorBar.listener.onRotateHalfTurn();
		}
	}
}
