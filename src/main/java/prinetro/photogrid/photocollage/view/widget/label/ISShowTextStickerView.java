/*
 * Text-sticker display view built on the online sticker view. It chains release to the superclass
 * and then asks for garbage collection, and it reports the sticker count from the inherited canvas
 * view.
 */
package prinetro.photogrid.photocollage.view.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import prinetro.photogrid.photocollage.base.common.image.sticker.StickerHelper;
import prinetro.photogrid.photocollage.insta.instatextview.online.BM_OnlineShowTextBMStickerView;
import prinetro.photogrid.photocollage.insta.lib.sticker.drawonview.BMStickerCanvasView;

public class ISShowTextStickerView extends BM_OnlineShowTextBMStickerView {

	public ISShowTextStickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private int getRandomNum() {
		int s = (int) (10.0 * Math.random()) + 1;
		if (s >= 9) {
			s = 9;
		}
		if (s <= 1) {
			s = 3;
		}
		return s;
	}

	@Override
	public void release() {
		super.release();
		StickerHelper helper = this.stickerHelper;
		System.gc();
	}

	@Override
	public int getStickerCount() {
		BMStickerCanvasView canvasView = this.stickerCanvasView;
		// Until a canvas view exists, the count is 0.
		if (canvasView != null) {
			return canvasView.getStickersCount();
		}
		return 0;
	}

}
