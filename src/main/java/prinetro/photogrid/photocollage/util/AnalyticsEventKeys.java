/*
 * Holds preference file names and key names, plus static calls that pass straight to PrefsHelper's
 * string reads and writes. getString, getValue, read and getPrefFlag all end in the same
 * PrefsHelper.getString call, so they behave alike. putString, putValue, write, record and
 * setPrefFlag all end in PrefsHelper.putString, so they also behave alike. Each call takes the
 * file name before the key.
 */
package prinetro.photogrid.photocollage.util;

import android.content.Context;

import prinetro.photogrid.photocollage.base.common.util.PrefsHelper;

import java.util.Map;

/**
 * Preference files and keys of the editors' counters and flags, and the string-prefs calls that
 * read and write them (a value never stored reads as null).
 */
public class AnalyticsEventKeys {
    public static final String FILE_NAME = "square_tips";
    public static final String CURVE_TIP_KEY = "curve_tip";
    public static final String eventKey = "square_exit";
    public static final String eventValue = "square_exit_count";
    public static final String COUNTER_GROUP = "free_exit";
    public static final String COUNTER_NAME = "free_exit_count";
    public static final String exitCountFile = "collage_exit";
    public static final String exitCountKey = "collage_exit_count";

    public static String getString(Context context, String file, String key) {
        return PrefsHelper.getString(context, file, key);
    }

    public static void putString(Context context, String file, String key, String value) {
        PrefsHelper.putString(context, file, key, value);
    }

    /**
     * Hands the whole map to PrefsHelper in one call, instead of one putString per entry.
     */
    public static void putAll(Context context, String file, Map<String, String> values) {
        PrefsHelper.putAll(context, file, values);
    }

    public static String getValue(Context context, String file, String key) {
        return getString(context, file, key);
    }

    public static void putValue(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }

    public static String read(Context context, String file, String key) {
        return getString(context, file, key);
    }

    public static void write(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }

    public static void record(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }

    public static String getPrefFlag(Context context, String file, String key) {
        return getString(context, file, key);
    }

    public static void setPrefFlag(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }
}
