/*
 * Click listener for one banner card that passes the card's list index to the adapter's callback,
 * read at click time and skipped when null.
 */
package prinetro.photogrid.photocollage.view.banner;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final HomeBannerAdapter adapter;
    final int position;

    ItemClickListener(HomeBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
