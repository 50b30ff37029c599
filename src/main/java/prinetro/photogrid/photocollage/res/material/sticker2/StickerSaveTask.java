/*
 * Runs StickerConfigCache.removeSticker as the task that removeStickerAsync queues, so file
 * deletion and the config rewrite happen on that executor.
 */
package prinetro.photogrid.photocollage.res.material.sticker2;

class StickerSaveTask implements Runnable {
    final StickerConfigCache owner;

    StickerSaveTask(StickerConfigCache stickerConfigCache) {
        super();
        owner = stickerConfigCache;
    }

    @Override
    public void run() {
        owner.removeSticker();
    }
}
