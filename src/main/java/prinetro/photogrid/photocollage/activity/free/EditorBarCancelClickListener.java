/*
 * Click handler that asks the editor bar's listener, when one is set, to reset the photo's
 * rotation.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.view.View;

class EditorBarCancelClickListener implements android.view.View.OnClickListener {

	final PCPViewFreePhotoEditorBarNew editorBar;

	EditorBarCancelClickListener(PCPViewFreePhotoEditorBarNew editorBarNew){
		this.editorBar = editorBarNew;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, the click is dropped and nothing happens.
		if (this.editorBar.listener != null) {
			this.editorBar.listener.onRotateReset();
		}
	}
}
