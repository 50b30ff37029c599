/*
 * Keeps one lazily created, process-wide holder of a Handler and a fixed pool of five worker
 * threads.
 */
package prinetro.photogrid.photocollage.stickervertical;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncExecutorHolder {
    private static AsyncExecutorHolder instance = null;
    private final Handler handler = new Handler();
    private ExecutorService executor = Executors.newFixedThreadPool(5);

    private AsyncExecutorHolder() {
    }

    /**
     * Synchronized so concurrent first calls cannot create two holders; the Handler binds to the
     * Looper of whichever thread makes that first call.
     */
    public static synchronized AsyncExecutorHolder getInstance() {
        if(instance == null) {
            instance = new AsyncExecutorHolder();
        }

        return instance;
    }
}
