package ads.sdk.core;

/**
 * Stand-in for the ad SDK's second banner callback API (ads.sdk.core, not served).
 */
public interface BannerListener {
    void onAdClicked(LoadedAd ad);

    void onAdError(String error);

    void onAdLoaded(LoadedAd ad);
}
