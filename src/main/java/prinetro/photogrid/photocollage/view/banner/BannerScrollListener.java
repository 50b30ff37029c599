/*
 * Scroll listener that keeps BannerLayout's current position in step with the card at the centre
 * of the list, and switches autoplay through setPlaying. Any horizontal movement, including the
 * banner's own smooth scrolls, calls setPlaying(false), and reaching the idle state calls
 * setPlaying(true).
 */
package prinetro.photogrid.photocollage.view.banner;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

class BannerScrollListener extends RecyclerView.OnScrollListener {
    final BannerLayout banner;

    BannerScrollListener(BannerLayout banner) {
        this.banner = banner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        // The card at the centre is the current one, also after the user's drag.
        View centre = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2f, recyclerView.getHeight() / 2f);
        // If no child lies under the centre point, the stored position is kept.
        int position = centre == null ? banner.currentPosition : recyclerView.getChildAdapterPosition(centre);
        Log.d("xxx", "onScrollStateChanged");
        if (banner.currentPosition != position) {
            banner.currentPosition = position;
        }

        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            banner.setPlaying(true);
        }
        // The indicator is refreshed on every state change, not only at idle, so it also follows
        // the drag and settle steps.
        banner.refreshIndicator();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx != 0) {
            banner.setPlaying(false);
        }
    }
}
