/*
 * Wraps a task queued by SerialExecutor and, in a finally block, asks the executor to start the
 * next task, so a task that throws does not stall the queue.
 */
package prinetro.photogrid.photocollage.res.material.cache;

class ReleasingRunnable implements Runnable {
    final Runnable task;
    final DiskCache.SerialExecutor serialExecutor;

    ReleasingRunnable(DiskCache.SerialExecutor serialExecutor, Runnable r) {
        this.serialExecutor = serialExecutor;
        task = r;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            serialExecutor.scheduleNext();
        }
    }
}
