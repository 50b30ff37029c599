package ads.sdk.core;

/**
 * Stand-in for the ad SDK's loaded-ad handle of the BannerListener/InterstitialListener API
 * (ads.sdk.core, not served): no ad is ever loaded.
 */
public class LoadedAd extends AdInstance {
}
