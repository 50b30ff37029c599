/*
 * Receives a sticker bitmap loaded for the pattern screen and makes it the new pattern source. It
 * frees the styled output and the old source and tile bitmaps. Then it installs the loaded bitmap
 * as sourceBitmap, keeps an ARGB_8888 mutable copy as tileBitmap, resets the hue filter, rebuilds
 * the tiled bitmap and reapplies the selected style.
 */
package prinetro.photogrid.photocollage.activity.pattern;

import android.graphics.Bitmap;
import android.widget.Toast;

class PatternImageLoadCallback implements prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes.BitmapCallback {

	final PatternStickerListener stickerListener;

	PatternImageLoadCallback(PatternStickerListener stickerListenerNew){
		this.stickerListener = stickerListenerNew;
	}

	@Override
	public void onLoadFailed() {
		// On failure only a toast is shown, and the current pattern stays unchanged.
		Toast.makeText(stickerListener.patternActivity, "Resource Load faile !", Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		this.stickerListener.patternActivity.recycleStyled();
		if (stickerListener.patternActivity.sourceBitmap != null && !stickerListener.patternActivity.sourceBitmap.isRecycled()) {
			stickerListener.patternActivity.sourceBitmap.recycle();
		}
		// The field is nulled even when the bitmap was already recycled, so nothing later reads a
		// recycled bitmap through it.
		stickerListener.patternActivity.sourceBitmap = null;

		if (stickerListener.patternActivity.tileBitmap != null && !stickerListener.patternActivity.tileBitmap.isRecycled()) {
			stickerListener.patternActivity.tileBitmap.recycle();
		}

		stickerListener.patternActivity.tileBitmap = null;
		stickerListener.patternActivity.sourceBitmap = bitmap;
		// The copy is a separate mutable bitmap, so changes to the tile leave the source as
		// loaded.
		stickerListener.patternActivity.tileBitmap = stickerListener.patternActivity.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
		stickerListener.patternActivity.imageView.setColorFilterHueValue(-255.0F);
		stickerListener.patternActivity.buildTiledBitmap();
		stickerListener.patternActivity.setStyle(stickerListener.patternActivity.selectedStyle);
	}
}
