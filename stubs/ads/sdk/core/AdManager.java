package ads.sdk.core;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the ad SDK's entry point (ads.sdk.core, not served). There is no ad network here:
 * every load answers "no ad" at once through the caller's listener, so the app's no-ad path runs.
 */
public final class AdManager {
    static final String NO_AD = "no ad";
    private static final String TAG = "AdManager";

    private AdManager() {
    }

    public static void loadBanner(Context context, String unitId, BannerAdListener listener) {
        Log.i(TAG, "banner " + unitId + ": " + NO_AD);
        listener.onBannerError(NO_AD);
    }

    public static void loadBanner(Context context, String unitId, BannerListener listener) {
        Log.i(TAG, "banner " + unitId + ": " + NO_AD);
        listener.onAdError(NO_AD);
    }

    public static void loadInterstitial(Context context, String unitId, InterstitialAdListener listener) {
        Log.i(TAG, "interstitial " + unitId + ": " + NO_AD);
        listener.onAdError(NO_AD);
    }

    public static void loadInterstitial(Context context, String unitId, InterstitialListener listener) {
        Log.i(TAG, "interstitial " + unitId + ": " + NO_AD);
        listener.onAdError(NO_AD);
    }

    /** No ad is ever loaded, so there is no view to give. */
    public static View getBannerView(AdInstance ad) {
        return null;
    }

    public static void showInterstitial(AdInstance ad) {
        Log.i(TAG, "showInterstitial: " + NO_AD);
    }
}
