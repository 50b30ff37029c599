package prinetro.photogrid.photocollage.insta.lib.filter.cpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import prinetro.photogrid.photocollage.view.BitmapCallback;

/**
 * Applies a CPU effect to a bitmap, on the calling thread or on a worker thread.
 */
public class CPUFilterRenderer {

    /**
     * NOFILTER, the only effect, hands the bitmap back as it is.
     */
    public static Bitmap render(Context context, Bitmap bitmap, CPUFilterType type) {
        return bitmap;
    }

    /**
     * Renders on a worker thread and hands the result to the callback on the main thread.
     */
    public static void renderAsync(final Context context, final Bitmap bitmap, final CPUFilterType type,
                                   final BitmapCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap result = render(context, bitmap, type);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onBitmapReady(result);
                    }
                });
            }
        }).start();
    }
}
