package prinetro.photogrid.photocollage.insta.lib.resource;

import android.graphics.Bitmap;

/**
 * Receives the bitmap a resource produced, for example a filtered thumbnail.
 */
public interface FilterResultListener {
    void onResult(Bitmap bitmap);
}
