/*
 * Runs a blocking HTTP GET on the app's background executor and posts the outcome through the
 * main-thread executor, so the callback runs only there, never on the worker thread. get schedules
 * the work and read opens the connection and reads the body. Any Exception thrown by read becomes
 * the failure handed to the callback. When read returns or throws an Exception, exactly one of the
 * two callback methods runs.
 */
package prinetro.photogrid.photocollage.lib.net.request;

import prinetro.photogrid.photocollage.application.BackgroundExecutor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the text of a URL in the background and reports it on the main thread.
 */
public class NetRequest {

    /**
     * Told the response body, or the failure (an error status or no connection).
     */
    public interface NetCallback {
        /**
         * Gets the body of a 2xx response, decoded as UTF-8.
         */
        void onRequestDidFinishLoad(String response);

        /**
         * Gets the exception from read, such as the IOException for a non-2xx status or one from a
         * failed connection.
         */
        void onRequestDidFailedStatus(Exception e);
    }

    public static void get(final String url, final NetCallback callback) {
        BackgroundExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String response = null;
                Exception error = null;
                try {
                    response = read(url);
                } catch (Exception e) {
                    error = e;
                }
                // response and error are assigned inside the try/catch, so they are copied into
                // final locals that the inner Runnable can capture.
                final String body = response;
                final Exception failure = error;
                BackgroundExecutor.MainThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // failure is checked first, so the body is reported only when read
                        // returned normally.
                        if (failure != null) {
                            callback.onRequestDidFailedStatus(failure);
                        } else {
                            callback.onRequestDidFinishLoad(body);
                        }
                    }
                });
            }
        });
    }

    /**
     * Blocks until the whole body is read; connecting or reading that stalls past 15 seconds
     * throws, and the finally blocks close the stream and then disconnect on every exit.
     */
    static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int status = connection.getResponseCode();
            // Only 2xx counts as success: 204 passes with an empty body, while 301 or 404 throws
            // with a message such as "HTTP 404 for " followed by the url.
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // read returns -1 at the end of the stream, which ends the loop; each chunk of up
                // to 4096 bytes is appended.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                // The bytes are decoded as UTF-8 whatever charset the response declares.
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
