/*
 * Reports a click to the bottom bar's listener as the Common item; the listener is read at click
 * time and clicks are dropped while none is set.
 */
package prinetro.photogrid.photocollage.libcollage.widget.collage;

import android.view.View;

class TemplateBottomCommonClickListener implements View.OnClickListener {
	final ViewTemplateBottomBar bottomBar;

	TemplateBottomCommonClickListener(ViewTemplateBottomBar view) {
		this.bottomBar = view;
	}

	@Override
	public void onClick(View v) {
		if (bottomBar.listener != null)
			bottomBar.listener.onItemClick(ViewTemplateBottomBar.TemplateBottomItem.Common);

	}

}
