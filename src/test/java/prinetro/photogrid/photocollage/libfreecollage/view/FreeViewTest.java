/*
 * Builds a free collage of two 200 x 100 solid photos on a 400 x 400 canvas, logs each listener
 * callback as a string, and drives the view with synthetic one- and two-finger touch events. The
 * static arrange results are checked as canvas fractions: a centre x and y, plus a size in (0, 1].
 * The touch tests follow the selected item and the item list order. Output from exportBitmap is
 * read back through a listener, and the filter test waits for an asynchronous callback before
 * reading pixels. Because the event list is an instance field, each test starts with it empty.
 */
package prinetro.photogrid.photocollage.libfreecollage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import prinetro.photogrid.photocollage.AppDriver;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;

import prinetro.photogrid.photocollage.libfreecollage.frame.manager.FreeFrameBorderManager;
import prinetro.photogrid.photocollage.insta.lib.border.res.BMWBBorderRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules of the free collage canvas: where the arrangements put the photos, how a finger picks,
 * moves, turns and scales a photo, and what the output holds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Callbacks append here in the order they fire, and tests assert both content and position,
     * for example events.get(3).
     */
    private final List<String> events = new ArrayList<>();

    /** Two photos side by side on a 400 x 400 canvas: centres (100, 200) and (300, 200), 180 x 90 each. */
    private FreeView twoPhotos() {
        FreeView view = new FreeView(context);
        view.setViewFreePhotoEditorBarOnClickListener(new FreeView.FreeViewListener() {
            @Override
            public void onImagePicked(Bitmap bitmap, Uri uri) {
                // Each pick is logged with its uri and the hex of the photo's corner pixel, so
                // "picked a ffff0000" names the red photo that came with uri a.
                events.add("picked " + uri + " " + Integer.toHexString(bitmap.getPixel(0, 0)));
            }

            @Override
            public void onEditorDone() {
                events.add("done");
            }

            @Override
            public void closeEditorOnAction() {
                events.add("moving");
            }

            @Override
            public void onStickerDone() {
            }

            @Override
            public void onBorderDone() {
                events.add("filtered");
            }
        });
        // Photos and uris are paired by index: the red photo goes with a and the blue photo with
        // b.
        view.setBitmapList(Arrays.asList(AppDriver.solid(Color.RED, 200, 100), AppDriver.solid(Color.BLUE, 200, 100)), Arrays.asList(Uri.parse("a"), Uri.parse("b")));
        view.setCanvasSize(400, 400);
        return view;
    }

    private static Bitmap output(FreeView view, int size) {
        final List<Bitmap> result = new ArrayList<>();
        view.exportBitmap(size, new FreeView.OnOutputBitmapListener() {
            @Override
            public void onOutputBitmap(Bitmap bitmap) {
                result.add(bitmap);
            }
        });
        return result.get(0);
    }

    private static void touch(FreeView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Every single-finger event uses the same down time and event time, and it is recycled
        // after dispatch because obtain takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    private static void tap(FreeView view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /** A two-finger event with the fingers at (x0, y0) and (x1, y1). */
    private static void twoFingers(FreeView view, int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[][] at = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[i][0];
            coords[i].y = at[i][1];
        }
        long now = SystemClock.uptimeMillis();
        // The event is obtained with a pointer count of 2 and pointer ids 0 and 1; the caller
        // supplies the full action, including the pointer index bits for POINTER_DOWN.
        MotionEvent event = MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void everyArrangementKeepsEveryPhotoOnTheCanvas() {
        for (float aspect : new float[]{1f, 1.25f}) {
            for (int n = 1; n <= 9; n++) {
                for (int index = 0; index < FreeView.COMPOSE_COUNT; index++) {
                    for (int i = 0; i < n; i++) {
                        // place[0] and place[1] are the centre as canvas fractions and place[2] is
                        // the size; for every arrangement of 1 to 9 photos on square and 1.25-high
                        // canvases, centres must lie strictly inside and sizes in (0, 1].
                        float[] place = FreeView.arrange(index, i, n, aspect);
                        String at = "arrangement " + index + ", photo " + i + " of " + n;
                        assertTrue(at, place[0] > 0 && place[0] < 1 && place[1] > 0 && place[1] < 1);
                        assertTrue(at, place[2] > 0 && place[2] <= 1);
                    }
                }
            }
        }
    }

    @Test
    public void theGridGivesEachPhotoACellOfItsOwnAndTheArrangementsDiffer() {
        for (int n = 2; n <= 9; n++) {
            for (int i = 0; i < n; i++) {
                for (int j = i + 1; j < n; j++) {
                    float[] a = FreeView.arrange(0, i, n, 1.25f);
                    float[] b = FreeView.arrange(0, j, n, 1.25f);
                    // square photos of the given size, on a canvas 1 wide and 1.25 high
                    boolean apart = Math.abs(a[0] - b[0]) >= a[2] || Math.abs(a[1] - b[1]) * 1.25f >= a[2];
                    assertTrue("photos " + i + " and " + j + " of " + n, apart);
                }
            }
        }
        List<String> layouts = new ArrayList<>();
        for (int index = 0; index < FreeView.COMPOSE_COUNT; index++) {
            StringBuilder layout = new StringBuilder();
            for (int i = 0; i < 3; i++) {
                layout.append(Arrays.toString(FreeView.arrange(index, i, 3, 1f)));
            }
            // Each arrangement's three-photo placement becomes one string, so no two arrangement
            // indexes may produce the same layout.
            assertFalse(layouts.contains(layout.toString()));
            layouts.add(layout.toString());
        }
    }

    @Test
    public void aTapPicksThePhotoUnderTheFingerAsItIsTurned() {
        FreeView view = twoPhotos();
        // A tap at the red photo's centre picks it; (100, 260) is 60 below that centre, past the
        // 45 half height, so the tap lands on empty canvas, ends editing and clears the selection.
        tap(view, 100, 200);
        assertEquals(Arrays.asList("picked a ffff0000"), events);
        tap(view, 100, 260);
        assertEquals("done", events.get(1));
        assertNull(view.selected);

        tap(view, 300, 200);
        // Once the blue photo is turned 90 degrees, its 180 width runs vertically, spanning y 110
        // to 290, so (300, 280) falls inside it and picks it; this makes four events in all.
        view.setSelectedRotation(90);
        tap(view, 300, 280);
        assertEquals("picked b ff0000ff", events.get(3));
        assertEquals(4, events.size());
    }

    @Test
    public void aDragMovesThePhotoAndTwoFingersTurnAndScaleIt() {
        FreeView view = twoPhotos();
        touch(view, MotionEvent.ACTION_DOWN, 100, 200);
        // Dragging 50 right and 50 down moves the centre to (150, 250), stored as 0.375 and 0.625;
        // the drag logs only moving, not a pick.
        touch(view, MotionEvent.ACTION_MOVE, 150, 250);
        touch(view, MotionEvent.ACTION_UP, 150, 250);
        assertEquals(Arrays.asList("moving"), events);
        FreeView.Item moved = view.selected;
        assertEquals(150f / 400, moved.x, 0.001f);
        assertEquals(250f / 400, moved.y, 0.001f);
        // the picked photo is drawn over the other one
        assertEquals(moved, view.items.get(1));

        float size = moved.size;
        touch(view, MotionEvent.ACTION_DOWN, 150, 250);
        // The fingers start 100 apart horizontally. Turning them to vertical at the same distance
        // gives 90 degrees with no size change, doubling the distance to 200 doubles the size, and
        // a huge spread leaves the size at 2.
        twoFingers(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 250, 200, 250);
        twoFingers(view, MotionEvent.ACTION_MOVE, 150, 200, 150, 300);
        assertEquals(size, moved.size, 0.001f);
        assertEquals(90f, moved.rotation, 0.001f);
        twoFingers(view, MotionEvent.ACTION_MOVE, 150, 150, 150, 350);
        assertEquals(size * 2, moved.size, 0.001f);
        twoFingers(view, MotionEvent.ACTION_MOVE, 150, -2000, 150, 2500);
        assertEquals(2f, moved.size, 0.001f);
    }

    @Test
    public void theOutputHoldsThePhotosInTheirPlacesAndTheBorderAroundThem() {
        FreeView view = twoPhotos();
        Bitmap out = output(view, 800);
        assertEquals(800, out.getWidth());
        assertEquals(800, out.getHeight());
        // At 800 the output is twice the canvas, so the centres move to (200, 400) and (600, 400);
        // (200, 300) is 100 above the red centre, past the 90 half height at this scale, so it
        // shows the white background.
        assertEquals(Color.RED, out.getPixel(200, 400));
        assertEquals(Color.BLUE, out.getPixel(600, 400));
        assertEquals(Color.WHITE, out.getPixel(200, 300));

        // border 1 is 20 wide on the sides and 30 on top at 1024: 8 and 12 px here
        view.setStickerBorderRes((BMWBBorderRes) new FreeFrameBorderManager(context, 9).getRes(1));
        out = output(view, 400);
        assertEquals(Color.RED, out.getPixel(100, 200));
        // At 400 the photo's half height is 45 and its half width 90. Points 6 above the top edge
        // and 4 left of the side fall within the border, while 14 above the top lies past its 12
        // pixels and stays white.
        assertFalse(Color.WHITE == out.getPixel(100, 200 - 45 - 6));
        assertFalse(Color.WHITE == out.getPixel(100 - 90 - 4, 200));
        assertEquals(Color.WHITE, out.getPixel(100, 200 - 45 - 14));

        // Passing null removes the border, so the spot that showed border is white again.
        view.setStickerBorderRes(null);
        assertEquals(Color.WHITE, output(view, 400).getPixel(100, 200 - 45 - 6));
    }

    /** F8: picking no filter before the black and white result comes back leaves the photo as it was. */
    @Test
    public void aLaterFilterChoiceIsNotUndoneByAnEarlierResultStillOnItsWay() throws Exception {
        FreeView view = twoPhotos();
        tap(view, 100, 200);
        GpuFilteredImageRes grey = new GpuFilteredImageRes();
        grey.setGpuFilterType(GPUFilterType.DAT_HEIBAI);
        GpuFilteredImageRes none = new GpuFilteredImageRes();
        none.setGpuFilterType(GPUFilterType.NOFILTER);
        // Black and white is requested, then no filter is requested before the first result
        // arrives; the test waits for onBorderDone, logged as filtered, and expects the photo to
        // stay red.
        view.setFilter(grey);
        view.setFilter(none);
        AppDriver.waitFor(() -> events.contains("filtered"));
        assertEquals(Color.RED, output(view, 400).getPixel(100, 200));
    }
}
