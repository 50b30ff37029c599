/*
 * Decodes pictures bundled with the app: assets are opened as streams and decoded with an optional
 * power-of-two sample size, and drawables are decoded through BitmapFactory.decodeResource.
 * loadFromAssets is the unsampled form of loadAssetSampled.
 */
package prinetro.photogrid.photocollage.base.common.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Decodes bitmaps from the app's assets and drawable resources; null when there is none.
 */
public class BitmapLoader3 {

    public static Bitmap loadAssetSampled(Resources res, String fileName, int sampleSize) {
        InputStream in = null;
        try {
            in = res.getAssets().open(fileName);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size below 1 is raised to 1, which means full resolution.
            options.inSampleSize = Math.max(1, sampleSize);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            // A missing asset or a decode error gives null instead of throwing.
            return null;
        } finally {
            // The stream is closed on both success and failure, and an error while closing is
            // ignored.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static Bitmap loadFromAssets(Resources res, String fileName) {
        return loadAssetSampled(res, fileName, 1);
    }

    public static Bitmap loadBitmap(Resources res, int resId) {
        return BitmapFactory.decodeResource(res, resId);
    }
}
