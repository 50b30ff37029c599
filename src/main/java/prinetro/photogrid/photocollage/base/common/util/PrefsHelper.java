/*
 * Reads and writes strings in private SharedPreferences files named by the caller. Writes go
 * through apply, so a read in the same process sees the new value at once while the disk write
 * happens later. putAll puts a whole map through one editor, so its values are applied together.
 * get, getValue and setValue are aliases.
 */
package prinetro.photogrid.photocollage.base.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * String values in named preference files; a value never stored reads as null.
 */
public class PrefsHelper {

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String file, String key) {
        // The null default lets callers tell a key that was never stored apart from an empty
        // string.
        return prefs(context, file).getString(key, null);
    }

    public static void putString(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).apply();
    }

    public static void putAll(Context context, String file, Map<String, String> values) {
        SharedPreferences.Editor editor = prefs(context, file).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // A null value in the map removes that key, as SharedPreferences.Editor.putString
            // does.
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public static String get(Context context, String file, String key) {
        return getString(context, file, key);
    }

    public static String getValue(Context context, String file, String key) {
        return getString(context, file, key);
    }

    public static void setValue(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }
}
