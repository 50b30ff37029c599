/*
 * Forwards a click to the bottom bar's item listener as the Template item. The listener is read at
 * click time, and a null listener leaves the click ignored.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.collage;

import android.view.View;

class TemplateItemClickListener implements View.OnClickListener {
	final ViewTemplateBottomBar bottomBar;

	TemplateItemClickListener(ViewTemplateBottomBar topBar) {
		this.bottomBar = topBar;
	}

	@Override
	public void onClick(View v) {
		ViewTemplateBottomBar.TemplateBottomItemListener listener = bottomBar.listener;
		if (listener != null) {
			listener.onItemClicked(ViewTemplateBottomBar.TemplateBottomItem.Template);
		}
	}
}
