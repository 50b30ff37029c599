/*
 * Reports a click to the top bar's listener as TOP_SHARE; the listener is read at click time, so
 * clicks that arrive before one is set do nothing at all.
 */
package prinetro.photogrid.photocollage.libcollage.widget.collage;

import android.view.View;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.TemplateTopBar;

class TemplateTopBarShareClickListener implements View.OnClickListener {
	final TemplateTopBar topBar;

	TemplateTopBarShareClickListener(TemplateTopBar view) {
		this.topBar = view;
	}

	@Override
	public void onClick(View v) {
		if (topBar.listener == null) {
			return;
		}
		topBar.listener.onTopBarClick(TemplateTopBar.TemplateTopBarType.TOP_SHARE);
	}

}
