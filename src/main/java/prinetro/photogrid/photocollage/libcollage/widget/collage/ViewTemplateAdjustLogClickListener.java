/*
 * Handles a click only by writing a fixed verbose log entry under the adjust view's tag; the view
 * itself is not changed and no listener is called.
 */
package prinetro.photogrid.photocollage.libcollage.widget.collage;

import android.util.Log;
import android.view.View;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.ViewTemplateAdjust;

class ViewTemplateAdjustLogClickListener implements View.OnClickListener {
	final ViewTemplateAdjust adjustView;

	ViewTemplateAdjustLogClickListener(ViewTemplateAdjust view) {
		this.adjustView = view;
	}

	@Override
	public void onClick(View v) {
		Log.v(ViewTemplateAdjust.TAG, "resize_function_layout");
	}

}
