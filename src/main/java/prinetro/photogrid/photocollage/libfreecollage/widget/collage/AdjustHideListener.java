/*
 * Hides the given adjust view when its bound view is clicked, setting it INVISIBLE so it keeps its
 * layout space rather than being GONE.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.collage;

import android.view.View;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.ViewTemplateAdjust;

class AdjustHideListener implements View.OnClickListener {

	final ViewTemplateAdjust adjustView;

	AdjustHideListener(ViewTemplateAdjust adjustView) {
		this.adjustView = adjustView;
	}

	@Override
	public void onClick(View v) {
		adjustView.setVisibility(View.INVISIBLE);
	}
}
