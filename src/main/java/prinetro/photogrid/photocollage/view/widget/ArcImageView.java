/*
 * Shows a bitmap across the full screen width with its bottom edge curved. Until setDisplayBitmap
 * gets a usable bitmap, the view measures normally and draws nothing of its own. After that,
 * onMeasure sets the size to screen width by width times the bitmap's height-to-width ratio and
 * stores it in bounds. onDraw then paints the bitmap there and lays a mask over it, built in
 * drawClipped.
 */
package prinetro.photogrid.photocollage.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

public class ArcImageView extends View {
    private boolean clipEnabled = false;
    private Bitmap bitmap;
    /**
     * Bitmap height divided by width; it stays 1.0 until a bitmap is set.
     */
    private float aspectRatio = 1.0F;
    private RectF bounds = new RectF();
    private Paint paint = new Paint();
    /**
     * Arc radius as a multiple of view height; larger values give a flatter curve.
     */
    private float radiusScale = 2.0F;
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private Context context;

    public ArcImageView(Context context) {
        super(context);
        this.context = context;
    }

    public ArcImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ArcImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Draws the picture, then overlays a mask: a white rectangle with a large circle cleared out
     * of it. The circle is centred at x = width/2 and y = height - 2*height, with radius 2*height,
     * so it touches the bottom only at the centre and the bottom corners stay white. For a 600x300
     * view the centre is (300, -300) and the radius 600, so at each side edge the arc meets y =
     * about 220 and white covers the corners below that.
     */
    private void drawClipped(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, null, bounds, null);
        // The mask gets its own bitmap so DST_IN clears only the mask and not the picture already
        // drawn on the canvas.
        Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap);

        paint.setColor(Color.WHITE);
        canvas1.drawRect(bounds, paint);
        paint.setAlpha(0);
        paint.setColor(Color.TRANSPARENT);
        paint.setXfermode(this.xfermode);
        canvas1.drawCircle(this.getWidth() / 2,
                this.getHeight() - this.getHeight() * this.radiusScale,
                this.getHeight() * this.radiusScale,
                paint);
        canvas.drawBitmap(bitmap, 0, 0, null);

        // The paint is a reused field, so alpha and xfermode are reset before the next draw's
        // white rectangle.
        paint.setAlpha(255);
        paint.setXfermode(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (clipEnabled) {
            drawClipped(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (clipEnabled) {
            // Ignores the parent's measure specs and takes the screen width.
            int width = DisplayUtil.getScreenWidth(context);
            setMeasuredDimension(width, (int) (width * aspectRatio));
            bounds.set(0f, 0f, getMeasuredWidth(), getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setDisplayBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            clipEnabled = true;
            this.bitmap = bitmap;
            // A 1000x500 bitmap gives 0.5, so on a 1080-pixel-wide screen the view measures
            // 1080x540.
            aspectRatio = (float) bitmap.getHeight() / bitmap.getWidth();
            // requestLayout is needed because the measured size depends on the new ratio, and
            // invalidate repaints with the new bitmap.
            requestLayout();
            invalidate();
        }
    }
}
