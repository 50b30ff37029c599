/*
 * Runnable that rescales the position of every sticker on a BMShowTextStickerView3 to a new
 * surface rectangle and then stores that rectangle as the view's size. Each x and y translation is
 * multiplied by the ratio of the new size to the old one and then clamped.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.graphics.RectF;

import prinetro.photogrid.photocollage.base.common.sticker.core.StickerMatrixItem;

class StickerTranslateRunnable3 implements Runnable {
    final BMShowTextStickerView3 stickerView;
    final RectF surfaceRect;

    StickerTranslateRunnable3(BMShowTextStickerView3 bMShowTextStickerView3, RectF rectF) {
        stickerView = bMShowTextStickerView3;
        surfaceRect = rectF;
    }

    @Override
    public void run() {
        if (this.stickerView.stickerCanvasView == null) {
            return;
        }
        // Zero stored dimensions mean no earlier surface exists, so scaling is skipped to avoid
        // dividing by zero, and only the new size is saved.
        if (!(this.stickerView.surfaceWidth == 0.0f || this.stickerView.surfaceHeight == 0.0f)) {
            for (StickerMatrixItem stickerMatrixItem : this.stickerView.stickerCanvasView.getStickers()) {
                // A fixed-position sticker on an old surface smaller than 400 in both directions
                // ends the loop, and any stickers after it are not moved.
                if (stickerMatrixItem.getSticker().isFixedPosition() && this.stickerView.surfaceWidth < 400.0f && this.stickerView.surfaceHeight < 400.0f) {
                    break;
                }
                float[] fArr = new float[9];
                stickerMatrixItem.getTranslateMatrix().getValues(fArr);
                float width = (fArr[2] * this.surfaceRect.width()) / this.stickerView.surfaceWidth;
                // Example: going from 500x800 to 1000x400 moves a sticker at (100, 600) to (200,
                // 300).
                float height = (fArr[5] * this.surfaceRect.height()) / this.stickerView.surfaceHeight;
                // Negative results clamp to 0, and results beyond the new width or height drop to
                // six sevenths of that size, so in a 700-wide surface an x of 900 becomes 600.
                if (width < 0.0f) {
                    width = 0.0f;
                }
                if (height < 0.0f) {
                    height = 0.0f;
                }
                if (width > this.surfaceRect.width()) {
                    width = this.surfaceRect.width() - (this.surfaceRect.width() / 7.0f);
                }
                if (height > this.surfaceRect.height()) {
                    height = this.surfaceRect.height() - (this.surfaceRect.height() / 7.0f);
                }
                stickerMatrixItem.getTranslateMatrix().setTranslate(width, height);
            }
        }
        this.stickerView.setSurfaceSize(this.surfaceRect);
        this.stickerView.surfaceWidth = this.surfaceRect.width();
        this.stickerView.surfaceHeight = this.surfaceRect.height();
    }
}
