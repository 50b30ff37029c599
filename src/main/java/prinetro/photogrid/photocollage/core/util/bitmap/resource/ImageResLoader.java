/*
 * Decodes a resource id through BitmapFactory with default options, so the result has no size cap
 * and is null when decoding fails.
 */
package prinetro.photogrid.photocollage.core.util.bitmap.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a drawable resource to a bitmap.
 */
public class ImageResLoader {

    public static Bitmap load(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
