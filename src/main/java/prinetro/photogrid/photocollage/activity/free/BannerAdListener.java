/*
 * Banner ad callbacks for the free-collage screen. A loaded ad's view is put into the ad
 * container, which is then shown. Errors are only logged and clicks are ignored.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import ads.sdk.core.AdManager;
import ads.sdk.core.BannerListener;
import ads.sdk.core.LoadedAd;
import prinetro.photogird.photocollage.R;

class BannerAdListener implements BannerListener {
    final PCPFreeCollageActivityPCP activity;
    
    BannerAdListener(PCPFreeCollageActivityPCP activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAdClicked(LoadedAd ad) {

    }
    @Override
    public void onAdError(String s) {
        Log.i("adtrace", "banner ad onAdError s:" + s);
    }
    @Override
    public void onAdLoaded(LoadedAd ad) {
        Log.i("adtrace", "banner ad load");
        // The view from AdManager goes into container a_, and the container is made visible only
        // after it has that content.
        FrameLayout adLayout = (FrameLayout)activity.findViewById(R.id.a_);
        adLayout.addView(AdManager.getBannerView(ad));
        adLayout.setVisibility(View.VISIBLE);
    }
}
