package prinetro.photogrid.photocollage.libfreecollage.widget.collage;

import android.view.View;

/**
 * Top bar back button; reports TOP_BACK, or does nothing if no listener is set.
 */
class TemplateTopBarBackListener implements View.OnClickListener {
	final TemplateTopBar topBar;

	TemplateTopBarBackListener(TemplateTopBar topBar) {
		this.topBar = topBar;
	}

	@Override
	public void onClick(View v) {
		if (topBar.topBarListener != null) {
			topBar.topBarListener.onTopBarItemClicked(TemplateTopBar.TemplateTopBarType.TOP_BACK);
		}
	}
}
