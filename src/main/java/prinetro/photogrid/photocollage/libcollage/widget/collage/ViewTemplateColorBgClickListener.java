/*
 * Passes a click straight to the color background's listener as onClearSelected, reading the
 * listener at click time.
 */
package prinetro.photogrid.photocollage.libcollage.widget.collage;

import android.view.View;

class ViewTemplateColorBgClickListener implements View.OnClickListener {
	final ViewTemplateColorBg colorBg;

	ViewTemplateColorBgClickListener(ViewTemplateColorBg bg) {
		this.colorBg = bg;
	}

	@Override
	public void onClick(View v) {
		colorBg.listener.onClearSelected();
	}

}
