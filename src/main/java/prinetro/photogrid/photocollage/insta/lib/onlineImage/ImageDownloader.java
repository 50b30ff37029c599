/*
 * Runs HTTP image downloads on a shared pool of three threads and posts each outcome back to the
 * main thread. load buffers the body in memory and decodes it, while download streams the body
 * into a file. Both use fetch, which resolves the url against the server base, requires status 200
 * and copies the body. Each request ends in exactly one of its callback's two methods.
 */
package prinetro.photogrid.photocollage.insta.lib.onlineImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import prinetro.photogrid.photocollage.util.BlurUrlBuilder;

/**
 * Fetches images over HTTP on a background thread and reports on the main thread, either as a
 * decoded bitmap or as a file written to a given path.
 */
public class ImageDownloader {
    /**
     * Static, so every instance shares the same three threads; further requests wait in the pool's
     * queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    /** Receives a downloaded image. */
    public interface ImageLoadCallback {
        /**
         * Called on the main thread, always with a non-null bitmap.
         */
        void onLoaded(Bitmap bitmap);

        void onFailed(Exception e);
    }

    /** Receives the path of a downloaded file. */
    public interface FileDownloadCallback {
        /**
         * Called on the main thread with the path the caller passed in.
         */
        void onDownloaded(String path);

        void onFailed(Exception e);
    }

    /** Downloads the image at url and decodes it; a body that is no image fails. */
    public void load(final String url, final ImageLoadCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    fetch(url, body);
                    // decodeByteArray returns null for bytes it cannot decode. That case becomes a
                    // failure, so onLoaded never receives null.
                    bitmap = BitmapFactory.decodeByteArray(body.toByteArray(), 0, body.size());
                    if (bitmap == null) {
                        error = new IOException("not an image: " + url);
                    }
                } catch (IOException e) {
                    error = e;
                }
                // Copied into final locals so the main-thread runnable can capture them.
                final Bitmap result = bitmap;
                final Exception failure = error;
                // A Handler on the main looper runs the callback on the main thread, where it may
                // update views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            callback.onFailed(failure);
                        } else {
                            callback.onLoaded(result);
                        }
                    }
                });
            }
        });
    }

    /** Downloads url into the file at path; a partial file is deleted on failure. */
    public void download(Context context, final String url, final String path, final FileDownloadCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                File file = new File(path);
                try {
                    OutputStream out = new FileOutputStream(file);
                    try {
                        fetch(url, out);
                    } finally {
                        // Closing in finally happens whether or not fetch fails, and before the
                        // partial file is deleted.
                        out.close();
                    }
                } catch (IOException e) {
                    // Removes whatever was written before the error, so a failed download leaves
                    // no file at path.
                    file.delete();
                    error = e;
                }
                final Exception failure = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            callback.onFailed(failure);
                        } else {
                            callback.onDownloaded(path);
                        }
                    }
                });
            }
        });
    }

    /** A url without a scheme is a path on the material server. */
    private static void fetch(String url, OutputStream out) throws IOException {
        // The base gets a trailing slash so relative urls resolve beneath it: "a/b.png" becomes
        // base/a/b.png. A url with its own scheme replaces the base entirely.
        HttpURLConnection connection = (HttpURLConnection) new URL(new URL(BlurUrlBuilder.serverUrl() + "/"), url).openConnection();
        // Connecting may take up to 15 s and each read up to 30 s; a timeout surfaces as an
        // IOException.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            // Any status other than 200 fails, and the body is not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
        } finally {
            // Disconnect runs on success and on failure, after the stream has been closed.
            connection.disconnect();
        }
    }
}
