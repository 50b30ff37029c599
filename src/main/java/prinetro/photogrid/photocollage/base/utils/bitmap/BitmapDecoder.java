package prinetro.photogrid.photocollage.base.utils.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader2;

/**
 * Decodes a picture at a bounded size, turned upright.
 */
public class BitmapDecoder {

    public static Bitmap decode(Context context, Uri uri, int size) {
        return BitmapLoader2.loadBitmap(context, uri, size);
    }
}
