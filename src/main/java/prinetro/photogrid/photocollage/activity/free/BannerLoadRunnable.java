package prinetro.photogrid.photocollage.activity.free;

/**
 * Started on its own thread once banners are allowed; it has the banner container shown on the
 * main thread.
 */
class BannerLoadRunnable implements Runnable {
    final PCPFreeCollageActivityPCP activity;

    BannerLoadRunnable(PCPFreeCollageActivityPCP activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ShowBannerRunnable(this));
    }
}
