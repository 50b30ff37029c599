/*
 * Finishes a background file download started by BackgroundJsonHandler and reads all of its state
 * through that handler. On success it records the saved path in preferences under the handler's
 * file name. If the template still shows the requested background, it then decodes the file and
 * passes the bitmap to the handler's load callback. On failure it shows a toast and forwards the
 * exception.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import prinetro.photogrid.photocollage.base.common.util.PrefsHelper;
import prinetro.photogrid.photocollage.insta.lib.onlineImage.ImageDownloader;

class BackgroundDownloadCallback implements ImageDownloader.FileDownloadCallback
{
    final BackgroundJsonHandler responseHandler;
    
    BackgroundDownloadCallback(final BackgroundJsonHandler responseHandler) {
        this.responseHandler = responseHandler;
    }
    
    @Override
    public void onFailed(final Exception ex) {
        // With no load callback there is nobody to notify, so the toast is skipped as well.
        if (this.responseHandler.downloadCallback != null) {
            Toast.makeText(this.responseHandler.templateView.getContext(), "Fail to download!", Toast.LENGTH_LONG).show();
            this.responseHandler.downloadCallback.onFailed(ex);
        }
    }

    @Override
    public void onDownloaded(final String s) {
        // The path is stored before the check below, so it is recorded even when the downloaded
        // image is not applied.
        PrefsHelper.putString(this.responseHandler.templateView.context, "PicsJoinBg", this.responseHandler.fileName, s);
        // Only apply the file if the requested background is still the current one
        if (this.responseHandler.downloadCallback != null && this.responseHandler.templateView.currentBackgroundRes.getBackgroundId() == this.responseHandler.backgroundRes.getBackgroundId()) {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded, and that null
            // is passed on unchanged.
            final Bitmap decodeFile = BitmapFactory.decodeFile(s);
            this.responseHandler.downloadCallback.onLoaded(decodeFile);
        }
    }
}
