/*
 * Holds one app-wide set of sticker-group lists, plus a map from material category to groups
 * ordered by MaterialSortComparator. findGroupById searches searchableGroups alone.
 */
package prinetro.photogrid.photocollage.res.material.makeup;

import android.text.TextUtils;

import prinetro.photogrid.photocollage.res.material.bean.MaterialCategory;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StickerGroupCache {
    private static StickerGroupCache instance;
    private List<PCPStickerGroup> failedGroups;
    private List<PCPStickerGroup> downloadedGroups;
    private List<PCPStickerGroup> groups;
    /**
     * Ascending by category sortNum; categories with equal sortNum share one key.
     */
    private Map<MaterialCategory, List<PCPStickerGroup>> groupsByType;
    private List<PCPStickerGroup> pendingGroups;
    private List<PCPStickerGroup> searchableGroups;

    private StickerGroupCache() {
        this.groups = new ArrayList();
        this.searchableGroups = new ArrayList();
        this.downloadedGroups = new ArrayList();
        this.pendingGroups = new ArrayList();
        this.failedGroups = new ArrayList();
        this.groupsByType = new TreeMap(new MaterialSortComparator(this));
    }

    /**
     * Creates the single instance lazily, rechecking null inside the lock so two threads cannot
     * each build one.
     */
    public static StickerGroupCache getInstance() {
        if (instance == null) {
            synchronized(StickerGroupCache.class) {
                if (instance == null) {
                    instance = new StickerGroupCache();
                }
            }
        }

        return instance;
    }

    /**
     * Scans in list order and returns the first group whose id equals the given one. It returns
     * null for a null or empty id or when nothing matches. Calling equals on the given id, which
     * is non-null here, means groups with a null id are passed over without error.
     */
    public PCPStickerGroup findGroupById(String id) {
        if (!TextUtils.isEmpty(id)) {
            Iterator iterator = this.searchableGroups.iterator();

            while(iterator.hasNext()) {
                PCPStickerGroup group = (PCPStickerGroup)iterator.next();
                if (id.equals(group.getId())) {
                    return group;
                }
            }
        }

        return null;
    }
}
