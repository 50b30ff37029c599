/*
 * Receives banner ad load results for PCPCollageActivity and records them on it: a loaded ad sets
 * adEnabled and stores the ad in bannerAd, and a failure clears adEnabled.
 */
package prinetro.photogrid.photocollage.collage.activity;

import common.ads.loader.AdLoadListener;
import common.ads.loader.BannerAd;

class AdStatusListener implements AdLoadListener {
	final PCPCollageActivity activity;

	AdStatusListener(PCPCollageActivity ac) {
		activity = ac;
	}

	@Override
	public void onAdImpression() {
	}

	@Override
	public void onAdClicked(BannerAd bannerAdView) {
	}

	@Override
	public void onAdFailed(String error) {
		activity.adEnabled = false;
	}

	@Override
	public void onAdLoaded(BannerAd ad) {
		activity.adEnabled = true;
		activity.bannerAd = ad;
	}

	@Override
	public void onAdClosed(BannerAd bannerAdView) {
	}

}
