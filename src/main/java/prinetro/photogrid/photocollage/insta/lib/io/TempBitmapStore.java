package prinetro.photogrid.photocollage.insta.lib.io;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands a bitmap from one screen to the next under a key; it is taken out when read.
 */
public class TempBitmapStore {
    private static final Map<String, Bitmap> BITMAPS = new HashMap<String, Bitmap>();

    public static synchronized void put(String key, Bitmap bitmap) {
        BITMAPS.put(key, bitmap);
    }

    public static synchronized Bitmap get(String key) {
        return BITMAPS.remove(key);
    }
}
