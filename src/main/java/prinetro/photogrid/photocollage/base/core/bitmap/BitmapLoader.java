/*
 * Runs BitmapLoader2.loadBitmap on the BackgroundExecutor's executor and posts the result, which
 * may be null, to the listener through the main-thread executor. loadBitmap reads an asset
 * synchronously through BitmapLoader3.
 */
package prinetro.photogrid.photocollage.base.core.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import prinetro.photogrid.photocollage.application.BackgroundExecutor;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader2;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader3;
import prinetro.photogrid.photocollage.base.utils.bitmap.BitmapLoadListener;

/**
 * Loads pictures off the main thread and hands them to the listener on the main thread.
 */
public class BitmapLoader {

    public static void load(Context context, final Uri uri, final int size, final BitmapLoadListener listener) {
        // The application context is used so the background task holds no reference to the
        // activity passed in.
        final Context appContext = context.getApplicationContext();
        BackgroundExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = BitmapLoader2.loadBitmap(appContext, uri, size);
                BackgroundExecutor.MainThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is called even when decoding failed, with null, and even if
                        // the screen that asked has gone in the meantime.
                        listener.showBitmap(bitmap);
                    }
                });
            }
        });
    }

    public static Bitmap loadBitmap(Resources res, String assetName) {
        return BitmapLoader3.loadFromAssets(res, assetName);
    }
}
