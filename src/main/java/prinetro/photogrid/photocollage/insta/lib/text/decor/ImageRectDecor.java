package prinetro.photogrid.photocollage.insta.lib.text.decor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * A bitmap stretched over the anchor grown by a rect of pixel offsets: Rect(-35, -25, 35, 25)
 * reaches 35 pixels past the anchor at the left and right and 25 above and below. It is drawn with
 * the drawer's background alpha.
 */
public class ImageRectDecor implements TextDecor {
    private final BMTextDrawer drawer;
    private final Bitmap bitmap;
    private final Rect offsets;

    public ImageRectDecor(BMTextDrawer drawer, Bitmap bitmap, Rect offsets) {
        this.drawer = drawer;
        this.bitmap = bitmap;
        this.offsets = offsets;
    }

    @Override
    public RectF getDecorRect(RectF anchor) {
        return new RectF(anchor.left + offsets.left, anchor.top + offsets.top,
                anchor.right + offsets.right, anchor.bottom + offsets.bottom);
    }

    @Override
    public void draw(Canvas canvas, RectF anchor) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(drawer.getBgAlpha());
        canvas.drawBitmap(bitmap, null, getDecorRect(anchor), paint);
    }
}
