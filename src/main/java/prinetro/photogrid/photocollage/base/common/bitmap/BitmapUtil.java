/*
 * Thin static entry points that forward unchanged to BitmapLoader2: loadBitmap decodes a Uri
 * bounded by its longer side and turned upright, and scaleBitmap centre-crops to an exact size.
 */
package prinetro.photogrid.photocollage.base.common.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Synchronous picture loading and scaling, as BitmapLoader2 does it.
 */
public class BitmapUtil {

    public static Bitmap loadBitmap(Context context, Uri uri, int size) {
        return BitmapLoader2.loadBitmap(context, uri, size);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return BitmapLoader2.scaleBitmap(bitmap, width, height);
    }
}
