/*
 * Runs the pack detail screen end to end. After storage permissions are granted and the server's
 * packs are loaded, the download helper opens StickerMaterialDetail for a group, checks the
 * button's starting label, taps it and waits for the label that follows a finished download. One
 * test then checks the hearts files, the sticker store preference, and that a new VerStickerView
 * lists hearts among its groups. The other test checks that a makeup pack goes to the makeup
 * folder with its own config and preference instead of the sticker directory.
 */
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
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.AppDriver;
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
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Before
    public void loadPacks() throws Exception {
        // Granted before any screen opens, since the download tests write pack files to disk.
        shadowOf((Application) context).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.loadPacks();
    }

    /** Opens the pack's screen, taps its button and waits until it offers to use the pack. */
    private StickerMaterialDetail download(String id, String from) throws Exception {
        PCPStickerGroup group = StickerGroupManager.getInstance().findGroupById(id);
        // The extras are the group itself and where the screen was opened from; the "from" value
        // selects the sticker or makeup case tested below.
        Intent intent = new Intent(context, StickerMaterialDetail.class).putExtra("sticker", group).putExtra("from", from);
        final StickerMaterialDetail detail = AppDriver.start(StickerMaterialDetail.class, intent);
        final TextView action = (TextView) detail.findViewById(R.id.a1i);
        // Before downloading, the button shows string ef; once the download finishes it shows
        // string ed, which is what the wait below watches for.
        assertEquals(detail.getString(R.string.ef), action.getText().toString());
        action.performClick();
        AppDriver.waitFor(() -> detail.getString(R.string.ed).equals(action.getText().toString()));
        return detail;
    }

    @Test
    public void downloadedStickerPackShowsInTheStickerPanel() throws Exception {
        download("hearts", "sticker");

        File material = new File(StickerConfigCache.getStickerDir(context), "hearts_material");
        String[] files = material.list();
        Arrays.sort(files);
        assertArrayEquals(new String[]{"1.png", "2.png", "3.png"}, files);
        // The downloaded pack is recorded in the sticker store preference as a one-name JSON
        // array.
        assertEquals("[\"hearts\"]", AnalyticsEventKeys.getString(context, "sp_sticker_store", "key_sticker_store"));

        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        // A fresh panel on a bare activity fills its group list on its own, so the test polls the
        // adapter.
        VerStickerView panel = new VerStickerView(editor, true);
        final ListAdapter groups = ((HorizontalListView) panel.findViewById(R.id.f)).getAdapter();
        final StickerItem[] downloaded = new StickerItem[1];
        AppDriver.waitFor(() -> {
            for (int position = 0; position < groups.getCount(); position++) {
                StickerItem group = (StickerItem) groups.getItem(position);
                // The test expects hearts to be the only group that is neither online nor newly
                // added; the loop keeps the last such group.
                if (!group.isOnline() && !group.isNewlyAdded()) {
                    downloaded[0] = group;
                }
            }
            return downloaded[0] != null;
        });
        assertEquals("hearts", downloaded[0].getTitle());
        // The count of 3 matches the three png files unpacked above.
        assertEquals(3, downloaded[0].getStickerNumber());
    }

    @Test
    public void makeupPackDownloadsAndIsKeptAsRecent() throws Exception {
        download("blush", "makeup");

        // Makeup packs are stored under ROOT_DIR plus the package name plus /makeup/, next to
        // their own makeup.config.
        File makeup = new File(DiskCache.ROOT_DIR + context.getPackageName() + "/makeup/");
        String[] files = new File(makeup, "blush_material").list();
        Arrays.sort(files);
        assertArrayEquals(new String[]{"1.png", "2.png"}, files);
        assertTrue(new File(makeup, "makeup.config").isFile());
        // The sticker directory must not receive the makeup pack.
        assertFalse(new File(StickerConfigCache.getStickerDir(context), "blush_material").exists());
        // Makeup history uses its own preference file and key, read here through
        // AnalyticsEventKeys.read rather than getString.
        assertEquals("[\"blush\"]", AnalyticsEventKeys.read(context, "sp_makeup_store", "key_makeup_store"));
    }
}
