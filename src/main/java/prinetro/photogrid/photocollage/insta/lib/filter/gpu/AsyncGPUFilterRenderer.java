package prinetro.photogrid.photocollage.insta.lib.filter.gpu;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import prinetro.photogrid.photocollage.view.BitmapCallback;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;

/**
 * Renders a filter over a bitmap on a worker thread and hands the result to the callback on the
 * main thread.
 */
public class AsyncGPUFilterRenderer {

    public static void render(final Bitmap bitmap, final GPUImageFilter filter, final BitmapCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap result = GPUFilterRenderer.render(bitmap, filter);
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
