/*
 * Holds one process-wide album loader. init creates it, and start runs MediaLoader.load on
 * MediaLoadService's single worker thread, then posts the result to the main looper for the
 * current listener. shutdown clears the listener and the instance; a result posted afterwards
 * finds a null listener and is dropped, because the runnable reads the field only when it runs.
 */
package prinetro.photogrid.photocollage.insta.lib.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The shared album load: runs a MediaLoader on the media load thread and reports on the main
 * thread. shutdown releases it; a result that arrives afterwards is dropped.
 */
public class MediaLoaderTaskHC {
    private static MediaLoaderTaskHC instance;
    private final Context context;
    private final MediaLoader loader;
    private OnMediaLoadedListener listener;

    private MediaLoaderTaskHC(Context context, MediaLoader loader) {
        // Keeps the application context so the shared instance holds no Activity.
        this.context = context.getApplicationContext();
        this.loader = loader;
    }

    public static synchronized void init(Context context, MediaLoader loader) {
        instance = new MediaLoaderTaskHC(context, loader);
    }

    public static synchronized MediaLoaderTaskHC getInstance() {
        return instance;
    }

    public static synchronized void shutdown() {
        if (instance != null) {
            instance.listener = null;
            instance = null;
        }
    }

    public void setOnMediaLoadedListener(OnMediaLoadedListener listener) {
        this.listener = listener;
    }

    public void start() {
        // The Handler is bound to the main looper rather than the caller's thread, so start may be
        // called from any thread.
        final Handler main = new Handler(Looper.getMainLooper());
        MediaLoadService.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread; result is null when the media store could not be
                // read, and is passed on as null.
                final MediaLoaderResult result = loader.load(context);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read at delivery time, so one that is set or cleared
                        // after start decides who receives the result.
                        if (listener != null) {
                            listener.onMediaLoaded(result);
                        }
                    }
                });
            }
        });
    }
}
