/*
 * Drives the sticker settings screen against two packs downloaded from the test server. It waits
 * for the list to fill, moves the first row onto the second through StickerItemTouchCallback, and
 * checks the new order written to the sticker store preference. It then deletes the top pack
 * through its row button and the dialog that follows. Finally it checks that only that pack's
 * folder and store entry are removed while the other pack stays downloaded. The steps depend on
 * their order, because the delete acts on whichever pack the reorder left at position 0.
 */
package prinetro.photogrid.photocollage.res.material.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.AppDriver;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerConfigCache;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerGroupManager;
import prinetro.photogrid.photocollage.res.material.ui.MaterialSettingActivity;
import prinetro.photogrid.photocollage.util.AnalyticsEventKeys;

@RunWith(RobolectricTestRunner.class)
public class MaterialListFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /**
     * Runs before each test; the list later shows the second download, stars, at the top.
     */
    @Before
    public void downloadTwoPacks() throws Exception {
        server.download("hearts");
        server.download("stars");
    }

    /**
     * Reads the text of the s4 view in the row at a position; findViewHolderForAdapterPosition
     * returns null for rows that are not laid out, so only visible positions can be read.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.s4)).getText().toString();
    }

    @Test
    public void settingsReorderAndDeleteDownloadedPacks() throws Exception {
        MaterialSettingActivity settings = AppDriver.start(MaterialSettingActivity.class, new Intent());
        MaterialListFragment fragment = (MaterialListFragment) settings.getSupportFragmentManager().getFragments().get(0);
        final RecyclerView list = (RecyclerView) fragment.rootView.findViewById(R.id.vc);
        // Rows are filled off the test thread, so the test waits until both packs are in the
        // adapter.
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("stars", title(list, 0));
        assertEquals("hearts", title(list, 1));

        MaterialListFragment.MaterialAdapter adapter = (MaterialListFragment.MaterialAdapter) list.getAdapter();
        // Calls onMove directly with the holders at positions 0 and 1, as dragging the top row
        // onto the second would.
        new StickerItemTouchCallback(fragment, adapter).onMove(list,
                list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        // The new order is saved asynchronously as a JSON array of pack names, top row first, so
        // the test waits for the preference before comparing it.
        AppDriver.waitFor(() -> AnalyticsEventKeys.getString(context, "sp_sticker_store", "key_sticker_store") != null);
        assertEquals("[\"hearts\",\"stars\"]", AnalyticsEventKeys.getString(context, "sp_sticker_store", "key_sticker_store"));

        // Runs pending main-thread work so that the row views show the swapped order before the
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks the wu view in the top row, which now holds hearts, and then the t9 view of the
        // dialog that opens; the wait below shows that this deletes the pack.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.t9).performClick();
        final File hearts = new File(StickerConfigCache.getStickerDir(context), "hearts_material");
        // Deletion happens off the test thread, and the hearts_material folder disappearing marks
        // its end.
        AppDriver.waitFor(() -> !hearts.exists());
        assertEquals(1, adapter.getItemCount());
        assertEquals("[\"stars\"]", AnalyticsEventKeys.getString(context, "sp_sticker_store", "key_sticker_store"));
        // The remaining pack must keep both its unpacked files and its downloaded state.
        assertTrue(new File(StickerConfigCache.getStickerDir(context), "stars_material/1.png").isFile());
        assertTrue(new StickerConfigCache(context).isDownloaded(StickerGroupManager.getInstance().findGroupById("stars")));
    }
}
