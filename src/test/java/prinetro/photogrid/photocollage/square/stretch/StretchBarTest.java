/*
 * Warps a synthetic 90x90 body picture with StretchBar and its subclasses SlimBodyBar and
 * BodyShaperBar, then measures the results. Stretching lengthens the chosen horizontal band and so
 * the image height. Slimming and shaping keep the size and narrow the red body inside the band.
 * Native graphics mode makes the warps really draw, so the pixels read back are real.
 */
package prinetro.photogrid.photocollage.square.stretch;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import prinetro.photogrid.photocollage.square.slimbody.SlimBodyBar;
import prinetro.photogrid.photocollage.view.bodyshaper.BodyShaperBar;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StretchBarTest {

    /** 90x90: red in the middle third of the columns, white elsewhere. */
    private static Bitmap body() {
        Bitmap bitmap = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 30; x < 60; x++) {
            for (int y = 0; y < 90; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        return bitmap;
    }

    /**
     * Counts the pixels on row y whose green is below 100. Red has no green and white has full
     * green, so the count is the width of the red column on that row, 30 before any warp.
     */
    private static int redWidth(Bitmap bitmap, int y) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            if (Color.green(bitmap.getPixel(x, y)) < 100) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void stretchLengthensTheBandSlimAndShaperNarrowTheBodyInPlace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap body = body();

        // The band runs from a third to two thirds of the height, 30 rows, with strength 1. The
        // result keeps its width and grows from 90 to 105 rows.
        Bitmap stretched = new StretchBar(activity, body).warp(body, 1f / 3f, 2f / 3f, 1f);
        assertEquals(90, stretched.getWidth());
        assertEquals(105, stretched.getHeight());

        StretchBar slimBar = new SlimBodyBar(activity, body);
        Bitmap slim = slimBar.warp(body, 1f / 3f, 2f / 3f, 1f);
        assertEquals(90, slim.getWidth());
        assertEquals(90, slim.getHeight());
        // Slimming narrows the red column at mid-height from 30 pixels to about 21, within one
        // pixel.
        assertEquals(21, redWidth(slim, 45), 1);

        StretchBar shaper = new BodyShaperBar(activity, body);
        Bitmap shaped = shaper.warp(body, 1f / 3f, 2f / 3f, 1f);
        assertEquals(90, shaped.getHeight());
        // Row 10 lies above the warped band, so the shaper leaves its red width at the full 30.
        assertEquals(30, redWidth(shaped, 10));
        assertEquals(21, redWidth(shaped, 45), 1);
    }
}
