/*
 * Provides two shared executors: a fixed thread pool for background work, built on first request,
 * and a singleton that runs tasks on the Android main thread by posting them to a Handler bound to
 * the main Looper. Each is created with a null check, then a lock on its class, then a second
 * check, so concurrent first callers share one instance.
 */
package prinetro.photogrid.photocollage.application;

import android.os.Handler;
import android.os.Looper;

import prinetro.photogrid.photocollage.material.MaterialSource;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor implements MaterialSource {
   private static ExecutorService threadPool;

   public static Executor getExecutor() {
      if(threadPool == null) {
         synchronized(BackgroundExecutor.class) {
            if(threadPool == null) {
               Runtime runtime = Runtime.getRuntime();
               // threadCount starts at 2 and is replaced by the processor count only when that
               // count is positive, so a device reporting 8 processors gets a pool of 8 threads.
               int threadCount = 2;
               int processors = runtime.availableProcessors();
               if(processors > 0) {
                  threadCount = Runtime.getRuntime().availableProcessors();
               }

               threadPool = Executors.newFixedThreadPool(threadCount);
            }
         }
      }

      return threadPool;
   }

   public static class MainThreadExecutor implements Executor {
      private static MainThreadExecutor instance;
      private final Handler handler = new Handler(Looper.getMainLooper());

      private MainThreadExecutor() {}

      public static MainThreadExecutor getInstance() {
         if(instance == null) {
            synchronized(MainThreadExecutor.class) {
               if(instance == null) {
                  instance = new MainThreadExecutor();
               }
            }
         }

         return instance;
      }

      public void execute(Runnable runnable) {
         // post queues the runnable on the main thread's message queue, so it runs later even when
         // execute is called from the main thread itself.
         this.handler.post(runnable);
      }
   }
}
