/*
 * Image resource that decodes icons and images straight from file paths on disk when the location
 * type is CACHE. For other types it keeps the parent's loading, except that loadImageBitmap loads
 * RES and ASSERT images by name through BitmapLoader.
 */
package prinetro.photogrid.photocollage.libcollage.resource.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import prinetro.photogrid.photocollage.base.core.bitmap.BitmapLoader;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;

import java.io.FileInputStream;
import java.io.IOException;

public class CacheBitmapRes extends BMWBImageRes {
    private boolean useCache = true;
    private int quality = 0;
    private boolean recycled = false;


    /**
     * Decodes the whole file at the given sample size, where 1 keeps full resolution, in
     * ARGB_8888; a missing or unreadable file is logged and gives null.
     */
    private Bitmap decodeBitmap(Context context, String path, int scale) {
        Bitmap bitmap = null;
        try {
            FileInputStream fis = new FileInputStream(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeStream(fis, null, options);
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void loadImageBitmap(Context context, BitmapCallback callbak) {
        // With no type the failure callback fires, but the method keeps going and returns below,
        // since null is not CACHE.
        if (imageType == null && callbak != null) {
            callbak.onLoadFailed();
        }
        // RES and ASSERT load the same way, by file name through BitmapLoader and the resources.
        if (imageType == LocationType.RES && callbak != null) {
            callbak.onBitmapLoaded(BitmapLoader.loadBitmap(getResources(), imageFileName));
            return;
        } else if (imageType == LocationType.ASSERT && callbak != null) {
            callbak.onBitmapLoaded(BitmapLoader.loadBitmap(getResources(), imageFileName));
            return;
        } else if (imageType != LocationType.CACHE) {
            // Reached for RES or ASSERT when no callback is given, or for a null or other
            // non-CACHE type; nothing is loaded.
            return;
        }
        // Only CACHE gets here; the file is decoded even when there is no callback to receive it.
        Bitmap bm = decodeBitmap(context, getImageFileName(), 1);
        if (callbak != null) {
            callbak.onBitmapLoaded(bm);
        }
    }

    @Override
    public Bitmap getIconBitmap() {
        String filePath = getIconFileName();
        if (filePath == null)
            return null;
        // CACHE icons are decoded at full size from the file; other types use the parent's loader.
        if (getIconType() == LocationType.CACHE) {
            Bitmap bm = decodeBitmap(context, filePath, 1);
            return bm;
        } else
            return super.getIconBitmap();
    }

    @Override
    public Bitmap getLocalImageBitmap() {
        if (imageType == LocationType.CACHE) {
            Bitmap bm = decodeBitmap(context, getImageFileName(), 1);
            return bm;
        } else
            return super.getLocalImageBitmap();
    }

}
