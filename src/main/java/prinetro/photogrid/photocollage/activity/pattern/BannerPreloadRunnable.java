package prinetro.photogrid.photocollage.activity.pattern;

/**
 * Runs on its own thread while banners are shown, and has the banner frame opened on the main
 * thread so its space is kept while the banner loads.
 */
class BannerPreloadRunnable implements Runnable {

	final PCPPatternMainActivity patternActivity;

	BannerPreloadRunnable(PCPPatternMainActivity patternMainActivity){
		this.patternActivity = patternMainActivity;
	}

	@Override
	public void run() {
		patternActivity.handler.post(new BannerLayoutRunnable(this));
	}
}
