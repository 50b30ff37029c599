package prinetro.photogrid.photocollage.libfreecollage.widget.bg;

import android.content.Context;

/**
 * The pages of one background group: as many as BgGroupResourceList counted for it, untitled.
 */
public class StickerTitleProvider {
    private final int mode;

    public StickerTitleProvider(Context context, int mode) {
        this.mode = mode;
    }

    public int getPageCount() {
        return BgGroupResourceList.getColumnCount(mode);
    }

    public CharSequence getPageTitle(int position) {
        return "";
    }
}
