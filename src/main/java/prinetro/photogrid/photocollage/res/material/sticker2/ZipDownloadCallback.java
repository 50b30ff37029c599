/*
 * Receives zip download events. Progress is passed unchanged to the caller's download callback,
 * and success queues a ZipExtractTask on the background executor with the zip and material paths
 * kept here.
 */
package prinetro.photogrid.photocollage.res.material.sticker2;

import prinetro.photogrid.photocollage.application.BackgroundExecutor;
import prinetro.photogrid.photocollage.res.material.download.IconDownloader;

class ZipDownloadCallback extends IconDownloader.DownloadCallback {
    final StickerDownloadTask owner;
    final String zipPath;
    final String materialPath;

    ZipDownloadCallback(StickerDownloadTask task, String zipPath, String materialPath) {
        super();
        owner = task;
        this.zipPath = zipPath;
        this.materialPath = materialPath;
    }

    @Override
    public void onSuccess() {
        // Extraction runs as its own background task.
        BackgroundExecutor.getExecutor().execute(new ZipExtractTask(this));
    }

    @Override
    public void onProgress(int current, int total) {
        StickerConfigCache.StickerDownloadCallback callback = owner.callback;
        if (callback != null) {
            callback.onProgress(current, total);
        }
    }
}
