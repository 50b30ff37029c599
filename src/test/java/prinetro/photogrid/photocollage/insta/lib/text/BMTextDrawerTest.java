/*
 * Robolectric tests, with native graphics, of BMTextDrawer rendering "HI". They draw into bitmaps
 * and count pixels of exact colours to check the text colour, clipping to a rect, the shadow, a
 * bubble background, and the width of empty text.
 */
package prinetro.photogrid.photocollage.insta.lib.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BMTextDrawerTest {

    /**
     * Counts only pixels exactly equal to the colour. Antialiased edges don't count, so the tests
     * assert lower bounds rather than exact totals.
     */
    private static int count(Bitmap bitmap, Rect area, int color) {
        int n = 0;
        for (int y = area.top; y < area.bottom; y++) {
            for (int x = area.left; x < area.right; x++) {
                if (bitmap.getPixel(x, y) == color) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void drawsTheTextInItsColourInsideTheRectOnly() {
        BMTextDrawer drawer = new BMTextDrawer(RuntimeEnvironment.getApplication(), "HI");
        drawer.setTextColor(Color.RED);
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        Rect rect = new Rect(50, 50, 250, 150);
        drawer.drawInRect(new Canvas(bitmap), rect);

        // More than 100 red pixels must fall inside the rect. Nothing outside may be
        // non-transparent, and inside no visible pixel may have any green or blue.
        assertTrue(count(bitmap, rect, Color.RED) > 100);
        int other = 0;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 300; x++) {
                int p = bitmap.getPixel(x, y);
                boolean inside = rect.contains(x, y);
                if (!inside && p != 0 || inside && Color.alpha(p) > 0 && (Color.green(p) > 0 || Color.blue(p) > 0)) {
                    other++;
                }
            }
        }
        assertEquals(0, other);
    }

    @Test
    public void shadowBubbleAndEmptyText() {
        BMTextDrawer drawer = new BMTextDrawer(RuntimeEnvironment.getApplication(), "HI");
        drawer.setTextColor(Color.WHITE);
        drawer.setShadowColor(Color.BLUE);
        drawer.setShadowAlign(BMTextDrawer.SHADOWALIGN.RIGHT_BOTTOM);
        // The bitmap matches the drawer's own size, so draw is checked without a target rect.
        Bitmap bitmap = Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888);
        Rect all = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawer.draw(new Canvas(bitmap));
        assertTrue(count(bitmap, all, Color.BLUE) > 0);
        assertTrue(count(bitmap, all, Color.WHITE) > 0);
        // With the shadow on and no bubble, no pixel is black.
        assertEquals(0, count(bitmap, all, Color.BLACK));

        // A light text gets a black bubble behind it, filling the corners the letters leave free.
        drawer.setShadowOn(false);
        drawer.setBubbleStyle(1);
        // The bitmap is cleared before redrawing so the counts see only the new drawing.
        bitmap.eraseColor(0);
        drawer.draw(new Canvas(bitmap));
        assertEquals(0, count(bitmap, all, Color.BLUE));
        // More than a third of the area is black once the bubble style is 1 and the shadow is off.
        assertTrue(count(bitmap, all, Color.BLACK) > all.width() * all.height() / 3);

        BMTextDrawer empty = new BMTextDrawer(RuntimeEnvironment.getApplication(), "");
        // Empty text still has a width in edit mode and reports 0 once edit mode is off.
        assertTrue(empty.getWidth() > 0);
        empty.setEditMode(false);
        assertEquals(0, empty.getWidth());
    }
}
