/*
 * Checks the curve presets that ResourceSource builds from the application context. It covers
 * their order and names, the control points of one preset, how a curve stream holding fewer curves
 * is filled out to four, and the picture each preset hands its listener after running a photo
 * through its curves. Control point coordinates are compared as fractions of 255, within 0.001.
 */
package prinetro.photogrid.photocollage.square.curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.FilterResultListener;

import java.io.ByteArrayInputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResourceSourceTest {

    @Test
    public void presetsAreTheStraightCurvesThenTheAssetCurves() {
        List<BMWBRes> presets = new ResourceSource(RuntimeEnvironment.getApplication()).getResList();
        // There are three presets in a fixed order: Original first, then Romance and Ice, so
        // adding a curve asset changes both this count and the indexes below.
        assertEquals(3, presets.size());
        assertEquals("Original", presets.get(0).getName());
        assertEquals("Romance", presets.get(1).getName());
        assertEquals("Ice", presets.get(2).getName());

        // The curve list is indexed by colour channel, as the assertions show: index 0 is the RGB
        // curve and index 3 the Blue one.
        List<CurveData> romance = ((CurvePreset) presets.get(1)).getCurveList();
        assertEquals(AdjustCurveTouchView.CurveColor.RGB, romance.get(0).getCurveColor());
        PointF shadows = romance.get(0).getControlPoints()[0];
        assertEquals(0f, shadows.x, 0.001f);
        // The first RGB control point sits at x 0 and y 20/255, about 0.078, so Romance raises
        // pure black.
        assertEquals(20 / 255f, shadows.y, 0.001f);
        assertEquals(AdjustCurveTouchView.CurveColor.Blue, romance.get(3).getCurveColor());
        assertEquals(235 / 255f, romance.get(3).getControlPoints()[2].y, 0.001f);
    }

    @Test
    public void aFileWithFewerCurvesLeavesTheOthersStraight() throws Exception {
        byte[] acv = {0, 1, 0, 1, 0, 2, 0, 30, 0, 0, 0, (byte) 200, 0, (byte) 255};
        // readCurves is static and reads straight from a stream, so the test can feed it an
        // in-memory array without any assets.
        List<CurveData> curves = ResourceSource.readCurves(new ByteArrayInputStream(acv));
        // Four curves come back although the stream describes fewer. The first curve's points are
        // read from the stream, and the curves it lacks stay two-point straight lines that end at
        // y 1.
        assertEquals(4, curves.size());
        assertEquals(30 / 255f, curves.get(0).getControlPoints()[0].y, 0.001f);
        assertEquals(200 / 255f, curves.get(0).getControlPoints()[1].y, 0.001f);
        assertEquals(1f, curves.get(0).getControlPoints()[1].x, 0.001f);
        assertEquals(2, curves.get(1).getControlPoints().length);
        assertEquals(1f, curves.get(3).getControlPoints()[1].y, 0.001f);
    }

    @Test
    public void presetPictureIsThePhotoThroughItsCurves() {
        List<BMWBRes> presets = new ResourceSource(RuntimeEnvironment.getApplication()).getResList();
        Bitmap photo = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLACK);
        // Results are collected by preset index. The assertions read them right after the loop, so
        // they rely on each callback having run before loadBitmapAsync returns.
        final Bitmap[] seen = new Bitmap[2];
        for (int i = 0; i < 2; i++) {
            final int index = i;
            CurvePreset preset = (CurvePreset) presets.get(i);
            preset.setSourceBitmap(photo);
            preset.loadBitmapAsync(new FilterResultListener() {
                @Override
                public void onResult(Bitmap bitmap) {
                    seen[index] = bitmap;
                }
            });
        }
        assertEquals(Color.BLACK, seen[0].getPixel(0, 0));
        // The same black photo stays black through Original, but through Romance its red rises
        // above 20, matching the lifted shadow point checked earlier.
        assertTrue(Color.red(seen[1].getPixel(0, 0)) > 20);
    }
}
