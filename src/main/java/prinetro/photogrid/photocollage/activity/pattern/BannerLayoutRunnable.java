/*
 * Runnable that makes the pattern activity's banner container visible, reaching the activity
 * through the preloader it was built with.
 */
package prinetro.photogrid.photocollage.activity.pattern;

import android.view.View;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;

class BannerLayoutRunnable implements Runnable {

	final BannerPreloadRunnable bannerPreloader;

	BannerLayoutRunnable(BannerPreloadRunnable bannerPreloadRunnable){
		this.bannerPreloader = bannerPreloadRunnable;
	}

	/**
	 * This changes a view, so it has to run on the main thread.
	 */
	@Override
	public void run() {
		((FrameLayout)bannerPreloader.patternActivity.findViewById(R.id.a_)).setVisibility(View.VISIBLE);
	}
}
