/*
 * Sticker layer for text labels that adds bitmap stickers to the inherited canvas view, reports
 * sticker counts and frees the sticker bitmap on release. Both counts fall back to 0 while the
 * canvas view is null.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import prinetro.photogrid.photocollage.base.common.image.sticker.StickerHelper;
import prinetro.photogrid.photocollage.common.callback.BackgroundCallback;
import prinetro.photogrid.photocollage.common.edit.BgEditable;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BMShowTextStickerView;

public class ISShowTextStickerView extends BMShowTextStickerView implements BackgroundCallback, BgEditable {
    public ISShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getStickerCount() {
        if (stickerCanvasView != null) {
            return stickerCanvasView.getStickersCount();
        }
        return 0;
    }

    public int getStickerNoFreeCount() {
        if (stickerCanvasView != null) {
            return stickerCanvasView.getStickersNoFreePuzzleCount();
        }
        return 0;
    }

    @Override
    public void release() {
        // The base release runs first; then the bitmap is taken out and recycled before the canvas
        // stickers are cleared and the reference dropped. System.gc only asks the runtime to
        // collect.
        super.release();
        if (bitmapSticker != null) {
            Bitmap bm = bitmapSticker.getBitmap();
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }

            stickerCanvasView.clearStickers();
            bitmapSticker = null;
        }
        System.gc();
    }

    public void addBitmapSticker(Bitmap bitmap) {
        StickerHelper currentSticker = new StickerHelper(getWidth());
        currentSticker.setBitmap(bitmap);
        // Scales the sticker to a quarter of the canvas width: an 800 px canvas and a 400 px wide
        // sticker give 200 / 400 = 0.5.
        float scaleRatio = (stickerCanvasView.getWidth() / 4f) / currentSticker.getWidth();
        Matrix matrix = new Matrix();
        Matrix matrixTran = new Matrix();
        Matrix matrixScale = new Matrix();
        matrixScale.postScale(scaleRatio, scaleRatio);
        // Both operands are ints, so the offset is an integer division: 800 / 3 gives 266 px, not
        // 266.67. Each axis draws its own divisor.
        matrixTran.postTranslate(stickerCanvasView.getWidth() / getRandomNum(), stickerCanvasView.getHeight() / getRandomNum());
        stickerCanvasView.addSticker(currentSticker, matrix, matrixTran, matrixScale);
        if (stickerCanvasView.getVisibility() != View.VISIBLE) {
            stickerCanvasView.setVisibility(View.VISIBLE);
        }
        stickerCanvasView.refreshStickers();
        stickerCanvasView.invalidate();
    }

    // Divisor between 2 and 9 for the sticker's initial offset.
    private int getRandomNum() {
        // The cast yields 0 to 9, so num starts at 1 to 10; 9 and 10 clamp to 9 and 1 becomes 3,
        // so 9 and 3 each come up twice as often as 2 or 4 to 8.
        int num = (int) (Math.random() * 10) + 1;
        if (num >= 9) {
            num = 9;
        }
        if (num <= 1) {
            num = 3;
        }
        return num;
    }
}
