package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A relative layout that keeps the first height it gets, so that a keyboard opening over it does
 * not squeeze what it shows.
 */
public class BMConstRelativeLayout extends RelativeLayout {
    int fixedHeight;

    public BMConstRelativeLayout(Context context) {
        super(context);
    }

    public BMConstRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (fixedHeight == 0) {
            fixedHeight = h;
        } else if (h != fixedHeight) {
            post(new LayoutSizeRunnable(this, w));
        }
    }
}
