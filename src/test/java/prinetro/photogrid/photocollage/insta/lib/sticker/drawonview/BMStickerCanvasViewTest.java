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
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture;
    }

    private static boolean touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        boolean handled = view.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }

    @Test
    public void drawsAStickerAndMovesItWithTheFinger() {
        BMStickerCanvasView canvas = new BMStickerCanvasView(RuntimeEnvironment.getApplication(), null);
        AppDriver.layOut(canvas, 300, 300);
        canvas.initCanvas();
        Bitmap red = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        StickerHelper sticker = new StickerHelper(300);
        sticker.setBitmap(red);
        Matrix translate = new Matrix();
        translate.postTranslate(100, 100);
        canvas.addSticker(sticker, new Matrix(), translate, new Matrix());

        assertEquals(1, canvas.getStickersCount());
        assertEquals(Color.RED, draw(canvas).getPixel(125, 125));

        // a touch beside the sticker is not the canvas's
        assertFalse(touch(canvas, MotionEvent.ACTION_DOWN, 20, 20));

        assertTrue(touch(canvas, MotionEvent.ACTION_DOWN, 120, 120));
        touch(canvas, MotionEvent.ACTION_MOVE, 170, 150);
        touch(canvas, MotionEvent.ACTION_UP, 170, 150);

        Bitmap moved = draw(canvas);
        assertEquals(Color.RED, moved.getPixel(175, 155));
        assertNotEquals(Color.RED, moved.getPixel(110, 110));
    }
}
