/*
 * Forwards a click to the bottom bar's item listener as the Adjust item. The listener is read at
 * click time, and a null listener leaves the click ignored.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.collage;

import android.view.View;

class AdjustItemClickListener implements View.OnClickListener {
	final ViewTemplateBottomBar bottomBar;

	AdjustItemClickListener(ViewTemplateBottomBar topBar) {
		this.bottomBar = topBar;
	}

	@Override
	public void onClick(View v) {
		ViewTemplateBottomBar.TemplateBottomItemListener listener = bottomBar.listener;
		if (listener != null) {
			listener.onItemClicked(ViewTemplateBottomBar.TemplateBottomItem.Adjust);
		}
	}
}
