/*
 * Runs on the main thread once the makeup zip has been unzipped, and joins the zip and icon
 * downloads through the manager's two shared flags.
 */
package prinetro.photogrid.photocollage.res.material.makeup;

class ApplyCompleteRunnable implements Runnable {
    final DownloadSuccessRunnable download;

    ApplyCompleteRunnable(DownloadSuccessRunnable download) {
        this.download = download;
    }

    // Finishes only when the icon download is done too
    @Override
    public void run() {
        this.download.task.task.manager.zipReady = true;
        // Whichever of this and IconDownloadListener runs second sees the other flag set. It
        // clears both flags so the next download starts from false, saves the config and reports
        // completion.
        if (this.download.task.task.manager.iconReady) {
            this.download.task.task.manager.zipReady = false;
            this.download.task.task.manager.iconReady = false;
            this.download.task.task.manager.saveConfig();
            MakeupManager.MakeupDownloadListener listener = this.download.task.task.listener;
            if (listener != null) {
                listener.onComplete();
            }
        }

    }
}
