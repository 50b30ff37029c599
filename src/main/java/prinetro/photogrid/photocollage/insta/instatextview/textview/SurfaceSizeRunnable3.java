/*
 * Runnable that passes a surface rectangle to BMShowTextStickerView3.setSurfaceSize, leaving the
 * stickers and the stored surface width and height fields untouched.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.graphics.RectF;

class SurfaceSizeRunnable3 implements Runnable {
    final BMShowTextStickerView3 stickerView;
    final RectF surfaceRect;

    SurfaceSizeRunnable3(BMShowTextStickerView3 bMShowTextStickerView3, RectF rectF) {
        stickerView = bMShowTextStickerView3;
        surfaceRect = rectF;
    }

    @Override
    public void run() {
        this.stickerView.setSurfaceSize(this.surfaceRect);
    }
}
