/*
 * Draws a text view whose fill is a rounded rectangle painted behind the text rather than a
 * standard view background. setBackgroundColor only stores the color and invalidates; onDraw then
 * sizes the shape to the view, paints it with that color and draws the text on top.
 */
package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import prinetro.photogrid.photocollage.action.ActionHandler;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.ui.base.UiComponent;

public class RoundCornerTextView extends TextView implements UiComponent, ActionHandler  {

    private ShapeDrawable roundBackground;
    /**
     * Transparent by default, so no fill shows until setBackgroundColor is called.
     */
    private int backgroundColor = Color.TRANSPARENT;

    public RoundCornerTextView(Context context) {
        super(context);
        initRoundBackground();
    }

    public RoundCornerTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initRoundBackground();
    }

    private void initRoundBackground() {
        int radius = DisplayUtil.floatDpToPx(getContext(), 8.0F);
        // Eight values give the x and y radii for each of the four corners, all 8dp.
        float[] outerR = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        float[] innerR = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};

        RoundRectShape r = new RoundRectShape(outerR, null, innerR);

        roundBackground = new ShapeDrawable(r);
    }

    public RoundCornerTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRoundBackground();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Bounds are reset on every draw so the shape follows size changes.
        roundBackground.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());

        roundBackground.getPaint().setColor(backgroundColor);

        roundBackground.draw(canvas);

        // Drawing the text last keeps it above the fill.
        super.onDraw(canvas);
    }

    /**
     * Sets the color of the rounded background drawn behind the text.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }

}
