/*
 * Checks the clip screen, which cuts a drawn shape out of a 400x400 four-colour photo and returns
 * the cut through TempBitmapStore under the key p_s_c_p. Tests draw a triangle with touch events
 * mapped from photo to view coordinates. They then press Save or Back on the top bar and inspect
 * the result code and the stored bitmap.
 */
package prinetro.photogrid.photocollage.activity.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.AppDriver;
import prinetro.photogrid.photocollage.insta.lib.io.TempBitmapStore;
import prinetro.photogrid.photocollage.view.PCPClipPathView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PCPClipActivityTest {

    /** The clip screen with a 400x400 photo loaded. */
    private static PCPClipActivity open() throws Exception {
        // The photo's URI goes in the isFromPattern extra, and opening waits until the clip view
        // has loaded its bitmap.
        Intent intent = new Intent(AppDriver.app(), PCPClipActivity.class)
                .putExtra("isFromPattern", AppDriver.photo("clip.png", PCPPatternMainActivityTest.quadrants(400, 400)));
        PCPClipActivity clip = AppDriver.start(PCPClipActivity.class, intent);
        final PCPClipPathView view = clip.findViewById(R.id.dt);
        AppDriver.waitFor(() -> view.getClipBitmap() != null);
        return clip;
    }

    /** Draws a right triangle with legs of the given length at the photo's corner 20,20. */
    private static void drawTriangle(PCPClipActivity clip, int leg) {
        PCPClipPathView view = clip.findViewById(R.id.dt);
        // Fits the 400x400 photo centred in the view. On an 800x600 view, scale is min(2, 1.5) =
        // 1.5, so left = (800 - 600) / 2 + 30 = 130 and top = 0 + 30 = 30.
        float scale = Math.min(view.getWidth() / 400f, view.getHeight() / 400f);
        float left = (view.getWidth() - 400 * scale) / 2 + 20 * scale;
        float top = (view.getHeight() - 400 * scale) / 2 + 20 * scale;
        float[][] points = {{left, top}, {left + leg * scale, top}, {left, top + leg * scale}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // A down then two moves trace the triangle's three corners, and the up at the last
            // corner ends the path.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], points[i][0], points[i][1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, points[2][0], points[2][1], 0));
    }

    private static Bitmap save(PCPClipActivity clip) {
        AppDriver.withText(clip.findViewById(R.id.a0y), "Save").performClick();
        // Save must set RESULT_OK before the cut is read from the store.
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        return TempBitmapStore.get("p_s_c_p");
    }

    @Test
    public void theCutIsBroughtToALongerSideOf100To160() throws Exception {
        // With no path drawn, the whole 400x400 photo comes back as 160x160. A 40-pixel leg is
        // raised to a longer side of 100, and a 130-pixel leg stays within 2 of 130.
        Bitmap whole = save(open());
        assertEquals(160, whole.getWidth());
        assertEquals(160, whole.getHeight());

        PCPClipActivity small = open();
        drawTriangle(small, 40);
        Bitmap raised = save(small);
        assertEquals(100, Math.max(raised.getWidth(), raised.getHeight()));

        PCPClipActivity kept = open();
        drawTriangle(kept, 130);
        Bitmap same = save(kept);
        int longer = Math.max(same.getWidth(), same.getHeight());
        assertTrue(longer >= 128 && longer <= 132);
    }

    @Test
    public void backAsksFirstAndLeavesWithoutACut() throws Exception {
        PCPClipActivity clip = open();
        AppDriver.withText(clip.findViewById(R.id.a0y), "Back").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Negative keeps the screen open. Positive must finish it with RESULT_CANCELED and leave
        // nothing under p_s_c_p.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle(200);
        assertTrue(!clip.isFinishing());

        AppDriver.withText(clip.findViewById(R.id.a0y), "Back").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(200);
        assertTrue(clip.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(clip).getResultCode());
        assertNull(TempBitmapStore.get("p_s_c_p"));
    }
}
