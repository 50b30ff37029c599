/*
 * Handles a successful icon download, mirroring DownloadCompleteTask. It sets iconReady on the
 * StickerConfigCache, and if the zip part has already finished, it resets both flags, appends the
 * group to the config and reports completion.
 */
package prinetro.photogrid.photocollage.res.material.sticker2;

import prinetro.photogrid.photocollage.res.material.download.IconDownloader;

class IconDownloadCallback extends IconDownloader.DownloadCallback {
    final StickerDownloadTask owner;

    IconDownloadCallback(StickerDownloadTask task) {
        super();
        owner = task;
    }

    @Override
    public void onSuccess() {
        // owner.owner is the StickerConfigCache whose flags and selectedGroup this download shares
        // with the zip path.
        owner.owner.iconReady = true;
        if (owner.owner.zipReady) {
            owner.owner.zipReady = false;
            owner.owner.iconReady = false;
            owner.owner.appendToConfig();
            StickerConfigCache.StickerDownloadCallback callback = owner.callback;
            if (callback != null) {
                callback.onComplete();
            }
        }
    }
}
