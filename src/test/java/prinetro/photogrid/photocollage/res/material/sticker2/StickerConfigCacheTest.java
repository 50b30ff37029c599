/*
 * Covers StickerConfigCache, which downloads a pack's icon and zip from the test server, unpacks
 * the zip into <name>_material under the sticker directory and records the pack in the
 * sticker.config JSON file. The download and load helpers turn the callback APIs into plain return
 * values by storing the outcome in a small array and polling it with AppDriver.waitFor. The tests
 * check load order, removal down to deleting the config file, errors when the zip or the icon is
 * missing, dropping config entries that lack fields, and that read returns a long multi-byte
 * config unchanged.
 */
package prinetro.photogrid.photocollage.res.material.sticker2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prinetro.photogrid.photocollage.AppDriver;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;

@RunWith(RobolectricTestRunner.class)
public class StickerConfigCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();
    /**
     * Built when the test instance is created, after the context field above, since fields
     * initialise in declaration order.
     */
    private final StickerConfigCache cache = new StickerConfigCache(context);

    /**
     * Builds a group whose icon and zip URLs point at the pack's folder on the test server;
     * passing a different zip name lets a test request a file that is not there.
     */
    private PCPStickerGroup pack(String name, String zip) {
        PCPStickerGroup group = new PCPStickerGroup();
        group.setName(name);
        group.setIcon(server.url() + "/files/packs/Stickers/" + name + "/icon.png");
        group.setStickers_zip(server.url() + "/files/packs/Stickers/" + name + "/" + zip);
        return group;
    }

    /** "complete" or "error", whichever the download reports. */
    private String download(PCPStickerGroup group) throws Exception {
        // An array element, unlike a local variable, can be assigned from the anonymous callback
        // and read after the wait.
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
        // Either error or onComplete ends the wait; onProgress sets nothing.
        AppDriver.waitFor(() -> result[0] != null);
        return result[0];
    }

    private List<MaterialItem> load() throws Exception {
        final List<MaterialItem> loaded = new ArrayList<>();
        // The done flag is set by both callbacks, so a load error ends the wait with an empty list
        // instead of leaving the test waiting.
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
        AppDriver.waitFor(() -> done[0]);
        return loaded;
    }

    @Test
    public void packsUnzipIntoTheirFolderNewestFirstAndCanBeRemoved() throws Exception {
        PCPStickerGroup hearts = pack("hearts", "hearts.zip");
        PCPStickerGroup stars = pack("stars", "stars.zip");
        assertEquals("complete", download(hearts));
        assertEquals("complete", download(stars));

        List<MaterialItem> items = load();
        assertEquals(2, items.size());
        // Stars, downloaded second, is expected first, and hearts at index 1 names its folder as
        // the pack name plus "_material".
        assertEquals("stars", items.get(0).getName());
        assertEquals("hearts_material", items.get(1).getMaterial());
        String[] files = items.get(1).getStickerPaths();
        // File listing order is not fixed, so the names are sorted before they are compared.
        Arrays.sort(files);
        assertEquals("[1.png, 2.png, 3.png]", Arrays.toString(files));
        assertTrue(cache.isDownloaded(hearts));

        cache.removeStickerAsync("stars");
        // Removal is asynchronous; waiting until the config no longer mentions "stars" and still
        // ends in "]}" means the rewrite has finished and is not read halfway. String.valueOf
        // turns a null read into "null", so the check never throws.
        AppDriver.waitFor(() -> !String.valueOf(cache.read()).contains("stars") && String.valueOf(cache.read()).endsWith("]}"));
        assertFalse(cache.isDownloaded(stars));
        assertEquals(1, load().size());
        // Removing the last pack is expected to delete the whole sticker.config file rather than
        // leave an empty list.
        final File config = new File(StickerConfigCache.getStickerDir(context), "sticker.config");
        cache.removeStickerAsync("hearts");
        AppDriver.waitFor(() -> !config.exists());
        assertFalse(cache.isDownloaded(hearts));
    }

    @Test
    public void aFailedDownloadReportsAnErrorAndKeepsNoFile() throws Exception {
        assertEquals("error", download(pack("hearts", "missing.zip")));
        // A failed download must leave no partial zip in the sticker directory.
        assertFalse(new File(StickerConfigCache.getStickerDir(context), "missing.zip").exists());
    }

    @Test
    public void aMissingIconReportsAnError() throws Exception {
        PCPStickerGroup hearts = pack("hearts", "hearts.zip");
        // Only the icon URL is broken, so the error has to come from the icon fetch even though
        // the zip exists.
        hearts.setIcon(server.url() + "/files/packs/Stickers/hearts/missing.png");
        assertEquals("error", download(hearts));
    }

    @Test
    public void configEntriesLackingAFieldAreDropped() throws Exception {
        FileWriter writer = new FileWriter(new File(StickerConfigCache.getStickerDir(context), "sticker.config"));
        // The second entry lacks path and material and is expected to be dropped; the kept entry
        // has no zip field and reads back with an empty zip.
        writer.write("{\"sticker\":[{\"name\":\"a\",\"icon\":\"i\",\"path\":\"/p/\",\"material\":\"a_material\"},"
                + "{\"name\":\"b\",\"icon\":\"i\"}]}");
        writer.close();
        List<MaterialItem> items = load();
        assertEquals(1, items.size());
        assertEquals("", items.get(0).getZip());
    }

    @Test
    public void aConfigLongerThanOneChunkReadsBackWhole() throws Exception {
        StringBuilder name = new StringBuilder();
        // 3000 copies of é take 6000 bytes in UTF-8, which the test expects to span more than one
        // read chunk, so read must not split characters at chunk borders.
        for (int i = 0; i < 3000; i++) {
            name.append('\u00e9');
        }
        String config = "{\"sticker\":[{\"name\":\"" + name + "\"}]}";
        cache.write(config);
        assertEquals(config, cache.read());
    }
}
