package prinetro.photogrid.photocollage.app.settings;

import android.content.Context;

/**
 * Whether the paid version is unlocked. There is no purchase in this build, so it never is.
 */
public class ProSettings {

    public static boolean isProEnabled(Context context) {
        return false;
    }
}
