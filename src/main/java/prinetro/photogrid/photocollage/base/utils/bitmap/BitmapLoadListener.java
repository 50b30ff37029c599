package prinetro.photogrid.photocollage.base.utils.bitmap;

import android.graphics.Bitmap;

/**
 * Receives a picture loaded in the background, on the main thread; null if it couldn't be read.
 */
public interface BitmapLoadListener {
    void showBitmap(Bitmap bitmap);
}
