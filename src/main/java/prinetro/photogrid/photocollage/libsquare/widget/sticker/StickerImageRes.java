/*
 * Extends the image resource so that files in the CACHE location are decoded straight from disk,
 * while the asset and resource locations go through BitmapLoader3 or the parent class.
 */
package prinetro.photogrid.photocollage.libsquare.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader3;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;

import java.io.FileInputStream;
import java.io.IOException;

public class StickerImageRes extends BMWBImageRes {
    /**
     * Decodes the file at path at 1/ss scale in ARGB_8888. An IOException, including a missing
     * file, is printed and returns null.
     */
    private Bitmap decodeBitmap(Context context, String path, int ss){
        Bitmap bmp = null;
        try {
            FileInputStream fis = new FileInputStream(path);
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inSampleSize = ss;
            opt.inPurgeable = true;
            opt.inInputShareable = true;
            opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bmp = BitmapFactory.decodeStream(fis, null, opt);
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    @Override
    public void loadImageBitmap(Context context, final BitmapCallback callBack) {
        // With no image type, the callback gets onLoadFailed. RES and ASSERT both load
        // imageFileName through BitmapLoader3.loadFromAssets, and only when a callback exists.
        // CACHE decodes the file even without a callback. Any other type never calls back.
        if (null == imageType) {
            if (null != callBack) {
                callBack.onLoadFailed();
            }
            return;
        }

        if (imageType == LocationType.RES) {
            if (null != callBack) {
                Bitmap bitmap = BitmapLoader3.loadFromAssets(getResources(), imageFileName);
                callBack.onBitmapLoaded(bitmap);
            }
        } else if (imageType == LocationType.ASSERT) {
            if (null != callBack) {
                Bitmap bitmap = BitmapLoader3.loadFromAssets(getResources(), imageFileName);
                callBack.onBitmapLoaded(bitmap);
            }
        } else if (imageType == LocationType.CACHE) {
            Bitmap bitmap = decodeBitmap(context, this.getImageFileName(), 1);
            if (null != callBack) {
                callBack.onBitmapLoaded(bitmap);
            }
        }
    }

    @Override
    public Bitmap getIconBitmap() {
        // Returns no icon when there is no icon file name. A CACHE icon is decoded from disk at
        // full size, and any other location is handled by the parent.
        if (null == this.getIconFileName()) {
            return null;
        }

        if (getIconType() == LocationType.CACHE) {
            return decodeBitmap(context, this.getIconFileName(), 1);
        } else
            return super.getIconBitmap();
    }

    @Override
    public Bitmap getLocalImageBitmap(){
        // Returns null when there is no image type; otherwise it follows the same CACHE or parent
        // split as getIconBitmap, keyed on the image type.
        if(null == this.imageType){
            return null;
        }

        if(imageType == LocationType.CACHE){
            return decodeBitmap(context, this.getImageFileName(), 1);
        }
        else
            return super.getLocalImageBitmap();
    }
}
