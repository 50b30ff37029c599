package ads.sdk.core;

/**
 * Stand-in for the ad SDK's interstitial callbacks (ads.sdk.core, not served).
 */
public interface InterstitialAdListener {
    void onAdStart(AdInstance ad);

    void onAdError(String error);

    void onAdImpression();

    void onAdLoaded(AdInstance ad);

    void onAdClose(AdInstance ad);
}
