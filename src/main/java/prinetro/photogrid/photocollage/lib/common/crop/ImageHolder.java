package prinetro.photogrid.photocollage.lib.common.crop;

import android.graphics.Bitmap;

/**
 * The picture handed to the crop screen.
 */
public class ImageHolder {
    public static Bitmap bitmap;
}
