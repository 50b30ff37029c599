/*
 * Keeps cached content in one file, cacheFile, named uniqueName inside cacheDir. The constructor
 * wipes cacheDir if a shared-preferences flag shows the app has not run before, then recreates the
 * directory. readContent returns the whole file as a String, or null, and clear deletes the
 * directory tree. SERIAL_EXECUTOR queues runnables and hands them one at a time to
 * BackgroundExecutor, with SerialTask starting the next one as each ends.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical.sticker;

import android.content.Context;
import android.content.SharedPreferences;

import prinetro.photogrid.photocollage.application.BackgroundExecutor;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public abstract class DiskCache {
    private String uniqueName;
    private File cacheDir;
    protected File cacheFile;
    /**
     * Static, so every DiskCache instance and subclass shares this one queue, and tasks submitted
     * through it never overlap.
     */
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();

    public DiskCache(Context context, File cacheDir, String uniqueName) {
        // Runs before mkdirs so that, after a first-run wipe removes cacheDir, the directory is
        // created again.
        this.clearOnFirstRun(context, cacheDir);
        this.uniqueName = uniqueName;
        this.cacheDir = cacheDir;
        if (!this.cacheDir.exists()) {
            this.cacheDir.mkdirs();
        }

        this.cacheFile = new File(cacheDir, uniqueName);
    }

    public static String md5(String info) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(info.getBytes());
            byte[] encryption = digest.digest();
            return toHex(encryption);
        } catch (NoSuchAlgorithmException e) {
            // The fallback is the decimal String.hashCode, not hex: for example, "a" gives "97".
            return String.valueOf(info.hashCode());
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();

        for(int i = 0; i < bytes.length; ++i) {
            // Masking with 255 undoes sign extension, so byte -1 gives "ff" rather than
            // "ffffffff".
            String hex = Integer.toHexString(255 & bytes[i]);
            // Pads single digits, for example 10 → "a" → "0a", so each byte takes two characters
            // and an MD5 digest gives 32.
            if(hex.length() == 1) {
                sb.append('0');
            }

            sb.append(hex);
        }

        return sb.toString();
    }

    // Wipes the cache directory once, the first time the app runs.
    private void clearOnFirstRun(Context context, File cacheDir) {
        // The flag is app-wide, not kept per directory: only the first DiskCache built after
        // install clears its cacheDir, and later instances find the flag already set.
        SharedPreferences sp = context.getSharedPreferences("sp_loaded",Context.MODE_PRIVATE);
        boolean flag = sp.getBoolean("key_loaded", false);
        if(!flag) {
            this.deleteRecursively(cacheDir);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("key_loaded", true);
            editor.commit();
        }
    }

    public void clear() {
        if(this.cacheDir.exists()) {
            this.deleteRecursively(this.cacheDir);
        }
    }

    protected void deleteRecursively(File file) {
        if(file.exists()) {
            if(file.isFile()) {
                file.delete();
            } else {
                File[] files = file.listFiles();

                for(int i = 0; i < files.length; ++i) {
                    File f = files[i];
                    this.deleteRecursively(f);
                }

                // Children are deleted first because a directory must be empty before it can be
                // deleted.
                file.delete();
            }
        }
    }

    public String readContent() {
        try (BufferedInputStream stream = new BufferedInputStream(new FileInputStream(this.cacheFile), 8388608)) {
            ByteArrayOutputStream sb = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];

            while (true) {
                int len = stream.read(buffer);
                if (len == -1) {
                    // Decodes with the platform default charset.
                    return new String(sb.toByteArray());
                }

                sb.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Runs submitted tasks one at a time, in submission order.
    static class SerialExecutor implements Executor {
        final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        Runnable active;

        protected synchronized void scheduleNext() {
            // Leaves active null once the queue is empty, which tells execute to start the chain
            // again.
            if ((this.active = this.tasks.poll()) != null) {
                BackgroundExecutor.getExecutor().execute(this.active);
            }

        }

        @Override
        public synchronized void execute(final Runnable runnable) {
            // The wrapper calls scheduleNext when the runnable ends, which chains the queued tasks
            // one after another.
            this.tasks.offer(new SerialTask(this, runnable));
            if (this.active == null) {
                this.scheduleNext();
            }

        }
    }
}
