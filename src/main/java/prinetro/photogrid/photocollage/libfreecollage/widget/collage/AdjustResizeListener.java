/*
 * Click handler that only writes a verbose log entry under the adjust view's tag. It holds the
 * adjust view but never changes it.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.collage;

import android.util.Log;
import android.view.View;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.ViewTemplateAdjust;

class AdjustResizeListener implements View.OnClickListener {

	final ViewTemplateAdjust adjustView;

	AdjustResizeListener(ViewTemplateAdjust adjustView) {
		this.adjustView = adjustView;
	}

	@Override
	public void onClick(View v) {
		Log.v(ViewTemplateAdjust.TAG, "resize_function_layout");
	}
}
