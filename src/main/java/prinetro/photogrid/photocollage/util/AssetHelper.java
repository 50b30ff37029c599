/*
 * Decodes asset pictures through BitmapLoader3, using the application's Resources, which init
 * stores in a static field. getImageFromAsset relies on init having run first, while loadBitmap
 * takes the resources as an argument.
 */
package prinetro.photogrid.photocollage.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader3;

/**
 * Decodes pictures of the app's assets; init gives it the app's resources.
 */
public class AssetHelper {
    private static Resources resources;

    public static void init(Context context) {
        resources = context.getApplicationContext().getResources();
    }

    public static Bitmap getImageFromAsset(String path) {
        return loadBitmap(resources, path);
    }

    public static Bitmap loadBitmap(Resources res, String path) {
        return BitmapLoader3.loadFromAssets(res, path);
    }
}
