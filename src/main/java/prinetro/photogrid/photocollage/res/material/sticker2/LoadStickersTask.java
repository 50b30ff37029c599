/*
 * Runs StickerConfigCache.loadStickers on a background executor thread; loadStickers then posts
 * the outcome to the given callback on the main thread.
 */
package prinetro.photogrid.photocollage.res.material.sticker2;

class LoadStickersTask implements Runnable {
    final StickerConfigCache owner;
    final StickerConfigCache.StickerLoadCallback callback;

    LoadStickersTask(StickerConfigCache stickerConfigCache, StickerConfigCache.StickerLoadCallback stickerLoadCallback) {
        super();
        owner = stickerConfigCache;
        callback = stickerLoadCallback;
    }

    @Override
    public void run() {
        owner.loadStickers(callback);
    }
}
