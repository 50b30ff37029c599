/*
 * RecyclerView view holder for BannerLayout cards that keeps a reference to the adapter that
 * created it beside its item view.
 */
package prinetro.photogrid.photocollage.view.banner;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class BannerAdapterViewHolder extends RecyclerView.ViewHolder {
    final BannerLayout.BannerAdapter adapter;

    BannerAdapterViewHolder(BannerLayout.BannerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
