/*
 * An image view that rounds the corners of bitmaps passed to setImageBitmap. The radius comes from
 * the first attribute of its styleable, defaulting to 0 (square corners), or from setCornerRadius.
 * Images set by other setImage methods are shown as given.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical.ui.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.libsticker.stickervertical.interfaces.CornerRadiusView;

public class RoundedCornerImageView extends AppCompatImageView implements CornerRadiusView {
    private float cornerRadius;

    public RoundedCornerImageView(Context context) {
        this(context, null);
    }

    public RoundedCornerImageView(Context context, AttributeSet atts) {
        this(context, atts, 0);
    }

    public RoundedCornerImageView(Context context, AttributeSet atts, int defStyleAttr) {
        super(context, atts, defStyleAttr);

        TypedArray arr = context.obtainStyledAttributes(atts, R.styleable.RoundedCornerImageView, defStyleAttr, 0);
        // Index 0 of R.styleable.RoundedCornerImageView; the default 0 means no rounding.
        cornerRadius = arr.getDimension(0, 0);
        // A TypedArray must be recycled after use.
        arr.recycle();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        // Only stores the radius; the drawable already shown keeps its old radius, and the new one
        // applies from the next setImageBitmap call.
        postInvalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(getResources(), bm);
        dr.setCornerRadius(cornerRadius);

        setImageDrawable(dr);
    }
}
