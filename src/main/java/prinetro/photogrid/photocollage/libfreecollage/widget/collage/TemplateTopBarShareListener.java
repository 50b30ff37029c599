/*
 * Turns a click into a TOP_SHARE event on the top bar's listener. The listener is checked for null
 * at click time, so clicks before one is set are ignored.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.collage;

import android.view.View;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.TemplateTopBar;

class TemplateTopBarShareListener implements View.OnClickListener {
	final TemplateTopBar topBar;

	TemplateTopBarShareListener(TemplateTopBar topBar) {
		this.topBar = topBar;
	}

	@Override
	public void onClick(View v) {
		if(topBar.listener != null){
			topBar.listener.onTopBarClick(TemplateTopBar.TemplateTopBarType.TOP_SHARE);
		}
	}
}
