/*
 * Forwards a tap in a sticker page's grid to VerStickerView.addSticker. The panel is paired with
 * the page adapter that owns the grid, so the tapped position resolves against that page's own
 * stickers.
 */
package prinetro.photogrid.photocollage.stickervertical;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the tapped sticker of a page to the panel's listener.
 */
class GridPageItemClickListener implements AdapterView.OnItemClickListener {
    final VerStickerView stickerView;
    final StickerGridAdapter pageAdapter;

    GridPageItemClickListener(VerStickerView stickerView, StickerGridAdapter pageAdapter) {
        this.stickerView = stickerView;
        this.pageAdapter = pageAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VerStickerView.addSticker(stickerView, pageAdapter.getItem(position));
    }
}
