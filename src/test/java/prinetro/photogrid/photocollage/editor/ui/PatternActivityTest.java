/*
 * Checks the pattern editor on a 20 by 10 source with four differently coloured quadrants, so the
 * colour of any result pixel shows which part of the source it came from. openWithQuadrants builds
 * the activity, sets that source with zero spacing and rebuilds the tile; each test then clicks
 * buttons and reads the activity's fields. The tests cover each style's 2x2 block pixel by pixel,
 * the turn, mirror and flip buttons, and which panel sits in the toolbar with which tab label in
 * the accent colour.
 */
package prinetro.photogrid.photocollage.editor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.libpattern.widget.view.ViewStyleBar;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatternActivityTest {
    private static final int W = 20;
    private static final int H = 10;
    /**
     * Button ids in the order of the StyleItem constants, because the test picks a button by the
     * style's ordinal.
     */
    private static final int[] STYLE_BUTTONS = {R.id.ly, R.id.lz, R.id.m0, R.id.m1, R.id.m2, R.id.m3, R.id.m4};

    /** Red top left, blue top right, green bottom left, yellow bottom right. */
    private static int quadrant(int x, int y) {
        if (x < W / 2) {
            return y < H / 2 ? Color.RED : Color.GREEN;
        }
        return y < H / 2 ? Color.BLUE : Color.YELLOW;
    }

    private static Bitmap quadrants() {
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                bitmap.setPixel(x, y, quadrant(x, y));
            }
        }
        return bitmap;
    }

    /** The editor with the quadrant picture as its tile, no spacing and no turn. */
    private static PatternActivity openWithQuadrants() {
        PatternActivity activity = Robolectric.buildActivity(PatternActivity.class).setup().get();
        activity.sourceBitmap = quadrants();
        activity.spaceValue = 0;
        activity.buildTiledBitmap();
        return activity;
    }

    private static int mod(int a, int n) {
        // Wraps negative remainders into 0..n-1, so mod(-5, 10) is 5 where % alone gives -5.
        return ((a % n) + n) % n;
    }

    /** Where pixel x, y of the 2x2 block of a style comes from in the tile. */
    private static int expected(ViewStyleBar.StyleItem style, int x, int y) {
        int tx = x % W;
        int ty = y % H;
        boolean right = x >= W;
        boolean lower = y >= H;
        switch (style) {
            case Style2:
                return quadrant(right ? W - 1 - tx : tx, ty);
            case Style3:
                return quadrant(tx, lower ? H - 1 - ty : ty);
            case Style4:
                return quadrant(tx, right ? mod(y - H / 2, H) : ty);
            case Style5:
                return quadrant(tx, right ? H - 1 - mod(y - H / 2, H) : ty);
            case Style6:
                return quadrant(lower ? mod(x - W / 2, W) : tx, ty);
            case Style7:
                return quadrant(lower ? mod(x - W / 2, W) : tx, lower ? H - 1 - ty : ty);
            default:
                return quadrant(tx, ty);
        }
    }

    @Test
    public void everyStyleLaysTheTileIntoItsTwoByTwoBlock() {
        PatternActivity activity = openWithQuadrants();
        activity.findViewById(R.id.lx).performClick();
        for (ViewStyleBar.StyleItem style : ViewStyleBar.StyleItem.values()) {
            activity.findViewById(STYLE_BUTTONS[style.ordinal()]).performClick();
            Bitmap block = activity.styledBitmap;
            assertEquals(style, activity.selectedStyle);
            assertEquals(2 * W, block.getWidth());
            assertEquals(2 * H, block.getHeight());
            for (int y = 0; y < 2 * H; y++) {
                for (int x = 0; x < 2 * W; x++) {
                    assertEquals(style + " at " + x + "," + y, expected(style, x, y), block.getPixel(x, y));
                }
            }
        }
    }

    @Test
    public void leftAndRightTurnTheSourceOppositeWaysMirrorAndUpDownFlipIt() {
        // Each row holds a button, the colour expected at 1,1 and the expected width and height. A
        // quarter turn makes the 20x10 source 10x20: blue at 1,1 means the top right corner came
        // to the top left, a counterclockwise turn, and green means the bottom left came up, a
        // clockwise turn. With the size kept, blue marks a left-right mirror and green an up-down
        // flip.
        int[][] cases = {
                {R.id.l8, Color.BLUE, H, W},
                {R.id.lj, Color.GREEN, H, W},
                {R.id.lb, Color.BLUE, W, H},
                {R.id.mb, Color.GREEN, W, H},
        };
        for (int[] c : cases) {
            PatternActivity activity = openWithQuadrants();
            // Opens the adjust panel before the row's button is clicked; a new activity per row
            // means every case starts from the unturned 20 by 10 source.
            activity.findViewById(R.id.ko).performClick();
            activity.findViewById(c[0]).performClick();
            assertEquals(c[2], activity.sourceBitmap.getWidth());
            assertEquals(c[3], activity.sourceBitmap.getHeight());
            assertEquals(c[1], activity.sourceBitmap.getPixel(1, 1));
        }
    }

    @Test
    public void menuPanelsOpenInTheToolbarAndTheChosenTabIsHighlighted() {
        PatternActivity activity = openWithQuadrants();
        View panelContainer = activity.findViewById(R.id.toolbar);
        activity.findViewById(R.id.lx).performClick();
        assertTrue(panelContainer == activity.styleBar.getParent());
        assertEquals("style", activity.currentMenu);
        int accent = activity.getResources().getColor(R.color.a9);
        assertEquals(accent, activity.styleLabel.getCurrentTextColor());
        assertTrue(accent != activity.adjustLabel.getCurrentTextColor());

        // Opening the adjust panel must set the style bar field to null and move the accent to the
        // adjust label; the a2s button inside the adjust bar then closes it again.
        activity.findViewById(R.id.ko).performClick();
        assertNotNull(activity.adjustBar);
        assertEquals(null, activity.styleBar);
        assertEquals(accent, activity.adjustLabel.getCurrentTextColor());
        activity.adjustBar.findViewById(R.id.a2s).performClick();
        assertEquals(null, activity.adjustBar);
    }
}
