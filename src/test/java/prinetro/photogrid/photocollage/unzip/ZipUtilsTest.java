/*
 * Builds a zip in the app cache holding two entries under a pack folder and one whose name climbs
 * out with two dots, then unzips it into an out folder. The nested entries must arrive with their
 * own names as their content, and the climbing entry must not be written beside the out folder.
 */
package prinetro.photogrid.photocollage.unzip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {

    @Test
    public void extractsNestedEntriesAndSkipsThoseLeavingTheFolder() throws Exception {
        File root = RuntimeEnvironment.getApplication().getCacheDir();
        File zip = new File(root, "pack.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        // Each entry's content is its own name in UTF-8, so reading a file back proves which entry
        // it came from.
        for (String name : new String[]{"pack/1/a.png", "../evil.txt", "pack/config.json"}) {
            out.putNextEntry(new ZipEntry(name));
            out.write(name.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        out.close();
        File dest = new File(root, "out");

        ZipUtils.unzip(zip.getAbsolutePath(), dest.getAbsolutePath());

        assertEquals("pack/1/a.png", new String(Files.readAllBytes(new File(dest, "pack/1/a.png").toPath()), StandardCharsets.UTF_8));
        assertEquals("pack/config.json", new String(Files.readAllBytes(new File(dest, "pack/config.json").toPath()), StandardCharsets.UTF_8));
        // The climbing entry would resolve to root/evil.txt, one level above dest.
        assertFalse(new File(root, "evil.txt").exists());
    }
}
