package prinetro.photogrid.photocollage.res.material.download;

import prinetro.photogrid.photocollage.application.BackgroundExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file of the material server (a pack's zip or icon) on the calling thread, which must
 * not be the main one. The callback hears on the main thread.
 */
public class IconDownloader {

    /**
     * Told the bytes read so far and the file's length (-1 when the server gives none), then the
     * end of a good download.
     */
    public abstract static class DownloadCallback {
        public void onProgress(int current, int total) {
        }

        public void onSuccess() {
        }
    }

    /**
     * The folder the downloads go to; it is made if missing.
     */
    public void setSaveDir(String saveDir) {
        new File(saveDir).mkdirs();
    }

    /**
     * Saves url into the file at path. A failed download throws and leaves no file behind.
     */
    public void download(String url, String path, final DownloadCallback callback) throws IOException {
        File file = new File(path);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            final int total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int current = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    if (callback != null) {
                        final int done = current;
                        BackgroundExecutor.MainThreadExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(done, total);
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
        if (callback != null) {
            BackgroundExecutor.MainThreadExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }
}
