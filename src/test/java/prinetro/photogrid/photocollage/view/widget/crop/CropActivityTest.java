/*
 * Tests the static helpers of CropActivity that give a ratio for each choice and place the first
 * frame. It then tests an instance given a 400x300 photo through the static ImageHolder.bitmap and
 * a root layout. Dragging must keep the ratio and keep the frame on the photo, cropping must
 * return the frame's pixels, and back handling must remove the crop from the root exactly once.
 */
package prinetro.photogrid.photocollage.view.widget.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prinetro.photogrid.photocollage.lib.common.crop.ImageHolder;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    @Test
    public void eachChoiceHasItsRatio() {
        // Choice 1 takes the photo's own ratio, 400/300. Choice 2 gives 0, which the frame helper
        // treats as no limit. The other choices are fixed ratios.
        assertEquals(4f / 3f, CropActivity.ratioOf(1, 400, 300), 0.001f);
        assertEquals(0f, CropActivity.ratioOf(2, 400, 300), 0.001f);
        assertEquals(1f, CropActivity.ratioOf(3, 400, 300), 0.001f);
        assertEquals(4f / 3f, CropActivity.ratioOf(4, 400, 300), 0.001f);
        assertEquals(3f / 4f, CropActivity.ratioOf(5, 400, 300), 0.001f);
        assertEquals(16f / 9f, CropActivity.ratioOf(6, 400, 300), 0.001f);
        assertEquals(9f / 16f, CropActivity.ratioOf(7, 400, 300), 0.001f);
        assertEquals(1.618f, CropActivity.ratioOf(8, 400, 300), 0.001f);
        // The golden choice follows the photo's orientation: a wide photo gets 1.618 and a tall
        // one its inverse.
        assertEquals(1f / 1.618f, CropActivity.ratioOf(8, 300, 400), 0.001f);
    }

    @Test
    public void frameStartsAsTheLargestCentredRectOfTheRatio() {
        RectF square = CropActivity.largestCentred(400, 300, 1f);
        // A square inside 400x300 is limited by the height, 300, and centred: (400 - 300) / 2 = 50
        // on each side.
        assertEquals(new RectF(50, 0, 350, 300), square);
        RectF tall = CropActivity.largestCentred(400, 300, 9f / 16f);
        assertEquals(300, tall.height(), 0.01f);
        // 9:16 is height-limited too: 300 x 9/16 = 168.75 wide.
        assertEquals(168.75f, tall.width(), 0.01f);
        // A ratio of 0 sets no limit, so the frame covers the whole photo.
        assertEquals(new RectF(0, 0, 400, 300), CropActivity.largestCentred(400, 300, 0f));
    }

    @Test
    public void draggingKeepsTheRatioAndTheFrameOnThePhoto() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The crop reads its photo from the static ImageHolder.bitmap, so the bitmap is set before
        // construction.
        ImageHolder.bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        FrameLayout root = new FrameLayout(activity);
        CropActivity crop = new CropActivity(activity, root);
        crop.setRatio(1f);
        // Dragging handle 2 by -100,-40 shrinks the square frame but keeps it square, leaving 50,0
        // to 250,200.
        crop.dragFrame(2, -100, -40);
        assertEquals(crop.cropRect.width(), crop.cropRect.height(), 0.01f);
        assertEquals(new RectF(50, 0, 250, 200), crop.cropRect);
        crop.dragFrame(-1, 500, 500);
        // Handle -1 moves the whole frame. A drag of 500,500 would take it off the photo, so it
        // stops at the corner: 400 - 200 = 200 and 300 - 200 = 100.
        assertEquals(new RectF(200, 100, 400, 300), crop.cropRect);
        Bitmap cropped = crop.crop();
        // The crop is exactly the frame's 200x200 pixels.
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());

        // With ratio 0 the frame is tied to no ratio, so a sideways drag changes only its width
        // and the height stays at the full 300.
        crop.setRatio(0f);
        crop.dragFrame(0, 390, 0);
        assertEquals(30f, crop.cropRect.width(), 0.01f);
        assertEquals(300f, crop.cropRect.height(), 0.01f);

        // The first back press is handled and empties the root; a second finds nothing to close
        // and returns false.
        assertTrue(crop.handleBack());
        assertEquals(0, root.getChildCount());
        assertFalse(crop.handleBack());
    }
}
