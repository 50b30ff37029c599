/*
 * Hides the adjust view on click by making it INVISIBLE, which keeps its layout space, unlike
 * GONE, so surrounding views do not shift.
 */
package prinetro.photogrid.photocollage.libcollage.widget.collage;

import android.view.View;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.ViewTemplateAdjust;

class ViewTemplateAdjustHideClickListener implements View.OnClickListener {
	final ViewTemplateAdjust adjustView;

	ViewTemplateAdjustHideClickListener(ViewTemplateAdjust view) {
		this.adjustView = view;
	}

	@Override
	public void onClick(View v) {
		adjustView.setVisibility(View.INVISIBLE);
	}

}
