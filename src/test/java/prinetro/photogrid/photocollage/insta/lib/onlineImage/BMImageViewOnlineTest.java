/*
 * Robolectric tests of fetching images over HTTP from a local HttpServer that serves a 40 x 30
 * blue PNG at /sticker.png and answers 404 for every other path. One test shows the image in a
 * BMImageViewOnline; the other downloads it to a file through ImageDownloader. Both poll with
 * AppDriver.waitFor until a result appears, and the server is started before and stopped after
 * each test.
 */
package prinetro.photogrid.photocollage.insta.lib.onlineImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import prinetro.photogrid.photocollage.AppDriver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BMImageViewOnlineTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        // The served body is a 40 x 30 PNG filled with blue, so the tests can check both its size
        // and a pixel colour.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] body = png.toByteArray();
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                boolean found = exchange.getRequestURI().getPath().equals("/sticker.png");
                // A length of -1 sends headers with no body, so the 404 reply is empty. The stream
                // is still closed to finish the exchange.
                exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
                OutputStream out = exchange.getResponseBody();
                if (found) {
                    out.write(body);
                }
                out.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Downloads the url's file to the path: what the callback reports, the path or the failure. */
    private Object download(String url, String path) throws Exception {
        // A one-slot array lets the anonymous callback store its result. waitFor polls until the
        // slot is non-null, so this returns either the path string or the exception.
        final Object[] result = new Object[1];
        new ImageDownloader().download(context, url, path, new ImageDownloader.FileDownloadCallback() {
            @Override
            public void onDownloaded(String path) {
                result[0] = path;
            }

            @Override
            public void onFailed(Exception e) {
                result[0] = e;
            }
        });
        AppDriver.waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void showsTheImageOfItsUrl() throws Exception {
        final BMImageViewOnline view = new BMImageViewOnline(context, null);
        view.setImageBitmapFromUrl(base + "/sticker.png");
        // Polls until the view's drawable holds a bitmap; the cast assumes the view sets a
        // BitmapDrawable.
        AppDriver.waitFor(() -> ((BitmapDrawable) view.getDrawable()).getBitmap() != null);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Width 40 and blue at 5,5 match the served PNG.
        assertEquals(40, bitmap.getWidth());
        assertEquals(Color.BLUE, bitmap.getPixel(5, 5));
    }

    @Test
    public void downloadsToAFileAndReportsAMissingOne() throws Exception {
        File target = new File(context.getCacheDir(), "bg.png");
        File missing = new File(context.getCacheDir(), "none.png");
        assertEquals(target.getPath(), download(base + "/sticker.png", target.getPath()));
        assertTrue(target.length() > 0);
        // The 404 path is reported to onFailed as an IOException, and no file is left at the
        // target path.
        assertTrue(download(base + "/none.png", missing.getPath()) instanceof IOException);
        assertFalse(missing.exists());
    }
}
