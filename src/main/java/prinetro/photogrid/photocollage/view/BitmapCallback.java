/*
 * Single-method callback that receives a finished Bitmap from image processing.
 */
package prinetro.photogrid.photocollage.view;

import android.graphics.Bitmap;

/**
 * 处理 BitmapCallback 的接口回调
 */
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
