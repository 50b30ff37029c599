/*
 * Handles the end of a sticker zip download on the main thread. It marks the zip part as ready,
 * and if the icon part has already finished, it clears both flags, appends the group to the
 * sticker config and tells the caller's callback.
 */
package prinetro.photogrid.photocollage.res.material.sticker2;

class DownloadCompleteTask implements Runnable {
    final ZipExtractTask owner;

    DownloadCompleteTask(ZipExtractTask task) {
        super();
        owner = task;
    }

    @Override
    public void run() {
        // The owner chain runs from ZipExtractTask to ZipDownloadCallback to StickerDownloadTask
        // to StickerConfigCache, so this writes the cache's shared zipReady flag.
        owner.owner.owner.owner.zipReady = true;
        if (owner.owner.owner.owner.iconReady) {
            // Both flags are reset before appending so the next download starts from false/false
            // and cannot complete on a leftover flag.
            owner.owner.owner.owner.zipReady = false;
            owner.owner.owner.owner.iconReady = false;
            owner.owner.owner.owner.appendToConfig();
            StickerConfigCache.StickerDownloadCallback notifyDownloadCompleteTask = owner.owner.owner.callback;

            if (notifyDownloadCompleteTask != null) {
                notifyDownloadCompleteTask.onComplete();
            }
        }
    }
}
