/*
 * An image view that can draw a rectangular stroke over its image, following its own bounds. The
 * border is off by default and is switched on through setShowBorder. Color and stroke width take
 * their starting values in the constructors.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import prinetro.photogrid.photocollage.layout.border.BorderToggleable;

public class PCPBorderImageView extends ImageView implements BorderToggleable {
    float borderWidth;
    RectF rectF;
    Paint paint;
    int color;
    boolean showBorder;

    public PCPBorderImageView(Context context) {
        super(context);
        // Every constructor sets the same defaults, so the view starts the same whether it is
        // built in code or inflated from XML.
        this.color = -7829368;
        this.borderWidth = 2.0f;
        this.paint = new Paint();
        this.rectF = new RectF();
        this.showBorder = false;
    }

    public PCPBorderImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.color = -7829368;
        this.borderWidth = 2.0f;
        this.paint = new Paint();
        this.rectF = new RectF();
        this.showBorder = false;
    }

    public PCPBorderImageView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        this.color = -7829368;
        this.borderWidth = 2.0f;
        this.paint = new Paint();
        this.rectF = new RectF();
        this.showBorder = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any Throwable raised while drawing, including one from the image itself, is caught and
        // dropped, so that frame lacks the failed content.
        try {
            super.onDraw(canvas);
            if (this.showBorder) {
                this.rectF.left = 0;
                this.rectF.top = 0;
                // The right and bottom edges are pulled in by the stroke width; for example, a 100
                // x 60 view with width 2 gets the rect 0,0 to 98,58, so the stroke on those sides
                // stays inside the view.
                this.rectF.right = this.getWidth() - this.borderWidth;
                this.rectF.bottom = this.getHeight() - this.borderWidth;
                this.paint.setColor(this.color);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(this.borderWidth);
                canvas.drawRect(this.rectF, this.paint);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Only stores the flag; the view is not invalidated here, so the change appears on the next
     * draw.
     */
    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }
}
