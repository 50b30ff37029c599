/*
 * Opens the material library from the home screen once the test server's packs are loaded. It
 * reads the title of each row from position 1 on by creating and binding a view holder for that
 * position. Rows use two layouts, so two title view ids are tried. The expected list puts each
 * category header before its packs.
 */
package prinetro.photogrid.photocollage.res.material.ui;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.AppDriver;
import prinetro.photogrid.photocollage.activity.PCPHomeActivity;

@RunWith(RobolectricTestRunner.class)
public class MaterialLibraryActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void libraryOpenedFromHomeListsThePacksOfTheServer() throws Exception {
        PCPHomeActivity home = AppDriver.home();
        // The library is started only after the server's packs are in, so its list is complete
        // when it is read.
        server.awaitPacks();
        // Starts the activity with the intent produced by clicking the home material button.
        MaterialLibraryActivity library = AppDriver.start(MaterialLibraryActivity.class, AppDriver.click(home, R.id.home_material));

        RecyclerView list = (RecyclerView) library.findViewById(R.id.hv);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int position = 1; position < adapter.getItemCount(); position++) {
            // Holders are created and bound by hand, so rows that are off screen are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            TextView title = (TextView) holder.itemView.findViewById(R.id.ze);
            // Header and pack rows use different layouts; when the row has no ze view, its text is
            // read from ih.
            if (title == null) {
                title = (TextView) holder.itemView.findViewById(R.id.ih);
            }
            rows.add(title.getText().toString());
        }
        assertEquals(Arrays.asList("Makeup", "blush", "Stickers", "hearts", "stars"), rows);
    }
}
