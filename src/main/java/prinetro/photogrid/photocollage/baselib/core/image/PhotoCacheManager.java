/*
 * A process-wide singleton that serves gallery thumbnails keyed by file path and requested size.
 * loadBitmap answers from a memory cache sized in bytes. On a miss it builds a task that decodes
 * the photo on the background executor, caches a non-null result and posts it to the listener on
 * the main thread. While paused, such tasks are queued instead of started, and resume starts them
 * in request order. clear drops queued tasks and empties the cache.
 */
package prinetro.photogrid.photocollage.baselib.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;

import prinetro.photogrid.photocollage.application.BackgroundExecutor;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader2;
import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnails of gallery photos: kept in a memory cache, missing ones decoded in the background
 * (held back while paused) and handed to their listener on the main thread.
 */
public class PhotoCacheManager {

    /**
     * Gets a thumbnail that was not in the cache when it was asked for; null if it couldn't be read.
     */
    public interface OnPhotoLoadListener {
        void onPhotoLoaded(BMImageMediaItem item, Bitmap bitmap);
    }

    private static PhotoCacheManager instance;
    /**
     * The capacity is an eighth of the heap limit: with a 256 MB limit the cache holds 32 MB. The
     * min keeps the int cast from overflowing when maxMemory reports no limit, which is
     * Long.MAX_VALUE.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Entries are measured in bytes, so the capacity limits memory use rather than the
            // number of thumbnails.
            return value.getByteCount();
        }
    };
    private final List<Runnable> held = new ArrayList<>();
    private boolean paused;

    public static synchronized PhotoCacheManager getInstance() {
        if (instance == null) {
            instance = new PhotoCacheManager();
        }
        return instance;
    }

    /**
     * Returns the cached thumbnail at once, or null and starts loading it.
     */
    public Bitmap loadBitmap(Context context, final BMImageMediaItem item, int width, int height,
                             final OnPhotoLoadListener listener) {
        // The key takes a form such as "/sdcard/a.jpg_200x200", so the same photo asked for at
        // another size is a separate entry.
        final String key = item.getPath() + "_" + width + "x" + height;
        Bitmap cached = cache.get(key);
        // A bitmap recycled elsewhere can't be drawn, so it is treated as a miss and loaded again.
        if (cached != null && !cached.isRecycled()) {
            return cached;
        }
        final Context appContext = context.getApplicationContext();
        // The decode is bounded only by the longer requested side, so the bitmap keeps the photo's
        // aspect and need not be exactly width x height.
        final int size = Math.max(width, height);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                BackgroundExecutor.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap bitmap = BitmapLoader2.loadBitmap(appContext, Uri.fromFile(new File(item.getPath())), size);
                        if (bitmap != null) {
                            // Failed decodes are not cached, so a later request tries again.
                            cache.put(key, bitmap);
                        }
                        BackgroundExecutor.MainThreadExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onPhotoLoaded(item, bitmap);
                                }
                            }
                        });
                    }
                });
            }
        };
        // The paused check happens under the lock, but the task runs outside it; running a task
        // only submits it to the executor.
        synchronized (held) {
            if (paused) {
                held.add(task);
                // A miss returns null whether it was queued or started; the thumbnail arrives
                // later through the listener.
                return null;
            }
        }
        task.run();
        return null;
    }

    public void pause() {
        synchronized (held) {
            paused = true;
        }
    }

    public void resume() {
        List<Runnable> tasks;
        synchronized (held) {
            paused = false;
            // The queue is copied and cleared under the lock and run outside it, so requests from
            // other threads are not blocked while the tasks are submitted.
            tasks = new ArrayList<>(held);
            held.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public void clear() {
        synchronized (held) {
            held.clear();
        }
        // Loads already in progress still put their results into the cache after clear, and the
        // evicted bitmaps are not recycled here.
        cache.evictAll();
    }
}
