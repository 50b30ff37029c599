/*
 * Runs when StickerConfigCache finishes loading the server's sticker groups, and builds the
 * owner's list of items from them. On success it first calls parseOnlineStickers on the owner,
 * sorts the loaded groups by recent use through StickerStoreHistory, and appends one CACHE item
 * for each group. On error it skips the server groups but still calls parseOnlineStickers. Both
 * outcomes end in finish, which adds the local groups and then tells the callback that loading is
 * done.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical;

import android.content.Context;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;
import prinetro.photogrid.photocollage.res.material.sticker2.MaterialItem;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerConfigCache;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerStoreHistory;

import java.util.List;

/**
 * Fills the data source in page order: the groups of the sticker JSON, the downloaded groups by
 * recent use, then the server's groups not downloaded yet.
 */
class GroupLoadCallback implements StickerConfigCache.StickerLoadCallback {
    final StickerDataSource owner;
    final Context context;
    final StickerDataSource.LoadCallback callback;

    GroupLoadCallback(StickerDataSource owner, Context context, StickerDataSource.LoadCallback callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onLoaded(List<MaterialItem> groups) {
        // This runs before the loop, so its items come ahead of the server groups appended below.
        owner.parseOnlineStickers(context);
        StickerStoreHistory.getInstance().sortByRecent(context, groups);
        for (MaterialItem group : groups) {
            // A group with no sticker paths counts as zero stickers, instead of failing when its
            // length is read.
            String[] files = group.getStickerPaths() != null ? group.getStickerPaths() : new String[0];
            // The icon path is the group's path joined to its icon name with nothing between them,
            // and the sticker count is the number of files.
            StickerItem item = owner.createItem(group.getName(), group.getPath() + group.getIcon(), group.getPath(),
                    group.getMaterial(), 0, files.length, 0, false, false, BMWBRes.LocationType.CACHE);
            item.setStickerPaths(files);
            owner.items.add(item);
        }
        finish();
    }

    @Override
    public void error() {
        owner.parseOnlineStickers(context);
        finish();
    }

    /**
     * The only step shared by both outcomes: local groups are added after everything else, and the
     * callback is told only once the list is complete.
     */
    private void finish() {
        owner.addLocalGroups();
        if (callback != null) {
            callback.onLoaded();
        }
    }
}
