/*
 * Checks how the gallery adapter places an ad cell among ten photo items in each view mode: the
 * item count, the view type at chosen positions, and the holder class created for each type. The
 * mode values come from the adapter's own column fields, and view types are compared as enum
 * ordinals.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;

@RunWith(RobolectricTestRunner.class)
public class LibPhotoGalleryAdapterTest {
    /**
     * Photo cells are expected to report the ordinal of BANNER_AD_VIEW_TYPE, and the adapter must
     * create a PhotoItemViewHolder for it.
     */
    private static final int PHOTO = LibPhotoGalleryAdapter.ViewType.BANNER_AD_VIEW_TYPE.ordinal();
    private static final int SMALL = LibPhotoGalleryAdapter.ViewType.SMALL_AD_VIEW_TYPE.ordinal();
    private static final int BIG = LibPhotoGalleryAdapter.ViewType.BIG_AD_VIEW_TYPE.ordinal();

    @Test
    public void adCellTakesItsPlaceInTheGrid() {
        Context context = RuntimeEnvironment.getApplication();
        List<BMImageMediaItem> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            items.add(new BMImageMediaItem());
        }
        LibPhotoGalleryAdapter adapter = new LibPhotoGalleryAdapter(context, 100, 4);
        adapter.setItems(items);

        adapter.setViewMode(adapter.bigAdColumns);
        // In big-ad mode, ten photos give seven items, with the big ad at position 4 between photo
        // cells at 3 and 5.
        assertEquals(7, adapter.getItemCount());
        assertEquals(PHOTO, adapter.getItemViewType(3));
        assertEquals(BIG, adapter.getItemViewType(4));
        assertEquals(PHOTO, adapter.getItemViewType(5));
        RecyclerView grid = new RecyclerView(context);
        // A 4-span vertical staggered grid serves as the parent when holders are created.
        grid.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        assertTrue(adapter.onCreateViewHolder(grid, BIG) instanceof LibPhotoGalleryAdapter.BigAdViewHolder);

        adapter.setViewMode(adapter.smallAdColumns);
        // In small-ad mode the ad is the first item, adding one to the ten photos.
        assertEquals(11, adapter.getItemCount());
        assertEquals(SMALL, adapter.getItemViewType(0));
        assertEquals(PHOTO, adapter.getItemViewType(1));
        assertTrue(adapter.onCreateViewHolder(grid, SMALL) instanceof LibPhotoGalleryAdapter.SmallAdViewHolder);

        adapter.setViewMode(adapter.photoColumns);
        // In photo-column mode there is no ad: the count equals the ten photos and every checked
        // position is a photo cell.
        assertEquals(10, adapter.getItemCount());
        assertEquals(PHOTO, adapter.getItemViewType(0));
        assertEquals(PHOTO, adapter.getItemViewType(4));
        assertTrue(adapter.onCreateViewHolder(grid, PHOTO) instanceof LibPhotoGalleryAdapter.PhotoItemViewHolder);
    }
}
