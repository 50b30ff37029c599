package prinetro.photogrid.photocollage.stickervertical;

import android.view.View;
import android.widget.AdapterView;

import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerGroupManager;

/**
 * A tapped group of the strip: the pager goes to its first page; a group of the server not
 * downloaded yet is handed to the listener, which opens it.
 */
class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final VerStickerView stickerView;

    StickerItemClickListener(VerStickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        stickerView.adapter.setSelected(position);
        stickerView.scrollToItem(position, false);
        StickerItem item = stickerView.adapter.getItem(position);
        if (item.isNewlyAdded() && stickerView.listener != null) {
            for (PCPStickerGroup group : StickerGroupManager.getInstance().getRecGroups()) {
                if (group.getName().equals(item.getName())) {
                    stickerView.listener.onGroupSelected(group);
                    return;
                }
            }
        }
    }
}
