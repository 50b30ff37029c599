/*
 * Sticker resource whose icon and full image come from assets, from cache files on disk, or from
 * the base class, depending on their location types. Asset images can be decoded downsampled by a
 * per-sticker sample size.
 */
package prinetro.photogrid.photocollage.libpattern.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader3;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 贴纸图片素材
 */
public class StickerImageRes extends BMWBImageRes {
    /**
     * Sample size for asset images: 1 keeps full size, while StickerResourceList sets 2, 3 or 4 by
     * group, and 2 gives half the width and height.
     */
    int sampleSize = 1;

    /**
     * 读取文件
     *
     * @param inSampleSize 图片缩放的倍数,缩小多少倍(scale=1原始大小）
     *                     如inSampleSize=2,缩小为原来的1/2
     */
    private Bitmap decodeFile(Context context, String path, int inSampleSize) {
        Bitmap b = null;
        try {
            FileInputStream fis = new FileInputStream(path);
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inSampleSize = inSampleSize;
            o.inPurgeable = true;
            o.inInputShareable = true;
            o.inPreferredConfig = Bitmap.Config.ARGB_8888;
            b = BitmapFactory.decodeStream(fis, null, o);
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return b;
    }

    @Override
    public void getAsyncIconBitmap(Context context, BitmapCallback callback) {
        // No branch below matches a null type, so only onLoadFailed is reported.
        if (iconType == null) {
            if (callback != null)
                callback.onLoadFailed();
        }
        // RES and ASSERT icons are both read through loadFromAssets with the icon file name.
        if (iconType == BMWBRes.LocationType.RES) {
            if (callback == null)
                return;
            callback.onBitmapLoaded(BitmapLoader3.loadFromAssets(getResources(), iconFileName));
        } else if (iconType == BMWBRes.LocationType.ASSERT) {
            if (callback == null)
                return;
            callback.onBitmapLoaded(BitmapLoader3.loadFromAssets(getResources(), iconFileName));
        } else if (iconType == BMWBRes.LocationType.CACHE) {
            Bitmap bitmap = decodeFile(context, getIconFileName(), 1);
            if (callback == null)
                return;
            callback.onBitmapLoaded(bitmap);
        }
    }

    @Override
    public Bitmap getLocalImageBitmap() {
        // A sticker with no image file name has no full image.
        if (getImageFileName() == null) {
            return null;
        }
        // An ASSERT icon type makes the full image come from the icon file name, downsampled by
        // sampleSize.
        if (iconType == BMWBRes.LocationType.ASSERT) {
            return BitmapLoader3.loadAssetSampled(getResources(), iconFileName, sampleSize);
        }
        if (getImageType() == BMWBRes.LocationType.CACHE) {
            return decodeFile(context, getImageFileName(), 1);
        } else
            return super.getLocalImageBitmap();
    }

    public void setSampleSize(int sample) {
        sampleSize = sample;
    }

    @Override
    public Bitmap getIconBitmap() {
        // Cache icons are decoded from their path at full size; other types go to the base class.
        if (iconType == null) {
            return null;
        }
        if (iconType == BMWBRes.LocationType.CACHE) {
            return decodeFile(context, getIconFileName(), 1);
        } else {
            return super.getIconBitmap();
        }
    }
}
