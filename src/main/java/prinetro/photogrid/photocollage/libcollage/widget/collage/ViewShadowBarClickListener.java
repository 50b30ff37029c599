/*
 * Handles a click only by writing a fixed verbose log entry under the shadow bar's tag.
 */
package prinetro.photogrid.photocollage.libcollage.widget.collage;

import android.util.Log;
import android.view.View;

class ViewShadowBarClickListener implements View.OnClickListener {
	final ViewShadowBar shadowBar;

	ViewShadowBarClickListener(ViewShadowBar bar) {
		this.shadowBar = bar;
	}

	@Override
	public void onClick(View v) {
		Log.v(ViewShadowBar.TAG, "resize_function_layout");
	}

}
