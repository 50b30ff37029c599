/*
 * Answers page counts and resource lists for the background pager and grid. getBackgroundList
 * builds a new BackgroundResourceList on each call from the given type and the cached background
 * materials. getTitle gives an empty title for every page.
 */
package prinetro.photogrid.photocollage.libcollage.resource.background;

import android.content.Context;

import prinetro.photogrid.photocollage.base.common.material.model.cache.ProjectCache;
import prinetro.photogrid.photocollage.insta.lib.onlinestore.activity.StoreResourceType;

public class BackgroundProvider {


    private Context context;

    public BackgroundProvider(Context context) {
        this.context = context;
    }

    /**
     * Only getCount reads this value; the one-argument constructor leaves it at 0.
     */
    private int kind = 0;

    public BackgroundProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public int getCount() {
        return BackgroundResGroup.getGroupCount(this.kind);
    }

    public BackgroundResourceList getBackgroundList(int id, int pageType) {
        BackgroundResourceList portraitList = new BackgroundResourceList(context, pageType, ProjectCache.getMaterials(StoreResourceType.BACKGROUND));
        return portraitList;
    }

    public String getTitle(int page) {
        return "";
    }
}
