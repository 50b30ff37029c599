package prinetro.photogrid.photocollage.res.material.makeup;

/**
 * Posted to the main thread when the zip download could not be started or the icon download failed.
 */
class NotifyErrorRunnable implements Runnable {
    final StickerDownloadTask task;

    NotifyErrorRunnable(StickerDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        MakeupManager.MakeupDownloadListener listener = this.task.listener;
        if (listener != null) {
            listener.error();
        }

    }
}
