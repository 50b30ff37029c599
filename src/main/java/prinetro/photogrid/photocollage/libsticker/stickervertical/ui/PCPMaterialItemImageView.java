/*
 * An online image view whose height follows its drawable's aspect ratio. After normal measuring,
 * it keeps the measured width and sets the height to that width times the drawable's intrinsic
 * height over its intrinsic width. With no drawable, the normal measurement stands.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import prinetro.photogrid.photocollage.insta.lib.onlineImage.BMImageViewOnline;

public class PCPMaterialItemImageView extends BMImageViewOnline {

    public PCPMaterialItemImageView(Context context) {
        this(context, null);
    }

    public PCPMaterialItemImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PCPMaterialItemImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getDrawable() != null) {
            // Example: a 200×100 drawable gives factor 0.5, so a width of 300 gives a height of
            // 150.
            float factor = getDrawable().getIntrinsicHeight() / (float) getDrawable().getIntrinsicWidth();

            if (getMeasuredWidth() >= 0) {
                // The int cast truncates: factor 0.333 at width 100 gives 33.3, which becomes 33.
                setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * factor));
            }
        }
    }
}
