/*
 * Posted by loadStickers when the config file has no content; it calls the load callback's error()
 * on the main thread.
 */
package prinetro.photogrid.photocollage.res.material.sticker2;

class NotifyErrorTask2 implements Runnable {
    final StickerConfigCache owner;
    final StickerConfigCache.StickerLoadCallback callback;

    NotifyErrorTask2(StickerConfigCache stickerConfigCache, StickerConfigCache.StickerLoadCallback stickerLoadCallback) {
        super();
        owner = stickerConfigCache;
        callback = stickerLoadCallback;
    }

    @Override
    public void run() {
        callback.error();
    }
}
