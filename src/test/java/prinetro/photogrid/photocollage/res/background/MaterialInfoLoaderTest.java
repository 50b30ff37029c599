/*
 * Checks that loading the materials of one kind scans the app's files folder under material/<kind>
 * and turns each subfolder into a MaterialInfo named after that folder. The helper writes these
 * folders and their info files before the loader runs. The results are sorted by name, so the test
 * does not depend on the order the loader returns them in.
 */
package prinetro.photogrid.photocollage.res.background;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import prinetro.photogrid.photocollage.base.common.material.model.MaterialInfo;

@RunWith(RobolectricTestRunner.class)
public class MaterialInfoLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Creates files/material/<path> with mkdirs and writes the given text as its JSONInfo.txt,
     * replacing any earlier file there.
     */
    private void material(String path, String info) throws IOException {
        File folder = new File(context.getFilesDir(), "material/" + path);
        folder.mkdirs();
        FileWriter writer = new FileWriter(new File(folder, "JSONInfo.txt"));
        writer.write(info);
        writer.close();
    }

    @Test
    public void downloadedBackgroundsAreFoundWithTheValuesOfTheirInfoFile() throws IOException {
        material("background/12", "{\"fit\":\"1\",\"name\":\"sea\"}");
        // Info that does not parse still yields an entry, but one without extras.
        material("background/7", "not json");
        // This folder lies under another kind, so loading "background" must skip it; the expected
        // count of 2 depends on that.
        material("sticker/3", "{\"fit\":\"0\"}");

        List<MaterialInfo> infos = MaterialInfoLoader.loadMaterialInfos(context, "background");
        // Names compare as strings, so "12" sorts before "7" because '1' comes before '7'.
        Collections.sort(infos, new Comparator<MaterialInfo>() {
            @Override
            public int compare(MaterialInfo a, MaterialInfo b) {
                return a.getName().compareTo(b.getName());
            }
        });

        assertEquals(2, infos.size());
        assertEquals("12", infos.get(0).getName());
        assertEquals(new File(context.getFilesDir(), "material/background/12").getAbsolutePath(), infos.get(0).getFolderPath());
        // Extras carry the info values as strings, in the order they appear in the file: fit, then
        // name.
        assertArrayEquals(new Object[]{"1", "sea"}, infos.get(0).getExtras());
        assertEquals("7", infos.get(1).getName());
        assertNull(infos.get(1).getExtras());
    }
}
