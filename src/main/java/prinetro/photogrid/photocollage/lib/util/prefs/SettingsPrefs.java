/*
 * Passes settings reads and writes straight to PrefsHelper, naming the preference file and key on
 * every call; values go in and come out as strings.
 */
package prinetro.photogrid.photocollage.lib.util.prefs;

import android.content.Context;

import prinetro.photogrid.photocollage.base.common.util.PrefsHelper;

/**
 * The app's settings, stored as strings in named preference files.
 */
public class SettingsPrefs {

    public static String getValue(Context context, String file, String key) {
        return PrefsHelper.getValue(context, file, key);
    }

    public static void setValue(Context context, String file, String key, String value) {
        PrefsHelper.setValue(context, file, key, value);
    }
}
