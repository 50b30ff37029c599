/*
 * Exit confirmation for the pattern screen. Confirming increments a rollout counter, shows the
 * back interstitial if one has loaded, and finishes the activity. Cancel leaves the screen open.
 */
package prinetro.photogrid.photocollage.activity.pattern;

import android.content.Context;

import ads.sdk.core.AdManager;
import prinetro.photogrid.photocollage.activity.ActivityDialogHelper;
import prinetro.photogrid.photocollage.application.PhotoCollageProApplication;
import prinetro.photogrid.photocollage.util.RolloutKeys;
import prinetro.photogrid.photocollage.util.RolloutUtils;

class PatternExitListener implements ActivityDialogHelper.ConfirmCallback {

	final PCPPatternMainActivity patternActivity;

	PatternExitListener(PCPPatternMainActivity patternMainActivity){
		this.patternActivity = patternMainActivity;
	}

	@Override
	public void onConfirm() {
		Context context = PhotoCollageProApplication.getAppContext();
		RolloutUtils.incrementCounter(context,
				RolloutKeys.EVENT_ID,
				RolloutKeys.EVENT_LABEL);
		// backAdLoaded is set only together with backInterstitialAd, in the interstitial
		// listener's onAdLoaded.
		if (patternActivity.backAdLoaded) {
			AdManager.showInterstitial(patternActivity.backInterstitialAd);
		}
		// The activity finishes whether or not an ad was shown.
		patternActivity.finish();
	}

	@Override
	public void cancel() {
	}
}
