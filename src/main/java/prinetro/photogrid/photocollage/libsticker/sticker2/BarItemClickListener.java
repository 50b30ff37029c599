/*
 * On a group list tap, highlights that group in the adapter and moves the pager to the page with
 * the same index, which assumes group and page indices match.
 */
package prinetro.photogrid.photocollage.libsticker.sticker2;

import android.view.View;
import android.widget.AdapterView;

class BarItemClickListener implements AdapterView.OnItemClickListener {
    final BMLibStickerBarView barView;

    BarItemClickListener(BMLibStickerBarView barView) {
        this.barView = barView;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        barView.adapter.setSelectedPosition(i);
        barView.stickerPager.setCurrentItem(i);
    }
}
