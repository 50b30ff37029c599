/*
 * Wraps a runnable for DiskCache.SerialExecutor so that, once it finishes, the executor starts the
 * next queued task.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical.sticker;

class SerialTask implements Runnable {
    final DiskCache.SerialExecutor serialExecutor;
    final Runnable runnable;

    SerialTask(DiskCache.SerialExecutor serialExecutor, Runnable runnable) {
        this.serialExecutor = serialExecutor;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } finally {
            this.serialExecutor.scheduleNext();
        }

    }
}
