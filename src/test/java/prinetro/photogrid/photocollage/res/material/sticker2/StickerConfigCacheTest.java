package prinetro.photogrid.photocollage.res.material.sticker2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import materialserver.MaterialServer;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;

@RunWith(RobolectricTestRunner.class)
public class StickerConfigCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MaterialServer server;
    private StickerConfigCache cache;

    @Before
    public void startServer() throws IOException {
        server = MaterialServer.start(0, new File(MaterialServer.SAMPLE_FOLDER));
        cache = new StickerConfigCache(context);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PCPStickerGroup pack(String name, String zip) {
        PCPStickerGroup group = new PCPStickerGroup();
        group.setName(name);
        group.setIcon(server.getUrl() + "/files/packs/Stickers/" + name + "/icon.png");
        group.setStickers_zip(server.getUrl() + "/files/packs/Stickers/" + name + "/" + zip);
        return group;
    }

    /** "complete" or "error", whichever the download reports. */
    private String download(PCPStickerGroup group) throws InterruptedException {
        final String[] result = new String[1];
        cache.downloadSticker(context, group, new StickerConfigCache.StickerDownloadCallback() {
            @Override
            public void error() {
                result[0] = "error";
            }

            @Override
            public void onComplete() {
                result[0] = "complete";
            }

            @Override
            public void onProgress(int i, int j) {
            }
        });
        for (int i = 0; i < 500 && result[0] == null; i++) {
            idle();
        }
        return result[0];
    }

    private List<MaterialItem> load() throws InterruptedException {
        final List<MaterialItem> loaded = new ArrayList<>();
        final boolean[] done = new boolean[1];
        cache.loadStickersAsync(new StickerConfigCache.StickerLoadCallback() {
            @Override
            public void error() {
                done[0] = true;
            }

            @Override
            public void onLoaded(List<MaterialItem> list) {
                loaded.addAll(list);
                done[0] = true;
            }
        });
        for (int i = 0; i < 500 && !done[0]; i++) {
            idle();
        }
        return loaded;
    }

    @Test
    public void packsUnzipIntoTheirFolderNewestFirstAndCanBeRemoved() throws InterruptedException {
        PCPStickerGroup hearts = pack("hearts", "hearts.zip");
        PCPStickerGroup stars = pack("stars", "stars.zip");
        assertEquals("complete", download(hearts));
        assertEquals("complete", download(stars));

        List<MaterialItem> items = load();
        assertEquals(2, items.size());
        assertEquals("stars", items.get(0).getName());
        assertEquals("hearts_material", items.get(1).getMaterial());
        String[] files = items.get(1).getStickerPaths();
        Arrays.sort(files);
        assertEquals("[1.png, 2.png, 3.png]", Arrays.toString(files));
        assertTrue(cache.isDownloaded(hearts));

        cache.removeStickerAsync("stars");
        for (int i = 0; i < 500 && (String.valueOf(cache.read()).contains("stars") || !String.valueOf(cache.read()).endsWith("]}")); i++) {
            idle();
        }
        assertFalse(cache.isDownloaded(stars));
        assertEquals(1, load().size());
        File config = new File(StickerConfigCache.getStickerDir(context), "sticker.config");
        cache.removeStickerAsync("hearts");
        for (int i = 0; i < 500 && config.exists(); i++) {
            idle();
        }
        assertFalse(config.exists());
        assertFalse(cache.isDownloaded(hearts));
    }

    @Test
    public void aFailedDownloadReportsAnErrorAndKeepsNoFile() throws InterruptedException {
        assertEquals("error", download(pack("hearts", "missing.zip")));
        assertFalse(new File(StickerConfigCache.getStickerDir(context), "missing.zip").exists());
    }

    @Test
    public void configEntriesLackingAFieldAreDropped() throws IOException, InterruptedException {
        FileWriter writer = new FileWriter(new File(StickerConfigCache.getStickerDir(context), "sticker.config"));
        writer.write("{\"sticker\":[{\"name\":\"a\",\"icon\":\"i\",\"path\":\"/p/\",\"material\":\"a_material\"},"
                + "{\"name\":\"b\",\"icon\":\"i\"}]}");
        writer.close();
        List<MaterialItem> items = load();
        assertEquals(1, items.size());
        assertEquals("", items.get(0).getZip());
    }
}
