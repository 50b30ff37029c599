package prinetro.photogrid.photocollage.res.material.sticker2;

/**
 * Posts a zip setup, download start or icon download failure to the caller's callback on the
 * main thread. The callback may be null.
 */
class DownloadErrorTask implements Runnable {
    final StickerDownloadTask owner;

    DownloadErrorTask(StickerDownloadTask task) {
        super();
        owner = task;
    }

    @Override
    public void run() {
        StickerConfigCache.StickerDownloadCallback callback = owner.callback;
        if (callback != null) {
            callback.error();
        }
    }
}
