package prinetro.photogrid.photocollage.collage.activity;

/**
 * Runs off the main thread while banners are enabled: once a banner has loaded, the ad frame is
 * shown on the main thread.
 */
class BannerCheckTask implements Runnable {
    final PCPCollageActivity activity;

    BannerCheckTask(PCPCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.hasLoadedBanner) {
            activity.runOnUiThread(new AdLayoutShowTask(this));
        }
    }
}
