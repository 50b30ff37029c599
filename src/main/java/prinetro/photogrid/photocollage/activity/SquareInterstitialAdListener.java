package prinetro.photogrid.photocollage.activity;

import android.util.Log;

import adkit.core.api.AdLoader;
import adkit.core.api.AdSession;

/**
 * Keeps the loaded interstitial in the editor's adSession; an error leaves it empty.
 */
class SquareInterstitialAdListener implements AdLoader.Listener {
    final PCPSquareActivity activity;

    SquareInterstitialAdListener(PCPSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdSession session) {
        activity.adSession = session;
    }

    @Override
    public void onAdError(String error) {
        Log.i("adlog", "interstitial ad onAdError s:" + error);
        activity.adSession = null;
    }
}
