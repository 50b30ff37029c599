/*
 * Tracks the interstitial ad's load state on PCPFreeCollageActivityPCP. ExitConfirmCallback reads
 * interstitialReady and interstitialAd when the user confirms leaving.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.util.Log;

import ads.sdk.core.InterstitialListener;
import ads.sdk.core.LoadedAd;

class InterstitialAdListener implements InterstitialListener {
    
    final PCPFreeCollageActivityPCP activity;
    
    InterstitialAdListener(PCPFreeCollageActivityPCP activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(LoadedAd ad) {
    }

    @Override
    public void onAdError(String error) {
        // A failed request clears the ready flag, so the exit path skips showing an ad.
        Log.i("adtrace", "showBackInAd  onAdError:" + error);
        // 请求广告失败，设非加载状态
        activity.interstitialReady = false;
    }

    @Override
    public void onAdLoaded(LoadedAd ad) {
        // 设为已加载状态
        activity.interstitialReady = true;
        // 保存广告
        activity.interstitialAd = ad;
    }

    /**
     * Click, close and impression events change no state.
     */
    @Override
    public void onAdClosed(LoadedAd ad) {
    }

    @Override
    public void onAdImpression() {
    }
}
