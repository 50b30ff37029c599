/*
 * Runnable that draws the drag-snap overlays straight onto the activity's previewBitmap, then
 * passes that bitmap to setPreviewBitmap and dismisses the process dialog.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.graphics.Canvas;

import prinetro.photogrid.photocollage.insta.lib.SysSnap.BMDragSnapView;

class SnapshotDrawRunnable implements Runnable {
	final TemplateBitmapListener activity;

	SnapshotDrawRunnable(TemplateBitmapListener ac) {
		this.activity = ac;
	}

	@Override
	public void run() {
		// The Canvas writes into previewBitmap itself, so that bitmap must be mutable.
		Canvas drawCanvas = new Canvas(activity.activity.previewBitmap);
		BMDragSnapView dSnap = activity.activity.dragSnapView;
		if (dSnap != null)
			dSnap.drawSnaps(drawCanvas);

		activity.activity.setPreviewBitmap(activity.activity.previewBitmap);
		activity.activity.dismissProcessDialog();
	}
}
