/*
 * Supplies sticker loaders and counts. loadStickers builds a StickerLoader over the cached
 * "sticker" project data with the given page size, and getStickerCount asks StickerGroups for the
 * count of the stored type.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.sticker;

import android.content.Context;

import prinetro.photogrid.photocollage.base.common.material.model.cache.ProjectCache;
import prinetro.photogrid.photocollage.collage.view.StickerLoader;

public class StickerProvider {

    private Context context;

    /**
     * Group type passed to StickerGroups.getCount; it is 0 unless set by the two-argument
     * constructor.
     */
    private int type = 0;

    public StickerProvider(Context context) {
        this.context = context;
    }

    public StickerProvider(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public int getStickerCount() {
        return StickerGroups.getCount(type);
    }

    /**
     * The page argument is not passed on; callers take their page's slice from the returned
     * loader.
     */
    public StickerLoader loadStickers(int page, int pageSize){
        return new StickerLoader(context, pageSize, ProjectCache.get("sticker"));
    }

    public String getTitle(int position){
        return "";
    }
}
