/*
 * Robolectric tests of filling a CollageTemplate's slots. One parses an XML string with
 * TemplateParser; the other lets the template read a folder's TemplateInfo.xml from assets the
 * first time getSlotList is called. They pin the coordinate scaling onto a 3060-wide grid, the
 * divider indices taken from lineX, and a slot mask loaded from assets.
 */
package prinetro.photogrid.photocollage.insta.lib.collagelib.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prinetro.photogrid.photocollage.insta.lib.collagelib.resource.collage.CollageSlot;
import prinetro.photogrid.photocollage.insta.lib.collagelib.resource.collage.LibBMCollagePoint;
import prinetro.photogrid.photocollage.insta.lib.io.BMFileLocation;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TemplateParserTest {

    @Test
    public void readsSlotsScaledToTheGridWithTheirDividerIndices() throws Exception {
        // Two slots split the 1024 square at x 512. The points on that line carry lineX 1, and the
        // second slot names a mask in assets.
        String xml = "<template name=\"t\" photoCount=\"2\" width=\"1024\" height=\"1024\">"
                + "<slot><point x=\"0\" y=\"0\"/><point x=\"512\" y=\"0\" lineX=\"1\"/>"
                + "<point x=\"512\" y=\"1024\" lineX=\"1\"/><point x=\"0\" y=\"1024\"/></slot>"
                + "<slot mask=\"template/mask/mask_circle.png\"><point x=\"512\" y=\"0\" lineX=\"1\"/><point x=\"1024\" y=\"0\"/>"
                + "<point x=\"1024\" y=\"1024\"/><point x=\"512\" y=\"1024\" lineX=\"1\"/></slot></template>";
        CollageTemplate template = new CollageTemplate();
        // A context is set on the template before slots are read, as in both tests.
        template.setContext(RuntimeEnvironment.getApplication());
        TemplateParser.parse(xml, template);

        List<CollageSlot> slots = template.getSlotList();
        assertEquals("t", template.getName());
        assertEquals(2, template.getPhotoCount());
        LibBMCollagePoint divider = slots.get(0).getPoints().get(1);
        // 512 of 1024 scales to 1530 and 1024 to 3060. The divider gets x index 1 from lineX and y
        // index 0, since it has no lineY.
        assertEquals(new Point(1530, 0), divider.getPoint());
        assertEquals(1, divider.getIndexX());
        assertEquals(0, divider.getIndexY());
        assertEquals(new Point(3060, 3060), slots.get(1).getPoints().get(2).getPoint());
        assertEquals("template/mask/mask_circle.png", slots.get(1).getMaskPath());
        assertTrue(slots.get(1).getMaskBitmap(RuntimeEnvironment.getApplication()) != null);
    }

    @Test
    public void aFolderTemplateReadsItsSlotsWhenFirstAskedAndAMissingFolderHasNone() {
        CollageTemplate template = new CollageTemplate();
        template.setContext(RuntimeEnvironment.getApplication());
        template.setPhotoCount(2);
        // No XML is passed here: the slot list is read from this asset file on the first
        // getSlotList call.
        template.setTemplateInfoFile("template/2/3/TemplateInfo.xml");
        template.setFileLocation(BMFileLocation.ASSERT);
        assertEquals(2, template.getSlotList().size());
        // The second slot's left edge at scale 1 is 1530, the same scaled divider as in the parsed
        // string.
        assertEquals(1530, template.getSlotList().get(1).getScaledRect(1f).left);

        CollageTemplate missing = new CollageTemplate();
        missing.setContext(RuntimeEnvironment.getApplication());
        missing.setPhotoCount(7);
        // A folder absent from assets yields an empty slot list without an exception, and the
        // photo count set earlier is kept.
        missing.setTemplateInfoFile("template/7/99/TemplateInfo.xml");
        assertTrue(missing.getSlotList().isEmpty());
        assertEquals(7, missing.getPhotoCount());
    }
}
