package prinetro.photogrid.photocollage.view.banner;

import android.os.Handler;
import android.os.Message;

class BannerAutoPlayHandler implements Handler.Callback {
    final BannerLayout bannerLayout;

    BannerAutoPlayHandler(BannerLayout bannerLayout) {
        this.bannerLayout = bannerLayout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == bannerLayout.autoPlayMessage) {
            // Steps to the next card, back to the first after the last; each step then schedules
            // the next message.
            bannerLayout.currentPosition = bannerLayout.currentPosition + 1 < bannerLayout.adapter.getRealCount() ? bannerLayout.currentPosition + 1 : 0;
            bannerLayout.recyclerView.smoothScrollToPosition(bannerLayout.currentPosition);
            bannerLayout.autoPlayHandler.sendEmptyMessageDelayed(bannerLayout.autoPlayMessage, bannerLayout.autoPlayInterval);
            bannerLayout.refreshIndicator();


        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
