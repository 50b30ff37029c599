/*
 * Handles taps on the page list. It selects the tapped page on the owner and reloads the sticker
 * adapter for the selected group and page size. It then formats pageTextFormat with the owner's
 * currentPage and pageCount and shows the result in the page label.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker;

import android.view.View;
import android.widget.AdapterView;

class StickerBarPageClickListener implements AdapterView.OnItemClickListener {
    final StickerNewBarView owner;

    StickerBarPageClickListener(StickerNewBarView stickerNewBarView) {
        this.owner = stickerNewBarView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.owner.selectPage(position);
        owner.stickerAdapter.update(owner.selectedGroup, this.owner.itemsPerPage);
        owner.pageText = String.format(this.owner.pageTextFormat, owner.currentPage, owner.pageCount);
        owner.pageTextView.setText(owner.pageText);
    }
}
