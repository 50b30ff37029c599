/*
 * Receives the makeup zip download's progress and success. Progress goes straight to the makeup
 * listener. Success moves unzipping onto the background executor through DownloadSuccessRunnable,
 * which reads zipPath and materialDir from here.
 */
package prinetro.photogrid.photocollage.res.material.makeup;

import prinetro.photogrid.photocollage.application.BackgroundExecutor;
import prinetro.photogrid.photocollage.res.material.download.IconDownloader;

class ZipDownloadListener extends IconDownloader.DownloadCallback {
    final String materialDir;
    final StickerDownloadTask task;
    final String zipPath;

    ZipDownloadListener(StickerDownloadTask task, String zipPath, String materialDir) {
        this.task = task;
        this.zipPath = zipPath;
        this.materialDir = materialDir;
    }

    @Override
    public void onSuccess() {
        // Unzipping runs as a separate background task rather than inside this callback.
        BackgroundExecutor.getExecutor().execute(new DownloadSuccessRunnable(this));
    }

    @Override
    public void onProgress(int progress, int total) {
        MakeupManager.MakeupDownloadListener listener = this.task.listener;
        if (listener != null) {
            listener.onProgress(progress, total);
        }

    }
}
