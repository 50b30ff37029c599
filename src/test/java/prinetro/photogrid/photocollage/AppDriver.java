package prinetro.photogrid.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import materialserver.MaterialServer;
import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.activity.PCPHomeActivity;
import prinetro.photogrid.photocollage.activity.PCPLaunchActivity;
import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;
import prinetro.photogrid.photocollage.collage.activity.PCPCollagePhotoSelector;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerConfigCache;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerGroupManager;

/**
 * What the tests do as a user does: photos on the device, the app's start, the pickers, waiting for
 * the app's background work, and the material server stand-in on this machine.
 */
public final class AppDriver {
    private static final String SERVER = "material.server";
    /** Without a server of its own, a test's requests go nowhere: no port can be listened on. */
    private static final String NOWHERE = "http://127.0.0.1:0";

    static {
        if (System.getProperty(SERVER) == null) {
            System.setProperty(SERVER, NOWHERE);
        }
    }

    private AppDriver() {
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper's work until the condition holds; fails after 20 s. */
    public static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle(100);
        }
    }

    /** Runs the main looper's work due within the next millis. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static Bitmap solid(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** A photo on the device: the bitmap written as a PNG, or as a JPEG where the name says so. */
    public static Uri photo(String name, Bitmap bitmap) throws IOException {
        File file = new File(app().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(name.endsWith(".jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 95, out);
        } finally {
            out.close();
        }
        return Uri.fromFile(file);
    }

    /** The picture a saved-and-share intent names in its "uri" extra. */
    public static Bitmap saved(Intent share) throws IOException {
        InputStream in = new FileInputStream(Uri.parse(share.getStringExtra("uri")).getPath());
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view and returns the screen the activity starts then, if any. */
    public static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The app's start as Android runs it, storage allowed: the launch screen, then home. */
    public static PCPHomeActivity home() {
        shadowOf((Application) app()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PCPLaunchActivity launch = Robolectric.buildActivity(PCPLaunchActivity.class).setup().get();
        idle(2000);
        return start(PCPHomeActivity.class, shadowOf(launch).getNextStartedActivity());
    }

    /** From the app's start, the screen that the home entry opens. */
    public static <T extends Activity> T fromHome(int entry, Class<T> type) {
        Intent intent = click(home(), entry);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Taps the photos in the collage picker and its next button: the intent that opens the editor. */
    public static Intent pickPhotos(PCPCollagePhotoSelector picker, List<Uri> photos) {
        idle(0);
        for (Uri photo : photos) {
            BMImageMediaItem item = new BMImageMediaItem();
            item.setPath(photo.getPath());
            picker.onPhotoClick(item, null);
        }
        return click(picker, R.id.cg);
    }

    /** Picks the photo in the gallery that the single-photo picker opens: the intent it sends on. */
    public static Intent pickInGallery(Activity picker, Uri photo) {
        picker.findViewById(R.id.xm).performClick();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        return shadowOf(picker).getNextStartedActivity();
    }

    /** The first view of the type under root, depth first. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text view under root that shows the text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static <T extends View> T layOut(T view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    /** The material server stand-in on a free port of this machine, the app's server until it ends. */
    public static final class Server extends ExternalResource implements AutoCloseable {
        private MaterialServer server;

        @Override
        protected void before() throws IOException {
            server = MaterialServer.start(0, new File(MaterialServer.SAMPLE_FOLDER));
            System.setProperty(SERVER, server.getUrl());
        }

        @Override
        protected void after() {
            server.stop();
            System.setProperty(SERVER, NOWHERE);
        }

        @Override
        public void close() {
            after();
        }

        public String url() {
            return server.getUrl();
        }

        /** Fetches this server's sticker packs, as home does. */
        public void loadPacks() throws Exception {
            StickerGroupManager.getInstance().getData(app());
            awaitPacks();
        }

        /** Waits until the app holds this server's sticker packs. */
        public void awaitPacks() throws Exception {
            waitFor(() -> {
                PCPStickerGroup group = StickerGroupManager.getInstance().findGroupById("blush");
                return group != null && group.getIcon().startsWith(url());
            });
        }

        /** Downloads a pack of this server, as the material library does. */
        public void download(String id) throws Exception {
            loadPacks();
            final boolean[] done = new boolean[1];
            new StickerConfigCache(app()).downloadSticker(app(), StickerGroupManager.getInstance().findGroupById(id),
                    new StickerConfigCache.StickerDownloadCallback() {
                        @Override
                        public void error() {
                        }

                        @Override
                        public void onComplete() {
                            done[0] = true;
                        }

                        @Override
                        public void onProgress(int i, int j) {
                        }
                    });
            waitFor(() -> done[0]);
        }
    }

    /** Starts the material server stand-in, for a try-with-resources block. */
    public static Server materialServer() throws IOException {
        Server server = new Server();
        server.before();
        return server;
    }
}
