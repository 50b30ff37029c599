package prinetro.photogrid.photocollage.editor.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import prinetro.photogrid.photocollage.application.BackgroundExecutor;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes the photos of an editor off the main thread and hands them over on the main thread.
 */
public class PhotoLoader {

    public interface EditorListener {
        /**
         * The photos that could be read, in the order of their Uris, each at most size on its
         * longer side.
         */
        void onImagesLoaded(List<Bitmap> bitmaps);
    }

    public static void load(Context context, final List<Uri> uris, final int size, final EditorListener listener) {
        final Context appContext = context.getApplicationContext();
        BackgroundExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final List<Bitmap> bitmaps = new ArrayList<>();
                for (Uri uri : uris) {
                    Bitmap bitmap = BitmapLoader2.loadBitmap(appContext, uri, size);
                    if (bitmap != null) {
                        bitmaps.add(bitmap);
                    }
                }
                BackgroundExecutor.MainThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onImagesLoaded(bitmaps);
                    }
                });
            }
        });
    }
}
