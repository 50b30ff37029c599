/*
 * Interstitial callbacks for the pattern screen's back ad. A successful load stores the ad
 * instance and sets backAdLoaded, which PatternExitListener checks before showing the ad on exit.
 */
package prinetro.photogrid.photocollage.activity.pattern;

import android.util.Log;

import ads.sdk.core.AdInstance;
import ads.sdk.core.InterstitialAdListener;

class PatternBackInterstitialAdListener implements InterstitialAdListener {

	final PCPPatternMainActivity patternActivity;

	PatternBackInterstitialAdListener(PCPPatternMainActivity patternMainActivityNew){
		this.patternActivity = patternMainActivityNew;
	}

	@Override
	public void onAdStart(AdInstance exitInterstitialAd) {

	}

	@Override
	public void onAdError(String s) {
		Log.i("adlog", "showBackInAd  onAdError:" + s);
		// With the flag false, confirming exit just finishes without an ad.
		patternActivity.backAdLoaded = false;
	}

	@Override
	public void onAdImpression() {
	}

	@Override
	public void onAdLoaded(AdInstance backInterstitialAd) {
		patternActivity.backAdLoaded = true;
		// The flag and the instance are set together, so the exit path finds the ad whenever the
		// flag is true.
		patternActivity.backInterstitialAd = backInterstitialAd;

	}

	@Override
	public void onAdClose(AdInstance exitInterstitialAd) {

	}
}
