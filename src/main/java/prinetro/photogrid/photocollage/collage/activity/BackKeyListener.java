/*
 * Handles the back key for PCPCollageActivity: it releases the barrage bar, hides the tag editor
 * and clears overlays, then consumes the event so default handling is skipped.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
	final PCPCollageActivity activity;
	BackKeyListener(PCPCollageActivity ac) {
		activity = ac;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			activity.barrageBarView.release();
			activity.hideTagEditor();
			activity.clearOverlays();
			return true;
		}
		// Other keys return false, so normal key handling goes on.
		return false;
	}
}
