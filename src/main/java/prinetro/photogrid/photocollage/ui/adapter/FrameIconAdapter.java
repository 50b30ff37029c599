package prinetro.photogrid.photocollage.ui.adapter;

import android.content.Context;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;

/**
 * The frame list: 80 dp cells, as the frame bar scrolls them, each showing its icon at the given
 * size in dp.
 */
public class FrameIconAdapter extends ResourceAdapter {
    private static final int CELL_DP = 80;

    public FrameIconAdapter(Context context, BMWBRes[] frames, int iconSizeDp) {
        super(context, frames);
        setItemSize(CELL_DP, CELL_DP, iconSizeDp);
    }
}
