/*
 * Supplies bitmaps for a background item whose image and icon may come from app resources, assets
 * or a file path in cache. loadImageBitmap picks a loader by imageType and hands the result to the
 * callback; getIconBitmap and getLocalImageBitmap decode CACHE files themselves and pass other
 * location types to the superclass. Every file decode goes through decodeSampledBitmap.
 */
package prinetro.photogrid.photocollage.background.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import prinetro.photogrid.photocollage.action.ActionHandler;
import prinetro.photogrid.photocollage.base.core.bitmap.BitmapLoader;
import prinetro.photogrid.photocollage.editor.background.BackgroundItem;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

import java.io.FileInputStream;
import java.io.IOException;

public class BgImageRes extends BackgroundItem implements ActionHandler {
    private String foregroundPath;

    /** The picture laid over the photos with this background; null when it has none. */
    public String getForegroundPath() {
        return foregroundPath;
    }

    public void setForegroundPath(String foregroundPath) {
        this.foregroundPath = foregroundPath;
    }


    /**
     * Decodes the file at the given sample size; for example, 2 halves each dimension. Returns
     * null when the file cannot be opened or decoded.
     */
    private Bitmap decodeSampledBitmap(Context context, String filePath, int bestSampleSize) {
        BitmapFactory.Options options;
        Bitmap bm = null;
        try {
            FileInputStream inputStream = new FileInputStream(filePath);

            options = new BitmapFactory.Options();
            options.inSampleSize = bestSampleSize;
            options.inPurgeable = true;
            options.inInputShareable = true;
            // Each pixel takes four bytes, so a full-size 1000 by 1000 image needs about 4 MB.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bm = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bm;
    }

    @Override
    public void loadImageBitmap(Context context, BitmapCallback bitmapCallback) {
        Bitmap bitmap = null;
        // With no imageType the failure callback fires, and the method then returns through the
        // final else branch without calling onBitmapLoaded.
        if (imageType == null) {
            if (bitmapCallback != null) {
                bitmapCallback.onLoadFailed();
            }
        }
        // RES and ASSERT load the same way, from the resources by file name, and only when a
        // callback is present to receive the result.
        if (imageType == BMWBRes.LocationType.RES) {
            if (bitmapCallback != null) {
                bitmap = BitmapLoader.loadBitmap(getResources(), imageFileName);
            } else {
                return;
            }
        } else if (imageType == BMWBRes.LocationType.ASSERT) {
            if (bitmapCallback != null) {
                bitmap = BitmapLoader.loadBitmap(getResources(), imageFileName);
            } else {
                return;
            }
        } else if (imageType == BMWBRes.LocationType.CACHE) {
            // Sample size 1 decodes the cached file at full size.
            bitmap = decodeSampledBitmap(context, getImagePath(), 1);
            if (bitmapCallback == null) {
                return;
            }
        } else {
            return;
        }
        // A failed decode reaches the callback as a null bitmap through onBitmapLoaded, not
        // onLoadFailed.
        bitmapCallback.onBitmapLoaded(bitmap);
    }

    @Override
    public Bitmap getIconBitmap() {
        if (getIconPath() == null)
            return null;
        // Only cached icons are read from their file path here; the superclass handles the other
        // location types.
        if (getIconType() == BMWBRes.LocationType.CACHE) {
            return decodeSampledBitmap(context, getIconPath(), 1);
        } else {
            return super.getIconBitmap();
        }
    }

    @Override
    public Bitmap getLocalImageBitmap() {
        // Cached images are read from their file path at full size; the superclass handles the
        // other location types.
        if (imageType == LocationType.CACHE) {
            return decodeSampledBitmap(context, getImagePath(), 1);
        } else {
            return super.getLocalImageBitmap();
        }
    }

}
