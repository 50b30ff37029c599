/*
 * Online image view that first measures normally. Then, when it has a drawable, it keeps the
 * measured width and sets the height to width times the drawable's height-to-width ratio.
 */
package prinetro.photogrid.photocollage.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import prinetro.photogrid.photocollage.insta.lib.onlineImage.BMImageViewOnline;

/**
 * 下载图片 - 宽度占满容器，高度按比例缩放
 */

public class MaterialItemImageView extends BMImageViewOnline {

    public MaterialItemImageView(Context context) {
        this(context, null);
    }

    public MaterialItemImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialItemImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getDrawable() != null) {
            // For a 400x300 drawable measured 800 wide, the ratio is 0.75 and the height becomes
            // 600.
            float ratio = (float) getDrawable().getIntrinsicHeight() / (float) getDrawable().getIntrinsicWidth();
            if (getMeasuredWidth() >= 0) {
                setMeasuredDimension(getMeasuredWidth(), (int) ((float) getMeasuredWidth() * ratio));
            }
        }

    }
}
