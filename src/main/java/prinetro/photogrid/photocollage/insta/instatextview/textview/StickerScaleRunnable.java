/*
 * Runnable that moves the stickers of a BMShowTextStickerView to a new surface rectangle. Each
 * sticker's x translation is scaled by the ratio of the new width to the old one, a fixed offset
 * is added to y, and both scale factors are multiplied by the given scale. After that, the new
 * size is stored on the view.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.graphics.RectF;

import prinetro.photogrid.photocollage.base.common.sticker.core.StickerMatrixItem;

class StickerScaleRunnable implements Runnable {
    final BMShowTextStickerView stickerView;
    final float offsetY;
    final RectF surfaceRect;
    final float scale;

    StickerScaleRunnable(BMShowTextStickerView bMShowTextStickerView, float f, RectF rectF, float f2) {
        stickerView = bMShowTextStickerView;
        offsetY = f;
        surfaceRect = rectF;
        scale = f2;
    }

    @Override
    public void run() {
        if (this.stickerView.stickerCanvasView == null) {
            return;
        }
        // A stored width or height of 0 means there is no earlier surface to scale from, which
        // would divide by zero, so only the size is recorded.
        if (!(this.stickerView.surfaceWidth == 0.0f || this.stickerView.surfaceHeight == 0.0f)) {
            for (StickerMatrixItem stickerMatrixItem : this.stickerView.stickerCanvasView.getStickers()) {
                // The first fixed-position sticker on a surface under 400 by 400 stops the loop,
                // and stickers after it are left unchanged.
                if (stickerMatrixItem.getSticker().isFixedPosition() && this.stickerView.surfaceWidth < 400.0f && this.stickerView.surfaceHeight < 400.0f) {
                    break;
                }
                float[] fArr = new float[9];
                float[] fArr2 = new float[9];
                stickerMatrixItem.getTranslateMatrix().getValues(fArr);
                stickerMatrixItem.getScaleMatrix().getValues(fArr2);
                float f = fArr[5] + this.offsetY;
                // Example: old width 500, new width 1000 and x 100 give x 200, while y only gets
                // offsetY added.
                float f1 = (fArr[2] * this.surfaceRect.width()) / this.stickerView.surfaceWidth;
                stickerMatrixItem.getTranslateMatrix().setTranslate(f1, f);
                fArr2[0] *= this.scale;
                fArr2[4] = fArr2[4] * this.scale;
                stickerMatrixItem.getScaleMatrix().setScale(fArr2[0], fArr2[4]);
            }
        }
        this.stickerView.setSurfaceSize(this.surfaceRect);
        this.stickerView.surfaceWidth = this.surfaceRect.width();
        this.stickerView.surfaceHeight = this.surfaceRect.height();
    }
}
