package prinetro.photogrid.photocollage.base.utils.bitmap;

import android.graphics.Bitmap;

/**
 * Scales a bitmap, keeping its aspect, so that its longer side is the given length.
 */
public class BitmapScaler {

    public static Bitmap scale(Bitmap bitmap, int longerSide) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        float scale = longerSide / (float) longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
