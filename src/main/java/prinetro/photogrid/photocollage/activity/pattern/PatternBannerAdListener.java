/*
 * Banner ad callbacks for the pattern screen. When a banner loads, its view is added to the
 * container R.id.a_ and the container is made visible.
 */
package prinetro.photogrid.photocollage.activity.pattern;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import ads.sdk.core.AdInstance;
import ads.sdk.core.AdManager;
import ads.sdk.core.BannerAdListener;
import prinetro.photogird.photocollage.R;

class PatternBannerAdListener implements BannerAdListener {

	final PCPPatternMainActivity patternActivity;

	PatternBannerAdListener(PCPPatternMainActivity mainActivity){
		this.patternActivity = mainActivity;
	}

	@Override
	public void onBannerStart(AdInstance i) {
	}

	@Override
	public void onBannerError(String s) {
		// Errors are only logged; there is no retry, and the container keeps its current
		// visibility.
		Log.i("adlog", "banner ad onAdError s:" + s);
	}

	@Override
	public void onBannerLoaded(AdInstance i) {
		Log.i("adlog", "banner ad load");
		// The container comes from the activity's layout, so this touches views and has to run on
		// the main thread.
		FrameLayout bannerContainer = (FrameLayout) patternActivity.findViewById(R.id.a_);
		View bannerView = AdManager.getBannerView(i);
		bannerContainer.addView(bannerView);
		bannerContainer.setVisibility(View.VISIBLE);
	}
}
