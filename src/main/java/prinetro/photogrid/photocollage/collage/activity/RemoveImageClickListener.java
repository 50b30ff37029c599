package prinetro.photogrid.photocollage.collage.activity;

import android.view.View;

class RemoveImageClickListener implements View.OnClickListener {
	final PCPCollageActivity activity;
	RemoveImageClickListener(PCPCollageActivity ac) {
		activity = ac;
	}
	@Override
	public void onClick(View v) {
		activity.unusedContainer.removeView(activity.snapPromptView);
		if (activity.snapPromptView != null) {
			// Detach the bitmap from the view before recycling it below, so the view never draws a
			// freed bitmap.
			activity.snapPromptView.setImageBitmap(null);
			activity.snapPromptView.setVisibility(View.INVISIBLE);
		}
		if (activity.snapPromptBitmap != null && !activity.snapPromptBitmap.isRecycled()) {
			activity.snapPromptBitmap.recycle();
		}
		activity.snapPromptBitmap = null;
	}
}
