/*
 * Handles the exit confirmation dialog. Confirming increments a rollout counter, shows the
 * interstitial if one has loaded, and finishes the activity. Cancelling does nothing, so the user
 * stays on the screen.
 */
package prinetro.photogrid.photocollage.activity.free;

import ads.sdk.core.AdManager;
import prinetro.photogrid.photocollage.activity.ActivityDialogHelper;
import prinetro.photogrid.photocollage.application.PhotoCollageProApplication;
import prinetro.photogrid.photocollage.util.AnalyticsEventKeys;
import prinetro.photogrid.photocollage.util.RolloutUtils;

class ExitConfirmCallback implements ActivityDialogHelper.ConfirmCallback {
    final PCPFreeCollageActivityPCP activity;
    
    ExitConfirmCallback(PCPFreeCollageActivityPCP activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        RolloutUtils.incrementCounter(PhotoCollageProApplication.getAppContext(), AnalyticsEventKeys.COUNTER_GROUP, AnalyticsEventKeys.COUNTER_NAME);
        // show the preloaded interstitial before leaving
        if (activity.interstitialReady) {
            // interstitialReady and interstitialAd are set by InterstitialAdListener when the ad
            // loads.
            AdManager.showInterstitial(activity.interstitialAd);
        }
        // The activity finishes whether or not an ad was shown.
        activity.finish();
    }

    @Override
    public void cancel() {
    }
}
