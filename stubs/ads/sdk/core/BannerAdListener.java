package ads.sdk.core;

/**
 * Stand-in for the ad SDK's banner callbacks (ads.sdk.core, not served).
 */
public interface BannerAdListener {
    void onBannerStart(AdInstance ad);

    void onBannerError(String error);

    void onBannerLoaded(AdInstance ad);
}
