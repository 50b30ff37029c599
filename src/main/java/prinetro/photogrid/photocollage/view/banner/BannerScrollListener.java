package prinetro.photogrid.photocollage.view.banner;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

class BannerScrollListener extends RecyclerView.OnScrollListener {
    final BannerLayout banner;

    BannerScrollListener(BannerLayout banner) {
        this.banner = banner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        int width = banner.adapter.getRealCount();
        Log.d("xxx", "onScrollStateChanged");
        // Every state change resets currentPosition to the real count, which keeps the auto-play
        // check true.
        if (banner.currentPosition != width) {
            banner.currentPosition = width;
        }

        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            banner.setPlaying(true);
        }
        banner.refreshIndicator();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Any horizontal movement pauses auto-play; reaching idle resumes it.
        if (dx != 0) {
            banner.setPlaying(false);
        }
    }
}
