/*
 * Singleton that keeps a most-recent-first JSON array of sticker names in preferences through
 * AnalyticsEventKeys. addRecentSticker moves a name to the front of that array, and sortByRecent
 * reorders a MaterialItem list to follow it.
 */
package prinetro.photogrid.photocollage.res.material.sticker2;

import android.content.Context;
import android.text.TextUtils;

import prinetro.photogrid.photocollage.util.AnalyticsEventKeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class StickerStoreHistory {

    /**
     * The preference file and key under which the JSON array string is stored.
     */
    private static final String PREFERENCE_NAME = "sp_sticker_store";
    private static final String KEY_STICKER_STORE = "key_sticker_store";

    private static StickerStoreHistory instance;

    private StickerStoreHistory() {

    }

    public static StickerStoreHistory getInstance() {
        if (instance == null) {
            synchronized (StickerStoreHistory.class) {
                if (instance == null) {
                    instance = new StickerStoreHistory();
                }
            }
        }
        return instance;
    }

    /**
     * Puts materialName at the front of the stored array, starting one when none is stored yet.
     * A name already stored is moved to the front rather than repeated, and any exception is
     * swallowed.
     */
    public void addRecentSticker(Context context, String materialName) {
        if (context == null) {
            return;
        }
        String history = AnalyticsEventKeys.getString(context, PREFERENCE_NAME, KEY_STICKER_STORE);
        if (TextUtils.isEmpty(history)) {
            history = "[]";
        }
        try {
            // For example, the stored array ["B","A"] plus "A" becomes ["A","B"].
            JSONArray jsonarray = new JSONArray(history);
            List<String> list = new ArrayList<>();
            list.add(materialName);
            for (int i = 0; i < jsonarray.length(); i++) {
                String name = jsonarray.getString(i);
                if (!list.contains(name)) {
                    list.add(name);
                }
            }
            JSONArray jsonArray1 = new JSONArray(list);
            saveHistory(context, jsonArray1.toString());

        } catch (Exception e) {
        }
    }

    /**
     * Does nothing for a null context, no stored history, or a history longer than the list. Names
     * in the history that are not in the list are skipped, and the list's own order is changed in
     * place.
     */
    public void sortByRecent(Context context, List<MaterialItem> list) {
        if (context == null) {
            return;
        }
        String history = AnalyticsEventKeys.getString(context, PREFERENCE_NAME, KEY_STICKER_STORE);
        if (TextUtils.isEmpty(history)) {
            return;
        }
        int index;

        try {
            JSONArray jsonArray = new JSONArray(history);
            if (jsonArray.length() <= list.size()) {
                // move each item named in the history to the position it has there
                for (int j = jsonArray.length() - 1; j >= 0; j--) {
                    String name = jsonArray.getString(j);
                    for (index = 0; index < list.size(); index++) {
                        if (list.get(index).getName().equals(name)) {
                            Collections.swap(list, j, index);
                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the string as given, overwriting any earlier history.
     */
    public void saveHistory(Context context,String historyString){
        if (context == null) {
            return ;
        }
        AnalyticsEventKeys.putString(context, PREFERENCE_NAME, KEY_STICKER_STORE, historyString);
    }
}
