/*
 * Cuts the backgrounds of one type into pages of twelve, and returns the count of pages and the
 * entries of a single page.
 */
package prinetro.photogrid.photocollage.libpattern.widget.bg;

import android.content.Context;

import prinetro.photogrid.photocollage.base.common.material.model.cache.ProjectCache;
import prinetro.photogrid.photocollage.insta.lib.onlinestore.activity.StoreResourceType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

/**
 * The backgrounds of one type cut into untitled pages of twelve.
 */
public class BgPageProvider {
    static final int PAGE_SIZE = 12;
    private final BgResourceList resources;

    public BgPageProvider(Context context, int type) {
        resources = new BgResourceList(context, type, ProjectCache.getMaterials(StoreResourceType.BACKGROUND));
    }

    public int getPageCount() {
        // Rounds up: 25 backgrounds give (25 + 11) / 12 = 3 pages, and 0 backgrounds give 0.
        return (resources.getCount() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    public CharSequence getPageTitle(int position) {
        return "";
    }

    /**
     * The backgrounds of the page; the last page holds what is left.
     */
    public BMWBRes[] getPage(int page) {
        int start = page * PAGE_SIZE;
        int end = Math.min(resources.getCount(), start + PAGE_SIZE);
        // For 25 backgrounds, page 2 covers only index 24. A page past the end has end below
        // start, so it clamps to an empty array.
        BMWBRes[] items = new BMWBRes[Math.max(0, end - start)];
        for (int i = start; i < end; i++) {
            items[i - start] = resources.getRes(i);
        }
        return items;
    }
}
