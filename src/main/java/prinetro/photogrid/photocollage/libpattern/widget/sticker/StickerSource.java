/*
 * Thin factory over the sticker data. getGroupCount returns the page count StickerGroupSource
 * stores for the group held in type, which stays 0 with the one-argument constructor.
 * newResourceList builds a StickerResourceList for a category using the cached material packs.
 * Page titles are always empty.
 */
package prinetro.photogrid.photocollage.libpattern.widget.sticker;

import android.content.Context;

import prinetro.photogrid.photocollage.base.common.material.model.cache.ProjectCache;

/**
 * 贴纸数据源
 */
public class StickerSource {

    private Context context;

    private int type=0;

    public StickerSource(Context context) {
        this.context = context;
    }

    public StickerSource(Context context, int sample) {
        this.context = context;
        this.type=sample;
    }

    public int getGroupCount() {
        return StickerGroupSource.getCategoryId(type);
    }

    /**
     * 创建新分组
     */
    public StickerResourceList newResourceList(int groupId, int category) {
        return new StickerResourceList(context, category,ProjectCache.getMaterials());
    }

    public String getPageTitle(int pos) {
        return "";
    }
}
