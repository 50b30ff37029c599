/*
 * Receives an image resource's bitmap for TemplateCollageNewActivity and sets it as the template
 * view's background. If loading fails, a long toast tells the user.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.graphics.Bitmap;
import android.widget.Toast;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;

class ImageResourceListener implements BMWBImageRes.BitmapCallback {
	final TemplateCollageNewActivity activity;

	ImageResourceListener(TemplateCollageNewActivity ac) {
		activity = ac;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {

		activity.templateView.setBackgroundBitmap(bitmap);
	}

	@Override
	public void onLoadFailed() {
		Toast.makeText(activity, "Resource Load faile !", Toast.LENGTH_LONG).show();
	}
}
