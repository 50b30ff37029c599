package prinetro.photogrid.photocollage.libsquare.manager.bg;

import android.content.Context;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.background.BackgroundListAdapter;

/**
 * The background bar's list of backgrounds of one kind, as the collage background list shows them.
 */
public class SquareBgAdapter extends BackgroundListAdapter {

    public SquareBgAdapter(Context context, int mode) {
        super(context, mode);
    }

    /** Item height, image size and spacing, in dp. */
    public void setItemLayout(int itemSize, int imageSize, int spacing) {
        setItemSizes(itemSize, imageSize, spacing);
    }

    public void dispose() {
        recycleAll();
    }
}
