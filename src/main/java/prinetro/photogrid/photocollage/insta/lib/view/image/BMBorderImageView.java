package prinetro.photogrid.photocollage.insta.lib.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that can clip its picture to a circle or to rounded corners and stroke a border
 * around it.
 */
public class BMBorderImageView extends ImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private boolean showBorder;
    private boolean circle;
    private int radius;

    public BMBorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFF888888);
        borderPaint.setStrokeWidth(2);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    /** With true the picture is clipped to the largest centred circle. */
    public void setCircleState(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    /** Corner radius in px of the clip, when not a circle. */
    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = showBorder ? borderPaint.getStrokeWidth() / 2 : 0;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        clip.reset();
        if (circle) {
            clip.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2, Path.Direction.CW);
        } else {
            clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (showBorder) {
            canvas.drawPath(clip, borderPaint);
        }
    }
}
