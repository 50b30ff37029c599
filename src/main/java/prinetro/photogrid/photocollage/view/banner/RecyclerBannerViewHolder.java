/*
 * View holder for RecyclerViewBannerBase's adapter, keeping a reference to the adapter that
 * created it next to the item view.
 */
package prinetro.photogrid.photocollage.view.banner;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class RecyclerBannerViewHolder extends RecyclerView.ViewHolder {
    final RecyclerViewBannerBase.RecyclerBannerAdapter adapter;

    RecyclerBannerViewHolder(RecyclerViewBannerBase.RecyclerBannerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
