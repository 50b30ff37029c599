package ads.sdk.core;

/**
 * Stand-in for the ad SDK's second interstitial callback API (ads.sdk.core, not served).
 */
public interface InterstitialListener {
    void onAdClicked(LoadedAd ad);

    void onAdError(String error);

    void onAdLoaded(LoadedAd ad);

    void onAdClosed(LoadedAd ad);

    void onAdImpression();
}
