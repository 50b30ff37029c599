/*
 * Draws a whole bitmap at its natural pixel size. The constructor reads the bitmap's dimensions,
 * which serve as both intrinsic and minimum size. It also builds the source and destination
 * rectangles and a dithered, anti-aliased, filtered paint that draw reuses. Alpha and colour
 * filter changes go to that shared paint, so they affect every later draw.
 */
package prinetro.photogrid.photocollage.view.imagezoom.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ZoomBitmapDrawable extends Drawable implements ZoomDrawableTag {
    protected PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    protected Bitmap bitmap;
    protected RectF dstRect;
    protected Rect srcRect;
    private float defaultWidth = 100.0F;
    private float defaultHeight = 100.0F;
    protected int width;
    protected int height;
    protected Paint paint;

    public ZoomBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (this.bitmap != null) {
            this.width = bitmap.getWidth();
            this.height = this.bitmap.getHeight();
        } else {
            // A null bitmap gives a 0x0 drawable, and draw then paints nothing.
            this.width = 0;
            this.height = 0;
        }
        this.paint = new Paint();
        this.paint.setDither(true);
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
        this.srcRect = new Rect(0, 0, this.width, this.height);
        // The destination is inset by half a pixel on each side: a 200x100 bitmap maps onto x 0.5
        // to 199.5 and y 0.5 to 99.5.
        this.dstRect = new RectF(0.5F, 0.5F, this.width - 0.5F, this.height - 0.5F);
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void setOffset(float x, float y) {
    }

    @Override
    public void draw(Canvas canvas) {
        // Skips null or recycled bitmaps, since drawing a recycled bitmap makes the canvas throw.
        if (this.bitmap != null && !this.bitmap.isRecycled())
            canvas.drawBitmap(this.bitmap, this.srcRect, this.dstRect, this.paint);
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public int getMinimumHeight() {
        return this.height;
    }

    @Override
    public int getMinimumWidth() {
        return this.width;
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the bitmap's pixels hold, so the drawable is
        // never treated as opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
    }
}
