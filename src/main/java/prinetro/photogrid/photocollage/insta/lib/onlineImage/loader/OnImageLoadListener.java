package prinetro.photogrid.photocollage.insta.lib.onlineImage.loader;

import android.graphics.Bitmap;

/**
 * Receives an image loaded from the network, or the reason it could not be loaded.
 */
public interface OnImageLoadListener {
    void onImageLoaded(Bitmap bitmap);

    void onImageLoadFailed(Exception e);
}
