/*
 * Handles taps on the sticker group list. It looks up the tapped StickerItem and sets the owner's
 * sticker mode from its location type: ONLINE for online groups, STICKERALL for the rest. It then
 * attaches the sticker adapter to the grid and calls showBar(false). The exception is a locked
 * online group that has no entry in the sticker store while the manager can download. There, a
 * StickerLoadCallback is registered with the manager and the method returns without touching the
 * grid.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import prinetro.photogrid.photocollage.base.common.util.PrefsHelper;
import prinetro.photogrid.photocollage.online.sticker.download.StickerKeys;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerManager;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerModeManager;

class StickerBarItemClickListener implements AdapterView.OnItemClickListener {
    final StickerNewBarView barView;

    StickerBarItemClickListener(StickerNewBarView view) {
        this.barView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The cast requires the group adapter to hold a StickerItem at every position.
        StickerItem item = (StickerItem) barView.groupAdapter.getItem(position);
        if (item.getLocationType() == BMWBRes.LocationType.ONLINE) {
            // The application context is passed, so if this call creates the singleton, the
            // manager keeps that context.
            StickerManager manager = StickerManager.getInstance(barView.context.getApplicationContext());
            // Locked groups that are not downloaded yet wait for the download before being shown
            if (item.isLocked() && PrefsHelper.getString(barView.context, StickerKeys.STORE_NAME, item.getName()) == null) {
                // The cast requires the bar's context to be an Activity. When downloading is not
                // possible, the locked group falls through and is shown like any other online
                // group.
                if (manager.canDownload((Activity) barView.context)) {
                    // The callback holds this listener, the item and its position, so the
                    // selection can be finished once it is invoked.
                    manager.setListener(new StickerLoadCallback(this, item, position));
                    return;
                }
            }

            barView.stickerMode = StickerModeManager.StickerMode.ONLINE;
            barView.setStickerMode(item);
        } else {
            // Only non-online groups refresh the sticker adapter here, using the selected group
            // and the items-per-page count.
            barView.stickerMode = StickerModeManager.StickerMode.STICKERALL;
            barView.setStickerMode(item);
            barView.stickerAdapter.update(barView.selectedGroup, barView.itemsPerPage);
        }
        barView.stickerGridView.setAdapter(barView.stickerAdapter);
        barView.showBar(false);
    }
}
