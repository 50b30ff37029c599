/*
 * Robolectric tests, with native graphics, of BMStickerCanvasView: a 300 x 300 canvas gets one 50
 * x 50 red sticker translated to 100,100, and touches move it. Helpers render the view to a bitmap
 * and build one- or two-pointer events. The tests then read pixel colours to find where the
 * sticker ended up. Layout and initCanvas run before the sticker is added.
 */
package prinetro.photogrid.photocollage.insta.lib.sticker.drawonview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import prinetro.photogrid.photocollage.AppDriver;

import prinetro.photogrid.photocollage.base.common.image.sticker.StickerHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BMStickerCanvasViewTest {

    private static Bitmap draw(View view) {
        // Renders the whole view into a new bitmap of the canvas's size.
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture;
    }

    private static boolean touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        // Returns whether the view took the event, which tells a hit on a sticker from a miss.
        boolean handled = view.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }

    private static void touch2(View view, int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = x0;
        at[0].y = y0;
        at[1].x = x1;
        at[1].y = y1;
        // Two pointers, ids 0 and 1, at the given spots, with x and y precision 1.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A 300 x 300 canvas with one 50 x 50 red sticker at 100,100. */
    private static BMStickerCanvasView canvasWithARedStickerAt100() {
        BMStickerCanvasView canvas = new BMStickerCanvasView(RuntimeEnvironment.getApplication(), null);
        AppDriver.layOut(canvas, 300, 300);
        canvas.initCanvas();
        Bitmap red = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        StickerHelper sticker = new StickerHelper(300);
        sticker.setBitmap(red);
        Matrix translate = new Matrix();
        translate.postTranslate(100, 100);
        // Only the second of the three matrices moves the sticker, by 100,100, so it covers 100 to
        // 150 on both axes.
        canvas.addSticker(sticker, new Matrix(), translate, new Matrix());
        return canvas;
    }

    @Test
    public void drawsAStickerAndMovesItWithTheFinger() {
        BMStickerCanvasView canvas = canvasWithARedStickerAt100();

        assertEquals(1, canvas.getStickersCount());
        // 125,125 is the sticker's centre.
        assertEquals(Color.RED, draw(canvas).getPixel(125, 125));

        // a touch beside the sticker is not the canvas's
        assertFalse(touch(canvas, MotionEvent.ACTION_DOWN, 20, 20));

        // The down at 120,120 lands on the sticker and is consumed. The move by 50,30 shifts it to
        // cover 150 to 200 by 130 to 180, so 175,155 is red and its old corner 110,110 is not.
        assertTrue(touch(canvas, MotionEvent.ACTION_DOWN, 120, 120));
        touch(canvas, MotionEvent.ACTION_MOVE, 170, 150);
        touch(canvas, MotionEvent.ACTION_UP, 170, 150);

        Bitmap moved = draw(canvas);
        assertEquals(Color.RED, moved.getPixel(175, 155));
        assertNotEquals(Color.RED, moved.getPixel(110, 110));
    }

    @Test
    public void theSecondFingerDragsOnWithoutAJumpAfterTheFirstLifts() {
        BMStickerCanvasView canvas = canvasWithARedStickerAt100();

        assertTrue(touch(canvas, MotionEvent.ACTION_DOWN, 120, 120));
        // The action carries pointer index 1 in its index bits, telling the view that the second
        // finger went down.
        touch2(canvas, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 120, 120, 200, 200);
        // the first finger lifts; the second, at 200,200, moves on by 10,10
        touch2(canvas, MotionEvent.ACTION_POINTER_UP, 120, 120, 200, 200);
        // The single-pointer move at 210,210 is 10,10 from the second finger. The sticker shifts
        // only that much, to 110 to 160, so 155,155 is red and 200,200 is not.
        touch(canvas, MotionEvent.ACTION_MOVE, 210, 210);

        Bitmap moved = draw(canvas);
        assertEquals(Color.RED, moved.getPixel(155, 155));
        assertNotEquals(Color.RED, moved.getPixel(200, 200));
    }
}
