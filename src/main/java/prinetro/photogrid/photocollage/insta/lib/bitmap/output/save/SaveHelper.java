/*
 * Keeps a process-wide count of saves in progress, guarded by the class lock.
 */
package prinetro.photogrid.photocollage.insta.lib.bitmap.output.save;

/**
 * Counts the saves in progress.
 */
public class SaveHelper {
    private static int running;

    public static synchronized void startSave() {
        running++;
    }

    public static synchronized void finishSave() {
        // This keeps the count from dropping below zero when finishSave is called more often than
        // startSave.
        if (running > 0) {
            running--;
        }
    }
}
