package c.a.b;

import android.content.Context;
import android.util.Log;
import android.view.View;

import common.ads.loader.AdLoadListener;

/**
 * Stand-in for the obfuscated ad SDK's banner loader (c.a.b, not served). There is no ad network
 * here: every load answers "no ad" at once through the caller's listener.
 */
public final class a_2 {

    private a_2() {
    }

    /** Loads a banner for the placement. */
    public static void a(Context context, String placementId, f listener) {
        Log.i("c.a.b", placementId + ": no ad");
        listener.a("no ad");
    }

    /** Loads a recommend ad for the placement. */
    public static void a(Context context, String placementId, AdLoadListener listener) {
        Log.i("c.a.b", placementId + ": no ad");
        listener.onAdFailed("no ad");
    }

    /** The banner's view; no ad is ever loaded, so there is none. */
    public static View a(c_2 ad) {
        return null;
    }

    /** Destroys a banner. */
    public static void b(c_2 ad) {
    }
}
