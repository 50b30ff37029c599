/*
 * Forwards both RecyclerView scroll callbacks unchanged to RecyclerViewBannerBase, where
 * handleScrollStateChanged and handleScrolled hold the banner's scroll handling.
 */
package prinetro.photogrid.photocollage.view.banner;

import android.support.v7.widget.RecyclerView;

class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    final RecyclerViewBannerBase banner;

    RecyclerScrollListener(RecyclerViewBannerBase banner) {
        this.banner = banner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        banner.handleScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        banner.handleScrolled(recyclerView, dx, dy);
    }
}
