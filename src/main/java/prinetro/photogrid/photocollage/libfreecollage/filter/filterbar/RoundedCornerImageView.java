/*
 * Shows bitmaps with rounded corners by wrapping each one in a RoundedBitmapDrawable that carries
 * the current radius.
 */
package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.action.ActionHandler;

/**
 * ImageView that shows bitmaps with rounded corners.
 * The radius comes from the styled attributes or from setCornerRadius.
 */

public class RoundedCornerImageView extends AppCompatImageView implements ActionHandler {

    /**
     * Radius in pixels, since getDimension converts the styled dimension.
     */
    private float cornerRadius;

    public RoundedCornerImageView(Context context) {
        this(context, null);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RoundedCornerImageView, defStyle, 0);

        // Reads the first attribute of the styleable, defaulting to 0 for square corners.
        cornerRadius = a
                .getDimension(
                        0, 0);
        // The TypedArray must be recycled once its values are read.
        a.recycle();
    }

    /**
     * Set the corner radius
     *
     * @param cornerRadius
     */
    public void setCornerRadius(float cornerRadius) {
        // setImageBitmap reads this value when it wraps a bitmap, so the radius applies to bitmaps
        // set afterwards.
        this.cornerRadius = cornerRadius;

        // Redraw
        postInvalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Wrap the bitmap in a rounded drawable
        RoundedBitmapDrawable rbd = RoundedBitmapDrawableFactory.create(
                getResources(), bm);
        rbd.setCornerRadius(cornerRadius);
        // The bitmap goes in as a drawable, so the rounded corners come from the drawable rather
        // than from clipping the view.
        setImageDrawable(rbd);
    }
}
