/*
 * Runnable that passes a surface rectangle to BMShowTextStickerView.setSurfaceSize without moving
 * stickers or updating the stored width and height fields.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.graphics.RectF;

class SurfaceSizeRunnable implements Runnable {
    final BMShowTextStickerView stickerView;
    final RectF surfaceRect;

    SurfaceSizeRunnable(BMShowTextStickerView bMShowTextStickerView, RectF rectF) {
        stickerView = bMShowTextStickerView;
        surfaceRect = rectF;
    }

    @Override
    public void run() {
        this.stickerView.setSurfaceSize(this.surfaceRect);
    }
}
