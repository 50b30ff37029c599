/*
 * Wraps a SaveCallback. On either outcome it first calls SaveHelper.finishSave and then forwards
 * to the delegate. On success with scanning enabled, it also asks the media scanner to index path
 * before forwarding.
 */
package prinetro.photogrid.photocollage.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import prinetro.photogrid.photocollage.insta.lib.bitmap.output.save.SaveCallback;
import prinetro.photogrid.photocollage.insta.lib.bitmap.output.save.SaveHelper;

final class ScanSaveCallback implements SaveCallback {
    final boolean scanEnabled;
    final Context context;
    final String path;
    final SaveCallback delegate;

    ScanSaveCallback(SaveCallback delegate, boolean scanEnabled, Context context, String path) {
        this.delegate = delegate;
        this.scanEnabled = scanEnabled;
        this.context = context;
        this.path = path;
    }

    @Override
    public void onSaveError(Exception exception) {
        SaveHelper.finishSave();
        // A null delegate just drops the error after finishSave.
        if(this.delegate != null) {
            this.delegate.onSaveError(exception);
        }

    }

    @Override
    public void onSaveSuccess(String savedPath, Uri uri) {
        SaveHelper.finishSave();
        if(this.delegate != null) {
            // Scanning happens only when a delegate exists, and the file scanned is the
            // constructor's path rather than savedPath.
            if(scanEnabled) {
                MediaScannerConnection.scanFile(this.context, new String[]{this.path}, null, new MediaScanListener(this));
            }

            this.delegate.onSaveSuccess(savedPath, uri);
        }
    }

}
