/*
 * Keeps a most-recent-first list of makeup keywords as one JSON array string, read and written
 * through AnalyticsEventKeys under sp_makeup_store and key_makeup_store.
 */
package prinetro.photogrid.photocollage.res.material.makeup;

import android.content.Context;
import android.text.TextUtils;

import prinetro.photogrid.photocollage.util.AnalyticsEventKeys;

import java.util.ArrayList;

import org.json.JSONArray;

public class RecentKeywordStore {
    private static RecentKeywordStore instance;

    private RecentKeywordStore() {
    }

    public static RecentKeywordStore getInstance() {
        if (instance == null) {
            synchronized (RecentKeywordStore.class) {
                if (instance == null) {
                    instance = new RecentKeywordStore();
                }
            }
        }

        return instance;
    }

    // Puts the keyword in front of the stored ones
    public void addKeyword(Context context, String keyword) {
        // A null context does nothing. Example: stored ["a","b"] plus keyword "c" saves
        // ["c","a","b"]. Duplicates are not removed and there is no size limit, so adding "a"
        // again stores it twice.
        if (context != null) {
            String stored = AnalyticsEventKeys.read(context, "sp_makeup_store", "key_makeup_store");
            // When nothing is stored yet, the keyword starts the list.
            if (TextUtils.isEmpty(stored)) {
                stored = "[]";
            }
            if (!TextUtils.isEmpty(stored)) {
                // If the stored text is not a JSON array, the exception is swallowed and nothing
                // is saved.
                try {
                    JSONArray storedArray = new JSONArray(stored);
                    ArrayList keywords = new ArrayList();
                    keywords.add(keyword);

                    for(int i = 0; i < storedArray.length(); ++i) {
                        keywords.add(storedArray.getString(i));
                    }

                    JSONArray keywordArray = new JSONArray(keywords);
                    this.saveKeywords(context, keywordArray.toString());
                } catch (Exception e) {
                }

            }
        }
    }

    /**
     * Overwrites the whole stored list with the given text; addKeyword passes the full new array.
     */
    public void saveKeywords(Context context, String keywords) {
        if (context != null) {
            AnalyticsEventKeys.write(context, "sp_makeup_store", "key_makeup_store", keywords);
        }
    }
}
