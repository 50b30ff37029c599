/*
 * Hands fetched home-group JSON from JsonCache back to HomeGroupCache.parseGroups, along with the
 * Context it was built with.
 */
package prinetro.photogrid.photocollage.res.material.homegroup;

import android.content.Context;

import prinetro.photogrid.photocollage.res.material.cache.JsonCache;

class HomeGroupLoadListener implements JsonCache.JsonCallback {
    final HomeGroupCache cache;
    final Context context;

    HomeGroupLoadListener(HomeGroupCache cache, Context context) {
        this.cache = cache;
        this.context = context;
    }

    /**
     * A failed load leaves the map and the expiry set by load unchanged.
     */
    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onLoaded(String json) {
        this.cache.parseGroups(json, this.context);
    }
}
