/*
 * Unzips the downloaded archive into the group's material folder and calls the cache's
 * deleteSubdirs on that folder. It then posts DownloadCompleteTask to the main thread, where the
 * zip-ready flag is set.
 */
package prinetro.photogrid.photocollage.res.material.sticker2;

import prinetro.photogrid.photocollage.application.BackgroundExecutor.MainThreadExecutor;
import prinetro.photogrid.photocollage.unzip.ZipUtils;

class ZipExtractTask implements Runnable {
    final ZipDownloadCallback owner;

    ZipExtractTask(ZipDownloadCallback callback) {
        super();
        owner = callback;
    }

    @Override
    public void run() {
        ZipUtils.unzip(owner.zipPath, owner.materialPath);
        // owner.owner.owner is the StickerConfigCache; this call runs only after unzipping has
        // returned.
        owner.owner.owner.deleteSubdirs(owner.materialPath);
        DownloadCompleteTask task = new DownloadCompleteTask(this);
        MainThreadExecutor.getInstance().execute(task);
    }
}
