/*
 * Completion listener that ScanSaveCallback passes to MediaScannerConnection.scanFile; it keeps
 * that callback as owner.
 */
package prinetro.photogrid.photocollage.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final ScanSaveCallback owner;

    MediaScanListener(ScanSaveCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
