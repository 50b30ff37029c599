/*
 * Autoplay callback for RecyclerViewBannerBase: each matching message advances currentPosition by
 * one without wrapping, smooth-scrolls there, refreshes the indicator and schedules the next
 * message after autoPlayInterval.
 */
package prinetro.photogrid.photocollage.view.banner;

import android.os.Handler;
import android.os.Message;

class RecyclerAutoPlayHandler implements Handler.Callback {
    final RecyclerViewBannerBase banner;

    RecyclerAutoPlayHandler(RecyclerViewBannerBase banner) {
        this.banner = banner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == banner.autoPlayMessage) {
            banner.recyclerView.smoothScrollToPosition(++banner.currentPosition);
            banner.refreshIndicator();
            banner.autoPlayHandler.sendEmptyMessageDelayed(banner.autoPlayMessage, banner.autoPlayInterval);
        }
        return false;
    }
}
