package common.ads.loader;

/**
 * Stand-in for the ad loader's banner handle (common.ads.loader, not served): no ad is ever
 * loaded, so no banner is ever handed out.
 */
public class BannerAd {
}
