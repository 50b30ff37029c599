/*
 * Base for border resources whose images are stored in the app's assets. It adds a source-type tag
 * and an enabled flag, and TBorderRes loads every piece bitmap through loadAsset.
 */
package prinetro.photogrid.photocollage.square.border;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import prinetro.photogrid.photocollage.insta.lib.border.res.BMWBBorderRes;

import java.io.IOException;
import java.io.InputStream;

public class BorderAssetRes extends BMWBBorderRes {
    protected EResType type;
    public boolean enabled = false;

    /**
     * Returns a newly decoded Bitmap, or null when opening fails or the data cannot be decoded. An
     * IOException is printed, not thrown, and an opened stream is closed either way.
     */
    protected Bitmap loadAsset(Context ctx, String assetPath) {
        Bitmap bitmap = null;
        AssetManager assets;
        InputStream inputStream;
        try {
            assets = ctx.getAssets();
            inputStream = assets.open(assetPath);
            try {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void setType(EResType type) {
        this.type = type;
    }
}
