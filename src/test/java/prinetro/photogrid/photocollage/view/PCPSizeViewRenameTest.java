/*
 * Lays out a PCPSizeViewRename at 300x300 and gives it a 400x200 photo, red on its left half and
 * blue on its right. The tests check the displayed bitmap rectangle as the view fits, fills,
 * turns, scales and aligns the photo, then the bitmaps the view renders. Rectangle edges are
 * compared within half a pixel. Output checks read pixel colours, so native graphics mode provides
 * real drawing.
 */
package prinetro.photogrid.photocollage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import prinetro.photogrid.photocollage.AppDriver;

import prinetro.photogrid.photocollage.view.imagezoom.ImageViewTouchBase;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PCPSizeViewRenameTest {
    private PCPSizeViewRename view;
    private Bitmap photo;

    /** A 300x300 view showing a 400x200 photo, red on the left half and blue on the right. */
    @Before
    public void showAWidePhoto() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new PCPSizeViewRename(activity, null);
        // Layout comes before initView and the photo, so the view knows its 300x300 size when it
        // fits the photo.
        AppDriver.layOut(view, 300, 300);
        view.initView();
        photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        view.setPictureImageBitmap(photo, false);
    }

    private static void assertRect(float left, float top, float right, float bottom, RectF rect) {
        assertEquals(left, rect.left, 0.5f);
        assertEquals(top, rect.top, 0.5f);
        assertEquals(right, rect.right, 0.5f);
        assertEquals(bottom, rect.bottom, 0.5f);
    }

    @Test
    public void photoIsFittedFilledTurnedAndAlignedInTheView() {
        // Fitting the 400-wide photo into 300 gives a 300x150 rect. The full scale of 2 is the
        // factor that makes its height fill 300.
        assertEquals(2f, view.getFullScale(), 0.001f);
        // The fitted rect is centred vertically: top is (300 - 150) / 2 = 75.
        assertRect(0, 75, 300, 225, view.getBitmapRect());

        view.switchDisplayType();
        assertEquals(ImageViewTouchBase.DisplayType.FILL_SCREEN, view.getDisplayType());
        // Filling doubles the rect to 600x300, centred, so 150 pixels spill off each side.
        assertRect(-150, 0, 450, 300, view.getBitmapRect());
        view.switchDisplayType();

        view.setSizeRotation(90f);
        // A quarter turn stands the rect on end, 150 wide and centred from 75 to 225, 300 tall.
        assertRect(75, 0, 225, 300, view.getBitmapRect());
        view.setSizeRotation(-90f);
        // Turning by -90 brings the stored rotation back to 0, so rotations add up instead of
        // replacing each other.
        assertEquals(0f, view.getSizeRatation(), 0.001f);

        view.scaleBy(0.5f);
        // Scaling by 0.5 halves the fitted rect to 150x75.
        assertEquals(0.5f, view.getSizeScale(), 0.001f);
        view.setLeft();
        // setLeft moves the rect to the left edge and keeps its vertical centre: top is 150 - 37.5
        // = 112.5.
        assertRect(0, 112.5f, 150, 187.5f, view.getBitmapRect());
        view.setBottom();
        // setBottom puts the bottom on 300 and centres the rect horizontally again, at 75 to 225.
        assertRect(75, 225, 225, 300, view.getBitmapRect());
        view.setCenter();
        assertRect(75, 112.5f, 225, 187.5f, view.getBitmapRect());
        view.setOrignial();
        // setOrignial undoes the scale and the alignment, bringing back the fitted rect.
        assertRect(0, 75, 300, 225, view.getBitmapRect());
    }

    @Test
    public void mirroringSwapsTheHalvesOfTheOutput() {
        Bitmap before = view.getOutputBitmap(400, 200);
        // At (50,100) the output shows the red left half.
        assertEquals(Color.RED, before.getPixel(50, 100));
        // A reversal of 180 swaps left and right, so the same pixel now reads blue.
        view.setSizeReversal(180f);
        Bitmap mirrored = view.getOutputBitmap(400, 200);
        assertEquals(Color.BLUE, mirrored.getPixel(50, 100));
        view.setSizeReversal(0f);
        // A reversal of 0 leaves the mirror in place, so the left side still reads blue.
        assertEquals(Color.BLUE, view.getOutputBitmap(400, 200).getPixel(50, 20));
    }

    @Test
    public void outputIsThePhotoAtTheGivenSizeOrTheWholeViewWithItsBackground() {
        // getOutputBitmap draws the photo alone at the size asked for, here twice its own.
        Bitmap photo = view.getOutputBitmap(800, 400);
        assertEquals(800, photo.getWidth());
        assertEquals(400, photo.getHeight());

        Bitmap canvas = view.getSquareOutputBitmap(600);
        assertEquals(600, canvas.getWidth());
        assertEquals(600, canvas.getHeight());
        // The square output is the whole view scaled to 600. The corner at (10,10) lies outside
        // the fitted photo, where the default background is white.
        assertEquals(Color.WHITE, canvas.getPixel(10, 10));
        view.setBackGroundVisibility(true);
        view.setBlurBackground(0f);
        // With the background shown and blur at 0, the corner has full red, within 8, like the
        // photo's red half.
        int behind = view.getSquareOutputBitmap(600).getPixel(10, 10);
        assertEquals(255, Color.red(behind), 8);
        view.setMosaic(true);
        // Mosaic also keeps the corner's red near 255.
        assertEquals(255, Color.red(view.getSquareOutputBitmap(600).getPixel(10, 10)), 8);
    }

    @Test
    public void aNewPhotoSetWithoutRecyclingLeavesTheCallersOldPhotoUsable() {
        view.setPictureImageBitmap(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888), false);
        // Passing false keeps the old photo unrecycled, so the caller can go on using it.
        assertFalse(photo.isRecycled());
    }
}
