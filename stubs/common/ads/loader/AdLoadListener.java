package common.ads.loader;

/**
 * Stand-in for the ad loader's callbacks (common.ads.loader, not served).
 */
public interface AdLoadListener {
    void onAdImpression();

    void onAdClicked(BannerAd ad);

    void onAdFailed(String error);

    void onAdLoaded(BannerAd ad);

    void onAdClosed(BannerAd ad);
}
