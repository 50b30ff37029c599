package prinetro.photogrid.photocollage.activity.free;

/**
 * Only filter selection is forwarded to the editor bar's listener. Cancel and confirm on the filter
 * bar are ignored.
 */
class EditorBarFilterListener implements prinetro.photogrid.photocollage.view.filterbar.SquareUILidowFilterView.FilterBarListener {

	final PCPViewFreePhotoEditorBarNew editorBar;

	EditorBarFilterListener(PCPViewFreePhotoEditorBarNew editorBarNew){
		this.editorBar= editorBarNew;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onConfirm() {
	}

	@Override
	public void onFilterSelected(prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes res, int i, String s) {
		if (this.editorBar.listener != null) {
			// The selected index i goes last, while the second and third arguments are always null
			// and 0. The string s is not forwarded.
			this.editorBar.listener.onFilterSelected(res, null, 0, i);
		}
	}
}
