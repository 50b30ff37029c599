/*
 * Stores one string per cache file under a directory, reads it back whole, and writes it only if
 * it parses as a JSON object. The constructor first runs a one-time wipe of the directory, gated
 * by a boolean in shared preferences. It then creates the directory and points cacheFile at a file
 * named by the tag. Reads and writes are plain synchronous file operations. DEFAULT_EXECUTOR lets
 * callers run such work off their own thread, one task at a time in submission order, on the
 * shared background executor.
 */
package prinetro.photogrid.photocollage.res.material.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import prinetro.photogrid.photocollage.application.BackgroundExecutor;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DiskCache {
    /**
     * Built once when the class loads, from the external storage root.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.picsjoin" + "/";
    /**
     * Shared by every cache, so tasks submitted through any instance are serialized against each
     * other.
     */
    public static final Executor DEFAULT_EXECUTOR = new SerialExecutor();
    private File cacheDir;
    private String cacheName;
    protected Writer writer;
    protected File cacheFile;

    /**
     * Wraps each task in a ReleasingRunnable that calls scheduleNext when the task ends, even if
     * it throws, so the next task starts only after the previous one has finished.
     */
    static class SerialExecutor implements Executor {
        final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        Runnable active;

        /**
         * Polls the queue head into active; on an empty queue active becomes null, which tells
         * execute that the chain has stopped and must be restarted.
         */
        protected synchronized void scheduleNext() {
            if ((active = tasks.poll()) != null) {
                BackgroundExecutor.getExecutor().execute(active);
            }
        }

        @Override
        public synchronized void execute(final Runnable r) {
            tasks.offer(new ReleasingRunnable(this, r));
            // The chain is started only when nothing is running; otherwise the running task's
            // wrapper will pick this one up.
            if (active == null) {
                scheduleNext();
            }
        }
    }

    public DiskCache(Context context, File cacheDir, String tag) {
        // The wipe must run before mkdirs, otherwise the directory just created would be deleted
        // again.
        initOnce(context, cacheDir);
        cacheName = tag;
        this.cacheDir = cacheDir;
        if (!this.cacheDir.exists()) {
            this.cacheDir.mkdirs();
        }
        cacheFile = new File(cacheDir, tag);
    }

    /**
     * Gives two lowercase hex digits per byte: byte -1 masks to 255 and becomes "ff", and byte 10
     * gives "a", which is padded to "0a".
     */
    private static String toHex(byte[] bytes) {
        final StringBuilder r = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            final String x = Integer.toHexString(0xff & bytes[i]);
            if (x.length() == 1) {
                r.append('0');
            }
            r.append(x);
        }
        return r.toString();
    }

    /**
     * The flag is shared across the app, not kept per directory, so only the first DiskCache built
     * ever wipes its directory; later instances with other directories skip the wipe. commit()
     * writes synchronously, so the flag is stored before construction continues.
     */
    private void initOnce(Context context, File cacheDir) {
        SharedPreferences prefs = context.getSharedPreferences("sp_loaded", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("key_loaded", false)) {
            deleteRecursive(cacheDir);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("key_loaded", true);
            editor.commit();
        }
    }

    /**
     * Returns 32 hex characters for the MD5 of the string's bytes in the platform default charset;
     * if MD5 is unavailable it returns the decimal hashCode, which is shorter and may be negative.
     */
    public static String md5(final String s) {
        String out;
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            final byte[] digestInput = digest.digest();
            out = toHex(digestInput);
        } catch (final NoSuchAlgorithmException e) {
            out = String.valueOf(s.hashCode());
        }

        return out;
    }

    public void clear() {
        if (cacheDir.exists()) {
            deleteRecursive(cacheDir);
        }
    }

    /**
     * Works depth-first because File.delete fails on a non-empty directory, so children are
     * removed before their parent. A null listFiles result is skipped and deleting f is still
     * attempted; failed deletes are ignored.
     */
    protected void deleteRecursive(final File f) {
        if (!f.exists()) {
            return;
        }

        if (f.isFile()) {
            f.delete();
            return;
        }

        final File[] subfiles = f.listFiles();

        if (subfiles != null) {
            for (int q = 0; q < subfiles.length; q++) {
                deleteRecursive(subfiles[q]);
            }
        }
        f.delete();
    }

    /**
     * Removes only the subdirectories of dirPath, with their contents; plain files directly inside
     * it are kept. Does nothing when the path is not a directory.
     */
    public void deleteSubdirs(String dirPath) {
        File f = new File(dirPath);
        if (!f.isDirectory()) {
            return;
        }

        final File[] subfiles = f.listFiles();
        for (int q = 0; q < subfiles.length; q++) {
            if (subfiles[q].isDirectory()) {
                deleteRecursive(subfiles[q]);
            }
        }

    }

    /**
     * Returns the whole file as a string in the default charset, or null when the file is missing
     * or any read fails; the stream is closed in every case.
     */
    public String read() {
        BufferedInputStream reader = null;
        byte[] chars;
        int byteRead;

        try {
            reader = new BufferedInputStream(new FileInputStream(cacheFile), 8 * 1024 * 1024);
            chars = new byte[4096];
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            while ((byteRead = reader.read(chars)) != -1) {
                bytes.write(chars, 0, byteRead);
            }
            return new String(bytes.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public String getEventTag() {
        return cacheName;
    }

    /**
     * The data is parsed into a JSONObject only as a check: a JSON array or invalid text throws
     * JSONException, nothing is written, and the old file stays as it was. Otherwise the file is
     * truncated and replaced. The finally block closes the writer if write or flush threw before
     * writer was reset to null.
     */
    public void write(final String data) {
        try {
            new JSONObject(data);
            writer = new BufferedWriter(new FileWriter(cacheFile, false), 8 * 1024 * 1024);
            writer.write(data);
            writer.flush();
            writer.close();
            writer = null;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("tag", "c1");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "c2");
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                writer = null;
            }
        }
    }
}
