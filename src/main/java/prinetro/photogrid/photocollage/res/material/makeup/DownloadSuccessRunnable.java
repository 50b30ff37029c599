/*
 * Unzips a downloaded makeup zip into its material directory off the main thread, then hands
 * completion to the main thread.
 */
package prinetro.photogrid.photocollage.res.material.makeup;

import prinetro.photogrid.photocollage.application.BackgroundExecutor;
import prinetro.photogrid.photocollage.unzip.ZipUtils;

class DownloadSuccessRunnable implements Runnable {
    final ZipDownloadListener task;

    DownloadSuccessRunnable(ZipDownloadListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        ZipDownloadListener zipListener = this.task;
        ZipUtils.unzip(zipListener.zipPath, zipListener.materialDir);
        zipListener = this.task;
        // deleteSubdirs runs on the unzipped directory before ApplyCompleteRunnable is posted, so
        // completion follows both steps.
        zipListener.task.manager.deleteSubdirs(zipListener.materialDir);
        BackgroundExecutor.MainThreadExecutor.getInstance().execute(new ApplyCompleteRunnable(this));
    }
}
