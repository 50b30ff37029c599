/*
 * Drives the template collage view through its package-visible members. One helper lays the view
 * out at 300 x 300, applies the first template for the photo count, hands over the photos and lays
 * out again; another collects the bitmap that requestBitmap passes to its listener. The tests
 * cover slot placement and output, a drawn frame, spacing margins, dividers dragged by call and by
 * touch, photo swaps after a long press, and selecting a slot for editing. The output helper reads
 * the result straight after the call, so it relies on the listener having fired before
 * requestBitmap returns.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import prinetro.photogrid.photocollage.AppDriver;

import prinetro.photogrid.photocollage.insta.lib.collagelib.template.CollageTemplate;
import prinetro.photogrid.photocollage.libcollagecode.collage.frame.res.PCPFrameBorderRes;
import prinetro.photogrid.photocollage.layout.TemplateCatalog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PCPTemplateViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Bitmap solid(int color) {
        // The photos are 60 x 40 solid fills, and only their colour at (0, 0) matters to the
        // checks.
        return AppDriver.solid(color, 60, 40);
    }

    /** A laid-out collage of the first template for the photos. */
    private PCPTemplateView collage(List<Bitmap> photos) {
        // Layout runs both before the template is applied and after the photos are set, so the
        // slot views have been measured and placed by the time the tests read their bounds.
        PCPTemplateView view = new PCPTemplateView(context);
        AppDriver.layOut(view, 300, 300);
        CollageTemplate template = new TemplateCatalog(context, photos.size()).getRes(0);
        view.setCollageStyle(template, 300, 300);
        view.setBitmapList(photos);
        view.setCollageImages(photos, true);
        AppDriver.layOut(view, 300, 300);
        return view;
    }

    private static Bitmap output(PCPTemplateView view) {
        final List<Bitmap> result = new ArrayList<>();
        view.requestBitmap(600, new PCPTemplateView.OnResultBitmapListener() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                result.add(bitmap);
            }
        });
        // result.get(0) throws if the listener has not yet been called, so a delayed or skipped
        // callback fails the test here.
        return result.get(0);
    }

    @Test
    public void putsPhotoIInSlotIAndDrawsThemAllIntoTheOutput() {
        List<Bitmap> photos = Arrays.asList(solid(Color.RED), solid(Color.GREEN), solid(Color.BLUE), solid(Color.YELLOW));
        PCPTemplateView view = collage(photos);
        assertEquals(4, view.imageViews.length);
        for (int i = 0; i < 4; i++) {
            assertSame(photos.get(i), view.imageViews[i].getImageBitmap());
        }
        Bitmap out = output(view);
        assertEquals(600, out.getWidth());
        for (int i = 0; i < 4; i++) {
            View slot = view.imageViews[i];
            // The output is requested 600 wide for a 300-wide view, so slot centres in view pixels
            // are doubled to find the same spot in the output; for example, a slot with left 0 and
            // width 150 is checked at x 150.
            int x = (slot.getLeft() + slot.getWidth() / 2) * 2;
            int y = (slot.getTop() + slot.getHeight() / 2) * 2;
            assertEquals(photos.get(i).getPixel(0, 0), out.getPixel(x, y));
        }
    }

    @Test
    public void theFrameIsDrawnAroundTheOutput() {
        PCPTemplateView view = collage(Arrays.asList(solid(Color.RED), solid(Color.BLUE)));
        PCPFrameBorderRes frame = new PCPFrameBorderRes();
        frame.setLeftEdgePath("border/border01/l.png");
        frame.setRightEdgePath("border/border01/r.png");
        frame.setTopEdgePath("border/border01/t.png");
        frame.setBottomEdgePath("border/border01/b.png");
        frame.setTopLeftCornerPath("border/border01/l-t.png");
        view.setFrameBorder(frame);
        Bitmap out = output(view);
        // The frame pieces come from asset paths; x 2 at mid height and the top-left corner must
        // show the frame colour, while (150, 300), inside the first slot, still shows the red
        // photo.
        assertEquals(0xFF8D6E63, out.getPixel(2, 300));
        assertEquals(0xFF8D6E63, out.getPixel(2, 2));
        assertEquals(Color.RED, out.getPixel(150, 300));
    }

    @Test
    public void slotsKeepTheSpacingApartAndTheOuterFrameFromTheEdge() {
        PCPTemplateView view = collage(Arrays.asList(solid(Color.RED), solid(Color.BLUE)));
        // After setMargins(0, 20, 10), the first slot's corner sits 20 from the left and the two
        // slots are 20 apart at the divider. The later call with -1 for the last two arguments
        // leaves the inner width at 20 and the outer width at 10, so a negative value keeps the
        // current setting.
        view.setMargins(0, 20, 10);
        PointF leftTop = view.slotPolygon(0).get(0);
        PointF leftDivider = view.slotPolygon(0).get(1);
        PointF rightDivider = view.slotPolygon(1).get(0);
        assertEquals(20f, leftTop.x, 0.01f);
        assertEquals(20f, rightDivider.x - leftDivider.x, 0.01f);
        view.setMargins(5, -1, -1);
        assertEquals(20f, view.getInnerWidth(), 0f);
        assertEquals(10f, view.getOuterWidth(), 0f);
    }

    @Test
    public void draggingADividerMovesTheSlotsOnItButNotPastTheirMinimumSize() {
        PCPTemplateView view = collage(Arrays.asList(solid(Color.RED), solid(Color.BLUE)));
        float before = view.slotPolygon(0).get(1).x;
        // A move to 306 is accepted and keeps the facing slot edges exactly one inner width apart;
        // a move to 1300 is refused, and the second slot keeps a positive width.
        assertTrue(view.moveDivider(true, 1, 306));
        assertEquals(view.slotPolygon(0).get(1).x + view.getInnerWidth(), view.slotPolygon(1).get(0).x, 0.01f);
        assertTrue(view.slotPolygon(0).get(1).x > before);
        assertFalse(view.moveDivider(true, 1, 1300));
        assertTrue(view.imageViews[1].getLayoutParams().width > 0);

        long now = SystemClock.uptimeMillis();
        float x = view.slotPolygon(0).get(1).x + view.getInnerWidth() / 2;
        // A down event in the gap, half an inner width right of the first slot's edge, is
        // intercepted as a divider drag; the 30-pixel move then shifts that edge by 30, within one
        // pixel.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 150, 0);
        assertTrue(view.onInterceptTouchEvent(down));
        MotionEvent move = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x - 30, 150, 0);
        view.onTouchEvent(move);
        assertEquals(x - 30 - view.getInnerWidth() / 2, view.slotPolygon(0).get(1).x, 1f);
        // x 60 lies inside the first slot rather than on the divider, so the view does not
        // intercept the touch.
        MotionEvent inside = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 60, 150, 0);
        assertFalse(view.onInterceptTouchEvent(inside));
    }

    @Test
    public void aLongPressThenATapOnAnotherSlotSwapsTheirPhotos() {
        List<Bitmap> photos = Arrays.asList(solid(Color.RED), solid(Color.BLUE));
        PCPTemplateView view = collage(photos);
        // A long press on slot 0 followed by its touch-up enters swap mode; the next click on slot
        // 1 exchanges the two bitmaps and leaves swap mode.
        new TemplatePressListener(view).onItemLongPress(0);
        new TemplateSelectListener(view).onItemTouchUp(0);
        assertTrue(view.swapMode);
        new TemplateSelectListener(view).onItemClick(1);
        assertSame(photos.get(1), view.imageViews[0].getImageBitmap());
        assertSame(photos.get(0), view.imageViews[1].getImageBitmap());
        assertFalse(view.swapMode);
    }

    @Test
    public void aTapSelectsASlotForEditingAndASecondTapLetsItGo() {
        PCPTemplateView view = collage(Arrays.asList(solid(Color.RED), solid(Color.BLUE)));
        final List<String> events = new ArrayList<>();
        view.stateListener = new PCPTemplateView.TemplateStateListener() {
            @Override
            public void onEditorBarAdded(android.widget.RelativeLayout layout) {
                events.add("added");
            }

            @Override
            public void onEditorBarRemoved(android.widget.RelativeLayout layout) {
                events.add("removed");
            }
        };
        // The first click on slot 1 selects it and adds the editor bar; clicking the same slot
        // again removes the bar, so the listener sees exactly one add followed by one remove.
        new TemplateSelectListener(view).onItemClick(1);
        assertSame(view.imageViews[1], view.selectedView);
        assertNotNull(view.getSelBitmap());
        new TemplateSelectListener(view).onItemClick(1);
        assertEquals(Arrays.asList("added", "removed"), events);
    }
}
