/*
 * Marks the makeup icon as downloaded and finishes the download if the zip side has already
 * finished.
 */
package prinetro.photogrid.photocollage.res.material.makeup;

import prinetro.photogrid.photocollage.res.material.download.IconDownloader;

class IconDownloadListener extends IconDownloader.DownloadCallback {
    final StickerDownloadTask task;

    IconDownloadListener(StickerDownloadTask task) {
        this.task = task;
    }

    // Finishes only when the zip has been downloaded too
    @Override
    public void onSuccess() {
        this.task.manager.iconReady = true;
        // If the icon finishes first, zipReady is still false here and completion waits for
        // ApplyCompleteRunnable. If it finishes last, this call saves the config and calls
        // onComplete.
        if (this.task.manager.zipReady) {
            this.task.manager.zipReady = false;
            this.task.manager.iconReady = false;
            this.task.manager.saveConfig();
            MakeupManager.MakeupDownloadListener listener = this.task.listener;
            if (listener != null) {
                listener.onComplete();
            }
        }

    }
}
