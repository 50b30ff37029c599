/*
 * Item click handler for the group list. It looks up the tapped row's group in the adapter by
 * position and hands it to the sticker view's onGroupItemSelected.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical;

import android.view.View;
import android.widget.AdapterView;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final PCPVerStickerView stickerView;
    final StickerGroupAdapter adapter;

    GroupItemClickListener(PCPVerStickerView stickerView, StickerGroupAdapter stickerGroupAdapter) {
        this.stickerView = stickerView;
        this.adapter = stickerGroupAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.stickerView.onGroupItemSelected(this.adapter.getItem(position));
    }
}
