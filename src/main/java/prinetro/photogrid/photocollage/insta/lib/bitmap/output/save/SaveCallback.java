package prinetro.photogrid.photocollage.insta.lib.bitmap.output.save;

import android.net.Uri;

/**
 * Told where a picture was saved, or why saving it failed.
 */
public interface SaveCallback {
    void onSaveSuccess(String path, Uri uri);

    void onSaveError(Exception e);
}
