/*
 * Posted by loadStickers when the config text exists but is not valid sticker JSON; it calls the
 * load callback's error() on the main thread.
 */
package prinetro.photogrid.photocollage.res.material.sticker2;

class NotifyErrorTask implements Runnable {
    final StickerConfigCache owner;
    final StickerConfigCache.StickerLoadCallback callback;

    NotifyErrorTask(StickerConfigCache stickerConfigCache, StickerConfigCache.StickerLoadCallback stickerLoadCallback) {
        super();
        owner = stickerConfigCache;
        callback = stickerLoadCallback;
    }

    @Override
    public void run() {
        callback.error();
    }
}
