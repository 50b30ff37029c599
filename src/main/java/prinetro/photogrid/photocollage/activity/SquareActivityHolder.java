package prinetro.photogrid.photocollage.activity;

import android.view.View;

import prinetro.photogird.photocollage.R;

/**
 * Runs off the main thread while banners are enabled: once a banner has loaded, its area is shown
 * on the main thread.
 */
class SquareActivityHolder implements Runnable {
    final PCPSquareActivity activity;

    SquareActivityHolder(PCPSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.bannerReady) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.findViewById(R.id.ya).setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
