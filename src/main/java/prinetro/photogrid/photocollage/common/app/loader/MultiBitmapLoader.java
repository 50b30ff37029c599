/*
 * Decodes a list of photo Uris on the background executor through BitmapLoader2, each capped at
 * maxSize, and hands the decoded bitmaps to an ImageLoader callback on the main thread.
 * onLoadingStarted runs on the calling thread before any work starts. onImagesLoaded and
 * onLoadingFinished follow later, together, on the main thread. A Uri that fails to decode is
 * dropped, so the list can be shorter than the input and its indexes need not match the Uris.
 */
package prinetro.photogrid.photocollage.common.app.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import prinetro.photogrid.photocollage.application.BackgroundExecutor;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader2;
import prinetro.photogrid.photocollage.template.core.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads several photos in the background, each at most maxSize on its longer side and turned
 * upright.
 */
public class MultiBitmapLoader {

    public static void loadAsync(Context context, final List<Uri> uris, final int maxSize,
                                 final ImageLoader.ImageLoadCallback callback) {
        // Only the application context reaches the background task, so the task holds no reference
        // to the passed context.
        final Context appContext = context.getApplicationContext();
        callback.onLoadingStarted();
        BackgroundExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final List<Bitmap> bitmaps = new ArrayList<>();
                for (Uri uri : uris) {
                    Bitmap bitmap = BitmapLoader2.loadBitmap(appContext, uri, maxSize);
                    if (bitmap != null) {
                        bitmaps.add(bitmap);
                    }
                }
                // Both calls are posted as one task so the receiver gets the finished list before
                // the finish signal, on the thread that may touch views.
                BackgroundExecutor.MainThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onImagesLoaded(bitmaps);
                        callback.onLoadingFinished();
                    }
                });
            }
        });
    }
}
