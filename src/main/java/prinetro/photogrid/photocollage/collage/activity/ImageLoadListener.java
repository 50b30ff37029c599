/*
 * Receives decoded photos for TemplateCollageNewActivity, swaps them in for the previous bitmaps,
 * and then builds and applies the collage template from them. The loading dialog shows when
 * loading starts and hides when it finishes, and a successful load also hides it after the
 * template is applied.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import prinetro.photogrid.photocollage.template.core.loader.ImageLoader;
import prinetro.photogrid.photocollage.layout.TemplateCatalog;

class ImageLoadListener implements ImageLoader.ImageLoadCallback {
	final TemplateCollageNewActivity activity;

	ImageLoadListener(TemplateCollageNewActivity ac) {
		activity = ac;
	}

	@Override
	public void onImagesLoaded(List<Bitmap> bmps) {
		activity.templateView.setVisibility(View.VISIBLE);
		// The old bitmaps are recycled and their list cleared before the new list replaces it,
		// which frees their pixel memory.
		if (activity.photoBitmaps != null && activity.photoBitmaps.size() > 0) {
			for (Bitmap bitmap : activity.photoBitmaps) {
				bitmap.recycle();
			}
			activity.photoBitmaps.clear();
		}
		activity.photoBitmaps = bmps;

		if (activity.photoBitmaps == null || activity.photoBitmaps.size() < 1) {
			Toast.makeText(activity, "Image is not exist!", Toast.LENGTH_LONG).show();
			return;
		} else if (activity.photoBitmaps.size() == 1) {
			if (bmps.get(0) == null || bmps.get(0).getWidth() <= 0) {
				activity.resManager = new TemplateCatalog(activity, activity.photoBitmaps.size());
			} else {
				activity.resManager = new TemplateCatalog(activity, activity.photoBitmaps.size(), bmps.get(0).getWidth(), bmps.get(0).getHeight());
			}
		}

		TemplateCollageNewActivity.setupMainOpOf(activity, bmps);

		activity.applyTemplate();
		activity.dismissLoadingDialog();
	}

	@Override
	public void onLoadingStarted() {
		activity.showLoadingDialog();
	}

	@Override
	public void onLoadingFinished() {
		activity.dismissLoadingDialog();
	}
}
