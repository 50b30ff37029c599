/*
 * Image view that catches any Throwable from the standard drawing pass, so a failing draw leaves
 * that frame unpainted instead of propagating.
 */
package prinetro.photogrid.photocollage.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NoRecycleImageView extends ImageView {
    public NoRecycleImageView(Context context) {
        super(context);
    }

    public NoRecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoRecycleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Throwable e) {
            // drawing failures are swallowed so the view never crashes
        }

    }
}
