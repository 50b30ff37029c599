/*
 * Checks that InstaTextView2's result bitmap is the text drawn on the sticker canvas it is linked
 * to. Before any text is added there is no result. After a red "Hi" is added, the result is a
 * canvas-sized bitmap with a transparent corner and a clear patch of red pixels. The canvas is
 * laid out at 300x200 inside a frame first, and the result takes that size. Native graphics mode
 * rasterises the text for real, so its pixels can be counted.
 */
package prinetro.photogrid.photocollage.view.widget.label;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import prinetro.photogrid.photocollage.AppDriver;

import prinetro.photogrid.photocollage.insta.lib.sticker.drawonview.BMStickerCanvasView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstaTextView2Test {

    @Test
    public void resultBitmapHoldsTheTextsOfItsCanvas() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InstaTextView2 textView = new InstaTextView2(activity);
        BMStickerCanvasView canvasView = new BMStickerCanvasView(activity, null);
        FrameLayout root = new FrameLayout(activity);
        root.addView(canvasView, new FrameLayout.LayoutParams(300, 200));
        AppDriver.layOut(root, 300, 200);
        assertTrue(textView.getShowTextView() instanceof ISShowTextStickerView);
        // The show-text view draws onto this canvas, so the two are linked before any text is
        // added.
        textView.getShowTextView().setStickerCanvasView(canvasView);
        // With no text yet, the result is null and not an empty bitmap.
        assertNull(textView.getResultBitmap());

        BMTextDrawer drawer = new BMTextDrawer(activity, "Hi");
        drawer.setTextColor(Color.RED);
        textView.getShowTextView().addText(drawer);
        // Idling the main looper runs anything the add posted before the result is read.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap result = textView.getResultBitmap();
        assertEquals(300, result.getWidth());
        assertEquals(200, result.getHeight());
        // The corner pixel is fully transparent, 0, so the result holds the text alone with no
        // background.
        assertEquals(0, result.getPixel(0, 0));
        int red = 0;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 300; x++) {
                int p = result.getPixel(x, y);
                // A pixel counts as red only if it is nearly opaque, strongly red and low in
                // green, which leaves out the soft antialiased edges.
                if (Color.alpha(p) > 200 && Color.red(p) > 200 && Color.green(p) < 50) {
                    red++;
                }
            }
        }
        // More than 50 such pixels shows the text was drawn; the exact count depends on the font.
        assertTrue(red > 50);
    }
}
