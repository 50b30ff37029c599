/*
 * Answers a count query by building a new StickerLoader over the project cache's "sticker" entry
 * on each call and returning that loader's count.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.sticker;

import prinetro.photogrid.photocollage.base.common.material.model.cache.ProjectCache;
import prinetro.photogrid.photocollage.collage.view.StickerLoader;

/**
 * Counts the stickers of the downloaded sticker packs.
 */
class StickerGroups {

    static int getCount(int type) {
        return new StickerLoader(null, 10, ProjectCache.get("sticker")).getCount();
    }
}
