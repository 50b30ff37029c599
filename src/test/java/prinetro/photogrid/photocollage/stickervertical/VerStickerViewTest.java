/*
 * Drives the vertical sticker panel against a local AppDriver server on which the stars pack has
 * been downloaded, and checks what reaches the editor's StickerSelectionListener. The panel loads
 * its groups asynchronously, so each test waits until the sticker data reports at least four pages
 * before looking at them. Taps go through the group strip and the pager's grid pages, and
 * afterwards the main looper is idled so that work posted by a tap runs. The listener appends
 * every group and sticker it is handed to told, in order, and the assertions count and read that
 * list.
 */
package prinetro.photogrid.photocollage.stickervertical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.AppDriver;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.view.HorizontalListView;

@RunWith(RobolectricTestRunner.class)
public class VerStickerViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Everything the listener reports, groups and stickers alike, in the order it arrived.
     */
    private final List<Object> told = new ArrayList<>();
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();
    private VerStickerView panel;

    @Before
    public void openPanelWithADownloadedPack() throws Exception {
        // The pack is downloaded before the panel is built, so it appears among the groups the
        // panel loads.
        server.download("stars");

        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        panel = new VerStickerView(editor, true);
        panel.setOnStickerNewChooseListener(new VerStickerView.StickerSelectionListener() {
            @Override
            public void onGroupSelected(PCPStickerGroup group) {
                told.add(group);
            }

            @Override
            public void onStickersSelected(List<BMWBRes> stickers) {
                told.addAll(stickers);
            }

            @Override
            public void onCleared() {
            }

            @Override
            public void onClose() {
            }
        });
        editor.setContentView(panel);
        // Four pages means all four groups have loaded, since each group takes one page, as the
        // group test shows.
        AppDriver.waitFor(() -> panel.stickerData.getTotalPages() >= 4);
    }

    private void tapGroup(int position) {
        HorizontalListView strip = (HorizontalListView) panel.findViewById(R.id.f);
        // The click is sent with a null view and the position as its id. Idling the main looper
        // then runs whatever the click posted.
        strip.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first sticker of group's first page and loads the picture the editor is handed. */
    private Bitmap pickFirstSticker(int group, String path) throws Exception {
        tapGroup(group);
        ViewPager pager = (ViewPager) panel.findViewById(R.id.a37);
        // With one page per group, the page index equals the group index, so tapping a group must
        // move the pager to that page.
        assertEquals(group, pager.getCurrentItem());
        // The page's grid is looked up with the page index as its tag.
        GridView page = (GridView) pager.findViewWithTag(group);
        page.performItemClick(null, 0, 0);
        // A sticker pick is reported through onStickersSelected, so the last item in told is the
        // picked sticker.
        StickerItem sticker = (StickerItem) told.get(told.size() - 1);
        // The path is matched as a regular expression and is also the failure message, so a
        // mismatch shows the actual path.
        assertTrue(sticker.getImagePath(), sticker.getImagePath().matches(path));
        final Bitmap[] image = new Bitmap[1];
        sticker.loadImageBitmap(context, new BMWBImageRes.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                image[0] = bitmap;
            }

            @Override
            public void onLoadFailed() {
            }
        });
        // onLoadFailed records nothing, so only a successful load satisfies this wait.
        AppDriver.waitFor(() -> image[0] != null);
        return image[0];
    }

    private static Bitmap thumbnail(GridView page) {
        // Assumes the first cell is an ImageView holding a BitmapDrawable. Any other cell fails
        // with a cast or null error.
        return ((BitmapDrawable) ((ImageView) page.getChildAt(0)).getDrawable()).getBitmap();
    }

    @Test
    public void stickersChosenInThePanelReachTheEditorsListener() throws Exception {
        tapGroup(0);
        final GridView page = (GridView) panel.findViewById(R.id.a37).findViewWithTag(0);
        // Thumbnails arrive asynchronously, so the test waits for the first cell to show one
        // before refreshing the adapter and laying the page out again.
        AppDriver.waitFor(() -> page.getChildCount() > 0 && thumbnail(page) != null);
        ((BaseAdapter) page.getAdapter()).notifyDataSetChanged();
        AppDriver.layOut(page, page.getWidth(), page.getHeight());
        assertNotNull(thumbnail(page));
        // Group 0 gives a fixed relative path. Group 2 is the downloaded stars group, matched by a
        // pattern because its path has a variable prefix.
        assertNotNull(pickFirstSticker(0, "files/packs/Stickers/hearts/thumbs/1.png"));
        assertNotNull(pickFirstSticker(2, ".*/sticker/stars_material/[12].png"));
        // Only the two sticker picks were reported; tapping groups 0 and 2 added no group to told.
        assertEquals(2, told.size());
    }

    /** M8: back from the library before the groups have loaded, the panel loads them again. */
    @Test
    public void resetBeforeTheGroupsLoadBuildsThePanelAgain() throws Exception {
        // This panel has no listener and is never attached. reset is called straight after
        // construction, while its first load may still be running.
        final VerStickerView early = new VerStickerView(Robolectric.buildActivity(Activity.class).setup().get(), true);
        early.reset();
        AppDriver.waitFor(() -> early.stickerData.getTotalPages() >= 4);
        // pageOf maps a group index to its first page. Group 2 starting on page 2 shows that every
        // group before it was laid out again, one page each.
        assertEquals(2, early.adapter.pageOf(2));
    }

    @Test
    public void groupsTakeConsecutivePagesAndAServerGroupLeadsToItsPack() {
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < panel.stickerData.getCount(); i++) {
            StickerItem group = panel.stickerData.getRes(i);
            // Each group is labelled by kind, with isOnline tested before isNewlyAdded, followed
            // by its start page and page count.
            groups.add(group.getTitle() + (group.isOnline() ? " json" : group.isNewlyAdded() ? " server" : " downloaded")
                    + " " + group.getStartIndex() + "+" + group.getPageCount());
        }
        // Stars appears twice, once from the json list and once as downloaded, and the hearts
        // group offered by the server comes last. Each takes one page, so the start pages run 0 to
        // 3.
        assertEquals("[hearts json 0+1, stars json 1+1, stars downloaded 2+1, hearts server 3+1]", groups.toString());
        assertEquals(2, panel.adapter.pageOf(2));

        tapGroup(3);
        // Tapping the server group reports the group itself, with id hearts, instead of a sticker.
        assertEquals(1, told.size());
        assertEquals("hearts", ((PCPStickerGroup) told.get(0)).getId());
    }
}
