package prinetro.photogrid.photocollage.insta.lib.text.decor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * A bitmap placed from the anchor's top left corner by a rect given in text sizes:
 * RectF(0, -0.7, 0.8, 1.04) runs from the anchor to 0.8 text sizes right of it, and from 0.7 text
 * sizes above its top to 1.04 below. It is drawn with the drawer's text alpha.
 */
public class ImageRatioDecor implements TextDecor {
    private final BMTextDrawer drawer;
    private final Bitmap bitmap;
    private final RectF ratio;

    public ImageRatioDecor(BMTextDrawer drawer, Bitmap bitmap, RectF ratio) {
        this.drawer = drawer;
        this.bitmap = bitmap;
        this.ratio = ratio;
    }

    @Override
    public RectF getDecorRect(RectF anchor) {
        float unit = drawer.getTextSize();
        return new RectF(anchor.left + ratio.left * unit, anchor.top + ratio.top * unit,
                anchor.left + ratio.right * unit, anchor.top + ratio.bottom * unit);
    }

    @Override
    public void draw(Canvas canvas, RectF anchor) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(drawer.getTextAlpha());
        canvas.drawBitmap(bitmap, null, getDecorRect(anchor), paint);
    }
}
