package prinetro.photogrid.photocollage.libcollage.widget.collage;

import android.view.View;

/**
 * Sends the clear button's click to the image background's selector listener as onBgCleared,
 * reading it at click time.
 */
class ViewTemplateImageBgClickListener implements View.OnClickListener {
	final ViewTemplateImageBg imageBg;

	ViewTemplateImageBgClickListener(ViewTemplateImageBg bg) {
		this.imageBg = bg;
	}

	@Override
	public void onClick(View v) {
		imageBg.selectorListener.onBgCleared();
	}

}
