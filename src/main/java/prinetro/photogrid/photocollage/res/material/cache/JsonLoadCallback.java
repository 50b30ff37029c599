/*
 * Handles the response of a network JSON request made for a JsonCache. An empty response is
 * reported to the owner's callback as a failure. Otherwise the response is saved to memory when
 * mode is 0 or to disk when mode is 1, with any other mode saving nothing, and is then passed to
 * the callback. Network failures are only logged, and the callback is not told.
 */
package prinetro.photogrid.photocollage.res.material.cache;

import android.text.TextUtils;
import android.util.Log;

import prinetro.photogrid.photocollage.lib.net.request.NetRequest.NetCallback;

class JsonLoadCallback implements NetCallback {
    final JsonCache owner;
    final int mode;
    final String key;

    JsonLoadCallback(JsonCache owner, int mode, String key) {
        this.owner = owner;
        this.mode = mode;
        this.key = key;
    }

    @Override
    public void onRequestDidFailedStatus(Exception e) {
        Log.i("lucabug009", "cache getJsonFromNet onRequestDidFailedStatus");
    }

    @Override
    public void onRequestDidFinishLoad(String response) {
        Log.i("lucabug009", "cache getJsonFromNet onRequestDidFinishLoad");
        if (TextUtils.isEmpty(response)) {
            if (owner.callback != null) {
                owner.callback.onLoadFailed();
            }
            return;
        }
        if (mode == 0) {
            owner.saveMemory(key, response);
        } else if (mode == 1) {
            owner.saveDisk(key, response);
        }

        if (owner.callback != null) {
            owner.callback.onLoaded(response);
        }
    }
}
