/*
 * Holds a context and a sticker type for the pager and the grid. The page count comes from
 * StickerGroupList's static per-type counts, and every page title comes back as an empty string.
 */
package prinetro.photogrid.photocollage.libsquare.widget.sticker;

import android.content.Context;

public class StickerCatalog {
    private int type = 0;
    public StickerCatalog(Context ctx) {
        context = ctx;
    }
    public StickerCatalog(Context ctx, int type) {
        context = ctx;
        this.type = type;
    }

    private Context context;
    public int getPageCount() {
        return StickerGroupList.getEntryCount(type);
    }

    public StickerManager getStickerManager(int tag, int page) {
        StickerManager manager = null;

        return manager;
    }

    public String getPageTitle(int position) {
        String res = "";
        return res;
    }

}
