package prinetro.photogrid.photocollage.res.material.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import materialserver.MaterialServer;
import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.cache.DiskCache;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerConfigCache;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerGroupManager;
import prinetro.photogrid.photocollage.stickervertical.VerStickerView;
import prinetro.photogrid.photocollage.util.AnalyticsEventKeys;
import prinetro.photogrid.photocollage.view.HorizontalListView;

@RunWith(RobolectricTestRunner.class)
public class StickerMaterialDetailTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MaterialServer server;

    @Before
    public void startServer() throws IOException, InterruptedException {
        server = MaterialServer.start(0, new File(MaterialServer.SAMPLE_FOLDER));
        System.setProperty("material.server", server.getUrl());
        shadowOf((Application) context).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StickerGroupManager.getInstance().getData(context);
        for (int i = 0; i < 500 && !loaded(server); i++) {
            idle();
        }
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("material.server");
    }

    /** Whether the groups of this test's server are in. */
    static boolean loaded(MaterialServer server) {
        PCPStickerGroup group = StickerGroupManager.getInstance().findGroupById("blush");
        return group != null && group.getIcon().startsWith(server.getUrl());
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the pack's screen, taps its button and waits until it offers to use the pack. */
    private StickerMaterialDetail download(String id, String from) throws InterruptedException {
        PCPStickerGroup group = StickerGroupManager.getInstance().findGroupById(id);
        Intent intent = new Intent(context, StickerMaterialDetail.class).putExtra("sticker", group).putExtra("from", from);
        StickerMaterialDetail detail = Robolectric.buildActivity(StickerMaterialDetail.class, intent).setup().get();
        TextView action = (TextView) detail.findViewById(R.id.a1i);
        assertEquals(detail.getString(R.string.ef), action.getText().toString());
        action.performClick();
        for (int i = 0; i < 500 && !detail.getString(R.string.ed).equals(action.getText().toString()); i++) {
            idle();
        }
        assertEquals(detail.getString(R.string.ed), action.getText().toString());
        return detail;
    }

    @Test
    public void downloadedStickerPackShowsInTheStickerPanel() throws InterruptedException {
        download("hearts", "sticker");

        File material = new File(StickerConfigCache.getStickerDir(context), "hearts_material");
        String[] files = material.list();
        Arrays.sort(files);
        assertArrayEquals(new String[]{"1.png", "2.png", "3.png"}, files);
        assertEquals("[\"hearts\"]", AnalyticsEventKeys.getString(context, "sp_sticker_store", "key_sticker_store"));

        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        VerStickerView panel = new VerStickerView(editor, true);
        ListAdapter groups = ((HorizontalListView) panel.findViewById(R.id.f)).getAdapter();
        StickerItem downloaded = null;
        for (int i = 0; i < 500 && downloaded == null; i++) {
            idle();
            for (int position = 0; position < groups.getCount(); position++) {
                StickerItem group = (StickerItem) groups.getItem(position);
                if (!group.isOnline() && !group.isNewlyAdded()) {
                    downloaded = group;
                }
            }
        }
        assertEquals("hearts", downloaded.getTitle());
        assertEquals(3, downloaded.getStickerNumber());
    }

    @Test
    public void makeupPackDownloadsAndIsKeptAsRecent() throws InterruptedException {
        download("blush", "makeup");

        File makeup = new File(DiskCache.ROOT_DIR + context.getPackageName() + "/makeup/");
        String[] files = new File(makeup, "blush_material").list();
        Arrays.sort(files);
        assertArrayEquals(new String[]{"1.png", "2.png"}, files);
        assertTrue(new File(makeup, "makeup.config").isFile());
        assertFalse(new File(StickerConfigCache.getStickerDir(context), "blush_material").exists());
        assertEquals("[\"blush\"]", AnalyticsEventKeys.read(context, "sp_makeup_store", "key_makeup_store"));
    }
}
