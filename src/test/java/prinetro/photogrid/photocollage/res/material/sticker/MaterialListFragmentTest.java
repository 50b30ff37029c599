package prinetro.photogrid.photocollage.res.material.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

import materialserver.MaterialServer;
import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerConfigCache;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerGroupManager;
import prinetro.photogrid.photocollage.res.material.ui.MaterialSettingActivity;
import prinetro.photogrid.photocollage.util.AnalyticsEventKeys;

@RunWith(RobolectricTestRunner.class)
public class MaterialListFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MaterialServer server;

    @Before
    public void downloadTwoPacks() throws IOException, InterruptedException {
        server = MaterialServer.start(0, new File(MaterialServer.SAMPLE_FOLDER));
        System.setProperty("material.server", server.getUrl());
        StickerGroupManager.getInstance().getData(context);
        for (int i = 0; i < 500 && !loaded(); i++) {
            idle();
        }
        download("hearts");
        download("stars");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("material.server");
    }

    private boolean loaded() {
        return StickerGroupManager.getInstance().findGroupById("stars") != null
                && StickerGroupManager.getInstance().findGroupById("stars").getIcon().startsWith(server.getUrl());
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void download(String id) throws InterruptedException {
        final boolean[] done = new boolean[1];
        new StickerConfigCache(context).downloadSticker(context, StickerGroupManager.getInstance().findGroupById(id),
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
        for (int i = 0; i < 500 && !done[0]; i++) {
            idle();
        }
        assertTrue(done[0]);
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.s4)).getText().toString();
    }

    @Test
    public void settingsReorderAndDeleteDownloadedPacks() throws InterruptedException {
        MaterialSettingActivity settings = Robolectric.buildActivity(MaterialSettingActivity.class).setup().get();
        MaterialListFragment fragment = (MaterialListFragment) settings.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) fragment.rootView.findViewById(R.id.vc);
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() < 2; i++) {
            idle();
        }
        assertEquals("stars", title(list, 0));
        assertEquals("hearts", title(list, 1));

        MaterialListFragment.MaterialAdapter adapter = (MaterialListFragment.MaterialAdapter) list.getAdapter();
        new StickerItemTouchCallback(fragment, adapter).onMove(list,
                list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        for (int i = 0; i < 500 && AnalyticsEventKeys.getString(context, "sp_sticker_store", "key_sticker_store") == null; i++) {
            idle();
        }
        assertEquals("[\"hearts\",\"stars\"]", AnalyticsEventKeys.getString(context, "sp_sticker_store", "key_sticker_store"));

        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.t9).performClick();
        File hearts = new File(StickerConfigCache.getStickerDir(context), "hearts_material");
        for (int i = 0; i < 500 && hearts.exists(); i++) {
            idle();
        }
        assertFalse(hearts.exists());
        assertEquals(1, adapter.getItemCount());
        assertEquals("[\"stars\"]", AnalyticsEventKeys.getString(context, "sp_sticker_store", "key_sticker_store"));
        assertTrue(new File(StickerConfigCache.getStickerDir(context), "stars_material/1.png").isFile());
        assertTrue(new StickerConfigCache(context).isDownloaded(StickerGroupManager.getInstance().findGroupById("stars")));
    }
}
