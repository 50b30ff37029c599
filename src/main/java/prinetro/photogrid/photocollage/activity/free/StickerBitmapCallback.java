/*
 * Receives each sticker bitmap requested by StickerSelectionCallback and adds it to the activity's
 * text sticker view.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.graphics.Bitmap;
import android.widget.Toast;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.libfreecollage.widget.label.ISShowTextStickerView;

class StickerBitmapCallback implements
		BMWBImageRes.BitmapCallback {
	final StickerSelectionCallback parent;

	StickerBitmapCallback(StickerSelectionCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onLoadFailed() {
		// A duration of 1 equals Toast.LENGTH_LONG.
		Toast.makeText(parent.activity,
				"Resource Load faile !", 1).show();
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		// If there is no textView or no show view, the loaded bitmap is dropped without any
		// message.
		if (parent.activity.textView != null) {
			ISShowTextStickerView textviewTemplate = (ISShowTextStickerView) parent.activity.textView
					.getShowTextView();
			if (textviewTemplate != null) {
				textviewTemplate
						.addBitmapSticker(bitmap);
			}
		}
	}

}
