package prinetro.photogrid.photocollage.listener;

import android.graphics.drawable.GradientDrawable;

/**
 * Callback receiving a GradientDrawable after it has been applied.
 */
public interface DrawableCallback {
    void onDrawableApplied(GradientDrawable drawable);
}
