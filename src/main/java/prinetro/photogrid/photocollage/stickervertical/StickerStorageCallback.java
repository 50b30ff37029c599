/*
 * Completes a StickerDataSource reload when StickerConfigCache reports back. On success the
 * bundled asset groups come first, then stored groups sorted by recent use, then recommended
 * groups still to download; on error the stored groups are skipped. Either way the listener, when
 * present, is told once at the end.
 */
package prinetro.photogrid.photocollage.stickervertical;

import android.content.Context;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.res.material.sticker2.MaterialItem;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerConfigCache;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerStoreHistory;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;

import java.util.Iterator;
import java.util.List;

class StickerStorageCallback implements StickerConfigCache.StickerLoadCallback {
    final StickerDataSource owner;
    final Context context;
    final StickerDataSource.DataReadyListener listener;

    StickerStorageCallback(StickerDataSource owner, Context context, StickerDataSource.DataReadyListener listener) {
        this.owner = owner;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onLoaded(List<MaterialItem> stickerGroups) {
        owner.parseStickers(context);

        // Sorts in place before any item is created, since createSticker hands out start pages in
        // creation order.
        StickerStoreHistory.getInstance().sortByRecent(this.context, stickerGroups);
        Iterator iterator = stickerGroups.iterator();

        while (iterator.hasNext()) {
            MaterialItem sg = (MaterialItem) iterator.next();
            // A missing path array becomes empty, giving a zero-sticker, zero-page group and
            // avoiding a null on the length read below.
            if (sg.getStickerPaths() == null) {
                sg.setStickerPaths(new String[0]);
            }

            // Icon and preview are the file inside the group folder; the sticker count, and so the
            // page count, comes from the number of stored paths.
            StickerItem item = owner.createSticker(sg.getName(),
                    sg.getFolder() + sg.getFileName(), sg.getFolder() + sg.getFileName(), "",
                    0, sg.getStickerPaths().length, 0, false, false,
                    BMWBRes.LocationType.CACHE);
            item.setStickerPaths(sg.getStickerPaths());
            item.setFolder(sg.getMaterial());
            item.setOrder(sg.getOrder());
            // Appended to the owner's list directly, after the asset groups.
            owner.stickers.add(item);
        }

        owner.loadGroups();
        if (listener != null) {
            listener.onDataReady();
        }
    }

    @Override
    public void error() {

        owner.parseStickers(context);
        owner.loadGroups();
        if (listener != null) {
            listener.onDataReady();
        }
    }
}
