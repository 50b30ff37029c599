/*
 * On click, clears the pending image from PCPCollageActivity: the view is removed from frameLayout
 * and hidden with no bitmap, and the pending bitmap is recycled and dropped.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.view.View;

class RemoveImageClickListener implements View.OnClickListener {
	final PCPCollageActivity activity;
	RemoveImageClickListener(PCPCollageActivity ac) {
		activity = ac;
	}
	@Override
	public void onClick(View v) {
		activity.frameLayout.removeView(activity.pendingImage);
		if (activity.pendingImage != null) {
			activity.pendingImage.setImageBitmap(null);
			activity.pendingImage.setVisibility(View.INVISIBLE);
		}
		if (activity.pendingImageBitmap != null && !activity.pendingImageBitmap.isRecycled()) {
			activity.pendingImageBitmap.recycle();
		}
		activity.pendingImageBitmap = null;
	}
}
