package prinetro.photogrid.photocollage.insta.lib.onlineImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class BMImageViewOnlineTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] body = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                boolean found = exchange.getRequestURI().getPath().equals("/sticker.png");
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

    private static void waitFor(Object[] slot) throws InterruptedException {
        for (int i = 0; i < 500 && slot[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsTheImageOfItsUrl() throws InterruptedException {
        BMImageViewOnline view = new BMImageViewOnline(context, null);
        view.setImageBitmapFromUrl(base + "/sticker.png");
        Bitmap bitmap = null;
        for (int i = 0; i < 1000 && bitmap == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        }
        assertNotNull(bitmap);
        assertEquals(40, bitmap.getWidth());
        assertEquals(Color.BLUE, bitmap.getPixel(5, 5));
    }

    @Test
    public void downloadsToAFileAndReportsAMissingOne() throws InterruptedException {
        final Object[] saved = new Object[1];
        final Object[] failed = new Object[1];
        File target = new File(context.getCacheDir(), "bg.png");
        File missing = new File(context.getCacheDir(), "none.png");
        ImageDownloader downloader = new ImageDownloader();
        downloader.download(context, base + "/sticker.png", target.getPath(), new ImageDownloader.FileDownloadCallback() {
            @Override
            public void onDownloaded(String path) {
                saved[0] = path;
            }

            @Override
            public void onFailed(Exception e) {
                saved[0] = e;
            }
        });
        downloader.download(context, base + "/none.png", missing.getPath(), new ImageDownloader.FileDownloadCallback() {
            @Override
            public void onDownloaded(String path) {
                failed[0] = path;
            }

            @Override
            public void onFailed(Exception e) {
                failed[0] = e;
            }
        });
        waitFor(saved);
        waitFor(failed);

        assertEquals(target.getPath(), saved[0]);
        assertTrue(target.length() > 0);
        assertTrue(failed[0] instanceof IOException);
        assertFalse(missing.exists());
    }
}
