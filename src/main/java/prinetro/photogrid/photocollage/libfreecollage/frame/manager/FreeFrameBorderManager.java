package prinetro.photogrid.photocollage.libfreecollage.frame.manager;

import android.content.Context;

import prinetro.photogrid.photocollage.view.widget.BorderResManager;

/**
 * The borders the free collage can put around each photo: the first count of the app's border
 * pieces, the first of which has no width.
 */
public class FreeFrameBorderManager extends BorderResManager {
    private final int count;

    public FreeFrameBorderManager(Context context, int count) {
        super(context);
        this.count = count;
    }

    @Override
    public int getCount() {
        return Math.min(count, super.getCount());
    }
}
