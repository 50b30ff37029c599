/*
 * Stores the template view's result bitmap as previewBitmap on the activity, then posts
 * SnapshotDrawRunnable after 100 ms to draw the snaps onto it.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.graphics.Bitmap;
import android.os.Handler;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.PCPTemplateView;

class TemplateBitmapListener implements PCPTemplateView.OnResultBitmapListener {
	final TemplateCollageNewActivity activity;

	TemplateBitmapListener(TemplateCollageNewActivity ac) {
		this.activity = ac;
	}

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		activity.previewBitmap = bitmap;
		// new Handler() binds to the calling thread's looper, so this callback must arrive on a
		// thread that has one.
		new Handler().postDelayed(new SnapshotDrawRunnable(this), 100);
	}
}
