package prinetro.photogrid.photocollage.base.common.image.sticker;

import android.graphics.Bitmap;

/**
 * A sticker on a sticker canvas: its picture, and whether it stays where it was put.
 */
public class StickerHelper {
    protected Bitmap bitmap;
    protected final int canvasWidth;
    protected boolean fixedPosition;

    public StickerHelper(int canvasWidth) {
        this.canvasWidth = canvasWidth;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap != null ? bitmap.getWidth() : 0;
    }

    public int getHeight() {
        return bitmap != null ? bitmap.getHeight() : 0;
    }

    public boolean isFixedPosition() {
        return fixedPosition;
    }
}
