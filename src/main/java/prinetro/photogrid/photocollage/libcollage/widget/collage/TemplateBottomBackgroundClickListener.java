/*
 * Reports a click to the bottom bar's listener as the Background item; the listener is read at
 * click time, and clicks are dropped while none is set.
 */
package prinetro.photogrid.photocollage.libcollage.widget.collage;

import android.view.View;

class TemplateBottomBackgroundClickListener implements View.OnClickListener {
	final ViewTemplateBottomBar bottomBar;

	TemplateBottomBackgroundClickListener(ViewTemplateBottomBar view) {
		this.bottomBar = view;
	}

	@Override
	public void onClick(View v) {
		if (bottomBar.listener != null)
			bottomBar.listener.onItemClick(ViewTemplateBottomBar.TemplateBottomItem.Background);
	}

}
