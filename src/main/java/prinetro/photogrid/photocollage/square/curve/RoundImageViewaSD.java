/*
 * Clips drawing to a rounded rectangle built from the size stored in onLayout and a corner radius
 * read from a dimension resource. Before the first layout, both sizes are 0, so nothing is
 * clipped. Below API 18 the view draws in software, because hardware-accelerated canvases there do
 * not support clipPath.
 */
package prinetro.photogrid.photocollage.square.curve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.model.StickerCache;

/**
 * Image view whose rectangle image has a rounded corner at each corner
 */
public class RoundImageViewaSD extends ImageView implements StickerCache{

    float viewWidth;
    float viewHeight;
    float cornerRadius;

    public RoundImageViewaSD(final Context context) {
        this(context, null);
    }

    public RoundImageViewaSD(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageViewaSD(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Radius in pixels; getDimension applies the display density.
        cornerRadius = context.getResources().getDimension(R.dimen.f6);
    }

    @Override
    protected void onDraw(final Canvas canvas) {

        // Views whose width or height does not exceed the radius draw unclipped. For a 100x80 view
        // with radius 10, the path runs from (10,0) to (90,0), curves to (100,10), runs down to
        // (100,70), and so on.
        if(viewWidth > cornerRadius && viewHeight > cornerRadius){
            final Path p = new Path();
            p.moveTo(cornerRadius, 0);
            p.lineTo(viewWidth - cornerRadius, 0);
            // Each corner is a quadratic curve whose control point is the rectangle's corner. This
            // gives an approximate arc, not a true circle.
            p.quadTo(viewWidth, 0, viewWidth, cornerRadius); // Top right corner
            p.lineTo(viewWidth, viewHeight - cornerRadius);
            p.quadTo(viewWidth, viewHeight, viewWidth - cornerRadius, viewHeight); // Bottom right corner
            p.lineTo(cornerRadius, viewHeight); // Bottom edge
            p.quadTo(0, viewHeight, 0, viewHeight - cornerRadius); // Bottom left corner
            p.lineTo(0, cornerRadius);
            p.quadTo(0, 0, cornerRadius, 0); // Top left corner

            canvas.clipPath(p);
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Stored here so onDraw can build the path from the current size without querying it each
        // frame.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
