/*
 * Callback receiving either a finished bitmap or a cancellation notice.
 */
package prinetro.photogrid.photocollage.square;

import android.graphics.Bitmap;

public interface BitmapResultListener {
    void onBitmapReady(Bitmap resultBitmap);

    void onCancel();
}
