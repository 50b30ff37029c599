package core.app.base;

import android.util.Log;

/**
 * Stand-in for the app-base library's SettingsHelper (core.app.base, not served): save is logged;
 * the settings it is given are the caller's own object, with nothing here to store them in.
 */
public final class SettingsHelper {

    private SettingsHelper() {
    }

    public static void save(Object settings) {
        Log.i("SettingsHelper", "save " + settings);
    }
}
