package prinetro.photogrid.photocollage.res.material.cache;

import android.content.Context;
import android.content.SharedPreferences;

import prinetro.photogrid.photocollage.lib.net.request.NetRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The JSON answers of the material server, by URL: kept in memory for the process and, when asked,
 * on disk, each with the time after which it should be fetched again.
 */
public class JsonCache {
    private static final String PREFS = "json_cache";
    private static final String EXPIRE = "_expire";
    private static final Map<String, String> memory = new HashMap<>();

    private final Context context;
    JsonCallback callback;

    /**
     * Told the text a load brought, or that it brought none.
     */
    public interface JsonCallback {
        void onLoadFailed();

        void onLoaded(String json);
    }

    public JsonCache(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setCallback(JsonCallback callback) {
        this.callback = callback;
    }

    /**
     * Fetches url; mode 0 keeps the answer in memory, 1 also writes it to disk.
     */
    public void load(String url, int mode) {
        NetRequest.get(url, new JsonLoadCallback(this, mode, url));
    }

    /**
     * True when no expiry time is stored for url or it has passed.
     */
    public boolean isExpired(Context context, String url) {
        return System.currentTimeMillis() >= prefs(context).getLong(url + EXPIRE, 0L);
    }

    public boolean hasCache(Context context, String url) {
        synchronized (memory) {
            if (memory.containsKey(url)) {
                return true;
            }
        }
        return prefs(context).contains(url);
    }

    /**
     * The text kept for url, or null.
     */
    public String getCache(String url) {
        synchronized (memory) {
            if (memory.containsKey(url)) {
                return memory.get(url);
            }
        }
        return prefs(context).getString(url, null);
    }

    /**
     * The text kept for url expires ms from now; 0 makes the next load fetch it again.
     */
    public void setExpireTime(Context context, String url, long ms) {
        prefs(context).edit().putLong(url + EXPIRE, System.currentTimeMillis() + ms).apply();
    }

    void saveMemory(String url, String json) {
        synchronized (memory) {
            memory.put(url, json);
        }
    }

    void saveDisk(String url, String json) {
        saveMemory(url, json);
        prefs(context).edit().putString(url, json).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
