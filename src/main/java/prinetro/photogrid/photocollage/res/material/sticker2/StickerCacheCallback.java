/*
 * Receives the result of the JsonCache request that StickerGroupManager.getData starts. Loaded
 * text, including null, is passed to parseJson, and then the cache entry's expiry is set; a failed
 * load is only logged.
 */
package prinetro.photogrid.photocollage.res.material.sticker2;

import android.content.Context;
import android.util.Log;

import prinetro.photogrid.photocollage.res.material.cache.JsonCache;
import prinetro.photogrid.photocollage.util.BlurUrlBuilder;

class StickerCacheCallback implements JsonCache.JsonCallback {
    final StickerGroupManager owner;
    final Context context;
    final JsonCache jsonCache;

    StickerCacheCallback(StickerGroupManager manager, Context context, JsonCache jsonCache) {
        owner = manager;
        this.context = context;
        this.jsonCache = jsonCache;
    }

    @Override
    public void onLoadFailed() {
        Log.i("appdebug009", "jsonDown dataError");
    }

    @Override
    public void onLoaded(String json) {
        String logMsg;
        if (json != null) {
            logMsg = (new StringBuilder()).append("jsonDown json:").append(json.length()).toString();
        } else {
            logMsg = "jsonDown null";
        }

        Log.i("appdebug009", logMsg);
        // parseJson runs before the expiry update and handles null or empty text itself.
        owner.parseJson(json, context);
        // keep the downloaded data for one day
        jsonCache.setExpireTime(context, BlurUrlBuilder.buildUrl("getGroupStickers?statue=2"), 0x5265c00L);
    }
}
