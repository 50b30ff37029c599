/*
 * Posted by loadStickers after a successful parse. It hands the callback the cache's own stickers
 * list, so a later load that clears and refills it changes what the callback holds.
 */
package prinetro.photogrid.photocollage.res.material.sticker2;

class NotifyLoadedTask implements Runnable {
    final StickerConfigCache owner;
    final StickerConfigCache.StickerLoadCallback callback;

    NotifyLoadedTask(StickerConfigCache stickerConfigCache, StickerConfigCache.StickerLoadCallback stickerLoadCallback) {
        super();
        owner = stickerConfigCache;
        callback = stickerLoadCallback;
    }

    @Override
    public void run() {
        // The callback is non-null here because loadStickers creates this task only after checking
        // for null.
        callback.onLoaded(owner.stickers);
    }
}
