package prinetro.photogrid.photocollage.insta.lib.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background thread media loads run on. Each start is paired with a stop; the thread ends
 * with the last stop.
 */
public class MediaLoadService {
    private static ExecutorService executor;
    private static int users;

    public static synchronized void start() {
        users++;
    }

    public static synchronized void stop() {
        if (users > 0 && --users == 0 && executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    static synchronized void execute(Runnable task) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(task);
    }
}
