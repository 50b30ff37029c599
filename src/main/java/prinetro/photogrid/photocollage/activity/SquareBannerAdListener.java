package prinetro.photogrid.photocollage.activity;

import android.util.Log;
import android.view.View;

import adkit.core.api.AdLoader;
import adkit.core.api.AdSession;
import prinetro.photogird.photocollage.R;

/**
 * A loaded banner opens the banner area under the picture; without one the area stays as it is.
 */
class SquareBannerAdListener implements AdLoader.Listener {
    final PCPSquareActivity activity;

    SquareBannerAdListener(PCPSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdSession session) {
        Log.i("adlog", "banner ad load");
        activity.bannerReady = true;
        activity.findViewById(R.id.ya).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdError(String error) {
        Log.i("adlog", "banner ad onAdError s:" + error);
    }
}
