package prinetro.photogrid.photocollage.res.material.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import materialserver.MaterialServer;
import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.activity.PCPHomeActivity;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerGroupManager;

@RunWith(RobolectricTestRunner.class)
public class MaterialLibraryActivityTest {
    private MaterialServer server;

    @Before
    public void startServer() throws IOException {
        server = MaterialServer.start(0, new File(MaterialServer.SAMPLE_FOLDER));
        System.setProperty("material.server", server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("material.server");
    }

    @Test
    public void libraryOpenedFromHomeListsThePacksOfTheServer() throws InterruptedException {
        PCPHomeActivity home = Robolectric.buildActivity(PCPHomeActivity.class).setup().get();
        for (int i = 0; i < 500 && !StickerMaterialDetailTest.loaded(server); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        home.findViewById(R.id.home_material).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        MaterialLibraryActivity library = Robolectric.buildActivity(MaterialLibraryActivity.class, intent).setup().get();

        RecyclerView list = (RecyclerView) library.findViewById(R.id.hv);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int position = 1; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            TextView title = (TextView) holder.itemView.findViewById(R.id.ze);
            if (title == null) {
                title = (TextView) holder.itemView.findViewById(R.id.ih);
            }
            rows.add(title.getText().toString());
        }
        assertEquals(Arrays.asList("Makeup", "blush", "Stickers", "hearts", "stars"), rows);
    }
}
