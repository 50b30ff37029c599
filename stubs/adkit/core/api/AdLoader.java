package adkit.core.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad kit's loader (adkit.core.api, not served). There is no ad network here: every
 * load answers "no ad" at once through the caller's listener.
 */
public final class AdLoader {

    private AdLoader() {
    }

    public static void load(Context context, String placementId, Listener listener) {
        Log.i("AdLoader", placementId + ": no ad");
        listener.onAdError("no ad");
    }

    /** Load results for one placement. */
    public interface Listener {
        void onAdLoaded(AdSession session);

        void onAdError(String error);
    }
}
