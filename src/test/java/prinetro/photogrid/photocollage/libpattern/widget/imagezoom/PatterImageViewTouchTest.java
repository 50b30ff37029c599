/*
 * Checks the pattern view's output bitmap. A 100 x 50 block, red above and transparent below, is
 * set on a 100 x 100 view, and createOutputBitmap is asked for a size, a background colour, an
 * optional background bitmap and a final argument left null. One test reads the tiling at 200 x
 * 200, first over white and then over a blue bitmap; the other turns the hue, sets filter
 * parameters, and then switches the filter off with an out-of-range hue.
 */
package prinetro.photogrid.photocollage.libpattern.widget.imagezoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import prinetro.photogrid.photocollage.AppDriver;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatterImageViewTouchTest {

    /** A 100x100 view showing a 100x50 block, red in its upper half and clear below. */
    private static PatterImageViewTouch view() {
        Bitmap block = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 25; y++) {
            for (int x = 0; x < 100; x++) {
                block.setPixel(x, y, Color.RED);
            }
        }
        PatterImageViewTouch view = new PatterImageViewTouch(RuntimeEnvironment.getApplication());
        view.setImageBitmap(block, true);
        AppDriver.layOut(view, 100, 100);
        return view;
    }

    @Test
    public void theOutputRepeatsTheBlockOverTheBackgroundAtTheAskedSize() {
        Bitmap output = view().createOutputBitmap(200, 200, Color.WHITE, null, null);
        assertEquals(200, output.getWidth());
        assertEquals(200, output.getHeight());
        // the block is centred (rows 25..75 of the view) and repeats above and below
        assertEquals(Color.WHITE, output.getPixel(100, 25));
        assertEquals(Color.RED, output.getPixel(100, 75));
        assertEquals(Color.WHITE, output.getPixel(100, 125));
        assertEquals(Color.RED, output.getPixel(100, 175));

        Bitmap blue = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        output = view().createOutputBitmap(200, 200, Color.WHITE, blue, null);
        // With a blue bitmap passed, the transparent rows show blue instead of white, while the
        // red half is unchanged.
        assertEquals(Color.BLUE, output.getPixel(100, 125));
        assertEquals(Color.RED, output.getPixel(100, 175));
    }

    @Test
    public void theHueValueTurnsTheColoursAndAValueOutOfRangeTurnsItOff() {
        PatterImageViewTouch view = view();
        view.setColorFilterHueValue(180);
        // The output matches the view size, so (50, 40) lies in the red half; hue 180 turns it
        // into a colour with low red and high green and blue.
        int turned = view.createOutputBitmap(100, 100, Color.WHITE, null, null).getPixel(50, 40);
        assertTrue(Color.red(turned) < 60 && Color.green(turned) > 100 && Color.blue(turned) > 100);

        // setFilterParams(0f, 255f) makes the sample grey, with all three channels within 2 of
        // each other.
        view.setFilterParams(0f, 255f);
        int grey = view.createOutputBitmap(100, 100, Color.WHITE, null, null).getPixel(50, 40);
        assertEquals(Color.red(grey), Color.green(grey), 2);
        assertEquals(Color.green(grey), Color.blue(grey), 2);

        view.setColorFilterHueValue(-255);
        // A hue of -255 is out of range and turns the filter off, so the pixel is exactly red
        // again.
        assertEquals(Color.RED, view.createOutputBitmap(100, 100, Color.WHITE, null, null).getPixel(50, 40));
    }
}
