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
            // Advances only when currentPosition equals the real item count; each step then
            // schedules the next message.
            if (bannerLayout.currentPosition == bannerLayout.adapter.getRealCount()) {
                bannerLayout.currentPosition = bannerLayout.currentPosition + 1;
                bannerLayout.recyclerView.smoothScrollToPosition(bannerLayout.currentPosition);
                bannerLayout.autoPlayHandler.sendEmptyMessageDelayed(bannerLayout.autoPlayMessage, bannerLayout.autoPlayInterval);
                bannerLayout.refreshIndicator();
            }


        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
