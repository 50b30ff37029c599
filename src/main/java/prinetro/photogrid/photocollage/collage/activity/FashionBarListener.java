/*
 * Applies fashion bar edits to TemplateCollageNewActivity as a live preview, and keeps a committed
 * copy of each setting: scaleFactor against inverseScale, previousBackground against
 * currentBackground, maxBlurLevel against outerPadding, and blurLevel against innerPadding. Item
 * and slider callbacks change only the preview values and the view. onConfirm copies the preview
 * into the committed fields, and onCancel rebuilds the view from them. Both end by clearing
 * overlays and sliding the bar back up.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.content.Intent;
import android.provider.MediaStore;

import prinetro.photogrid.photocollage.collage.toolbar.PCPCollageFashionView;

class FashionBarListener implements PCPCollageFashionView.FashionChangeListener {
	final TemplateCollageNewActivity activity;

	FashionBarListener(TemplateCollageNewActivity ac) {
		activity = ac;
	}

	@Override
	public void onItemSelected(int type) {
		if (type == 0) {
			// shadow
			activity.clearShadow();
		} else if (type == 1) {
			// zoom
			if (activity.scaleFactor == 1f) {
				activity.setZoom(4f / 3f);
			} else if (activity.scaleFactor == 4f / 3f) {
				activity.setZoom(3f / 4f);
			} else {
				activity.setZoom(1f);
			}
		} else if (type == 2) {
			// gallery selector
			if (activity.blurBitmap == null || !activity.blurFlipped) {
				activity.refreshBlur();
			} else {
				Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				intent.setType("image/*");
				activity.startActivityForResult(intent, 3);
			}
		} else if (type == 3) {
			activity.toggleGradient();
		} else if (type == 4) {
			activity.shadowEnabled = !activity.shadowEnabled;
			activity.templateView.setShadow(activity.shadowEnabled);
		}

	}

	@Override
	public void onCancel() {
		// check scale value
		if (activity.scaleFactor != activity.inverseScale) {
			activity.scaleFactor = activity.inverseScale;
			activity.setZoom(activity.scaleFactor);
		}

		// check gradient type
		if (activity.currentBackground != null) {
			activity.previousBackground = activity.currentBackground;
			activity.templateView.clearSelection();
			activity.templateView.setViewGradientBackground(activity.previousBackground.getGradient());
		} else {
			// Without a committed background, the blur is reapplied at 0.2.
			activity.applyBlur(.2f);
		}

		// check outer padding value
		if (activity.outerPadding != activity.maxBlurLevel) {
			activity.maxBlurLevel = activity.outerPadding;
			activity.templateView.setShadowValue(activity.maxBlurLevel);
		}
		// check inner padding value
		if (activity.innerPadding != activity.blurLevel) {
			activity.blurLevel = activity.innerPadding;
			activity.applyBlur(activity.blurLevel / 100f);
		}

		activity.clearOverlays();
		activity.animateSlideUp();
	}

	@Override
	public void onConfirm() {
		activity.inverseScale = activity.scaleFactor;
		if (activity.previousBackground != null) {
			activity.currentBackground = activity.previousBackground;
		}
		activity.outerPadding = activity.maxBlurLevel;
		activity.innerPadding = activity.blurLevel;
		activity.clearOverlays();
		activity.animateSlideUp();
	}

	@Override
	public void onPrimaryProgressChanged(int progress) {
		activity.blurLevel = progress;
		// Progress is divided by 100, so a slider value of 50 applies a blur of 0.5.
		activity.applyBlur(progress / 100f);
	}

	@Override
	public void onSecondaryProgressChanged(int progress) {
		activity.maxBlurLevel = progress;
		activity.templateView.setShadowValue(progress);
	}
}
