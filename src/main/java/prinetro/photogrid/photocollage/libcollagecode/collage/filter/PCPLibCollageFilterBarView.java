/*
 * An empty FrameLayout bar whose dispose removes every child view added to it.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.filter;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The bar for filtering the whole collage.
 */
public class PCPLibCollageFilterBarView extends FrameLayout {

    public PCPLibCollageFilterBarView(Context context) {
        super(context);
    }

    public void dispose() {
        removeAllViews();
    }
}
