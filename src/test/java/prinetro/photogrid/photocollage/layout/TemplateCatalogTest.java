/*
 * Checks the template catalog that is built for a given photo count. For each sampled count, the
 * first template has that many slots, and a count of sixteen yields an empty catalog. It also
 * checks that counts five to nine share the four-photo corner radius, that a single-photo slot
 * takes the photo's shape, that the named three-photo template has equal squares, and that a
 * rendered preview puts photo i in slot i. Each test builds a fresh catalog from the Robolectric
 * application context, and native graphics mode lets the preview's pixels be read back.
 */
package prinetro.photogrid.photocollage.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import prinetro.photogrid.photocollage.AppDriver;

import prinetro.photogrid.photocollage.insta.lib.collagelib.template.CollageTemplate;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateCatalogTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyPhotoCountGetsTemplatesWithThatManySlots() {
        // The sampled counts cover both small and large catalogs, and each must yield at least one
        // template whose first entry has exactly that many slots.
        for (int count : new int[]{2, 4, 5, 10, 15}) {
            TemplateCatalog catalog = new TemplateCatalog(context, count);
            assertTrue(catalog.getCount() > 0);
            assertEquals(count, catalog.getRes(0).getSlotList().size());
        }
        // A count of 16 must give an empty catalog, with getCount returning 0 and no exception.
        assertEquals(0, new TemplateCatalog(context, 16).getCount());
    }

    @Test
    public void fiveToNinePhotoTemplatesTakeTheBorderRadiusAsCornerRadius() {
        // The four-photo radius is the reference, and asserting that it is positive keeps the loop
        // from passing trivially when every radius is zero.
        int radius = new TemplateCatalog(context, 4).getRes(0).getCornerRadius();
        assertTrue(radius > 0);
        for (int count = 5; count <= 9; count++) {
            assertEquals(radius, new TemplateCatalog(context, count).getRes(0).getCornerRadius());
        }
    }

    @Test
    public void aSinglePhotoGetsASlotShapedLikeIt() {
        CollageTemplate first = new TemplateCatalog(context, 1, 300, 400).getRes(0);
        assertEquals("g1_n_c", first.getName());
        // getScaledRect(1f) gives the unscaled rect: 2677 - 382 = 2295 wide by 3060 high, which is
        // 3:4, the same ratio as the 300 x 400 photo passed in.
        assertEquals(new Rect(382, 0, 2677, 3060), first.getSlotList().get(0).getScaledRect(1f));
    }

    @Test
    public void theDiagonalThreePhotoTemplateHasThreeEqualSquares() {
        TemplateCatalog catalog = new TemplateCatalog(context, 3);
        for (int i = 0; i < catalog.getCount(); i++) {
            CollageTemplate template = catalog.getRes(i);
            // The template is found by name, so the test does not depend on its position in the
            // catalog; the return ends the test once the squares pass, and reaching fail means no
            // template had that name.
            if ("g3X_4".equals(template.getName())) {
                for (int slot = 0; slot < 3; slot++) {
                    Rect rect = template.getSlotList().get(slot).getScaledRect(1f);
                    assertEquals(860, rect.width());
                    assertEquals(860, rect.height());
                }
                return;
            }
        }
        fail("no g3X_4 template");
    }

    @Test
    public void thePreviewShowsPhotoIInSlotI() {
        CollageTemplate leftRight = new TemplateCatalog(context, 2).getRes(0);
        Bitmap preview = TemplateCatalog.renderPreview(context, leftRight, Arrays.asList(AppDriver.solid(Color.RED, 40, 30), AppDriver.solid(Color.BLUE, 40, 30)));
        // The preview is sampled at x 50 and x 150 at height 100, one point on each side of the
        // two-photo template, so red must land left and blue right.
        assertEquals(Color.RED, preview.getPixel(50, 100));
        assertEquals(Color.BLUE, preview.getPixel(150, 100));
    }
}
