/*
 * Exercises the pattern maker opened from the home screen, which tiles a source bitmap into a
 * pattern behind a chosen background. Tests change the source through the adjust controls, a photo
 * cut on the clip screen, or a sticker, and check the derived tileBitmap. The photo path chains
 * three activities through startActivityForResult with request code 273 and passes each result
 * back by hand. Results are read as pixels from a 100x100 render of the pattern view or from the
 * 800x800 exported JPEG.
 */
package prinetro.photogrid.photocollage.activity.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.AppDriver;
import prinetro.photogrid.photocollage.activity.PCPShareActivitDASFAadsay;
import prinetro.photogrid.photocollage.activity.PCPSinglePhotoSelectorActivitDASFAadsay;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.view.PCPClipPathView;
import prinetro.photogrid.photocollage.libpattern.widget.view.ViewStyleBar;
import prinetro.photogrid.photocollage.stickervertical.VerStickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PCPPatternMainActivityTest {

    private static void idle() {
        AppDriver.idle(200);
    }

    /** The pattern maker as the home screen opens it, from the app's start. */
    static PCPPatternMainActivity open() {
        PCPPatternMainActivity activity = AppDriver.fromHome(R.id.home_pattern, PCPPatternMainActivity.class);
        idle();
        return activity;
    }

    /** Red top left, blue top right, green bottom left, yellow bottom right. */
    static Bitmap quadrants(int w, int h) {
        // Each pixel takes its quadrant's colour, split at w / 2 and h / 2. For 40x20, pixels with
        // x below 20 and y below 10 are red.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                bitmap.setPixel(x, y, x < w / 2 ? (y < h / 2 ? Color.RED : Color.GREEN) : (y < h / 2 ? Color.BLUE : Color.YELLOW));
            }
        }
        return bitmap;
    }

    private static int patternPixel(PCPPatternMainActivity activity) {
        // Renders the pattern view at 100x100 on white and returns the first non-white pixel in
        // row order, or white when nothing is drawn.
        Bitmap shown = activity.imageView.createOutputBitmap(100, 100, Color.WHITE, null, null);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 100; x++) {
                if (shown.getPixel(x, y) != Color.WHITE) {
                    return shown.getPixel(x, y);
                }
            }
        }
        return Color.WHITE;
    }

    @Test
    public void theStyleBarAndTheRandomButtonTileTheSourceInEachStyle() {
        PCPPatternMainActivity activity = open();
        assertTrue(patternPixel(activity) != Color.WHITE);
        // After these two clicks the selected style must be Style6.
        activity.findViewById(R.id.lx).performClick();
        activity.findViewById(R.id.m3).performClick();
        assertEquals(ViewStyleBar.StyleItem.Style6, activity.selectedStyle);

        Set<ViewStyleBar.StyleItem> seen = new HashSet<>();
        // 40 clicks must reach more than 3 distinct styles, and the pattern must still draw
        // something afterwards.
        for (int i = 0; i < 40; i++) {
            activity.findViewById(R.id.ci).performClick();
            seen.add(activity.selectedStyle);
        }
        assertTrue(seen.size() > 3);
        assertTrue(patternPixel(activity) != Color.WHITE);
    }

    @Test
    public void theAdjustBarSetsSpacingRotationHueAndMirrorsAndResetLeaves() {
        PCPPatternMainActivity activity = open();
        // Swaps in a 40x20 quadrant source before opening the adjust bar, so the tile sizes below
        // are easy to predict.
        activity.sourceBitmap = quadrants(40, 20);
        activity.findViewById(R.id.ko).performClick();

        ((SeekBar) activity.findViewById(R.id.w5)).setProgress(20);
        // A progress of 20 on this bar must give a 60x40 tile, 20 pixels more each way than the
        // 40x20 source, with red at (10, 10).
        assertEquals(60, activity.tileBitmap.getWidth());
        assertEquals(40, activity.tileBitmap.getHeight());
        assertEquals(Color.RED, activity.tileBitmap.getPixel(10, 10));
        ((SeekBar) activity.findViewById(R.id.w3)).setProgress(0);
        assertEquals(60, activity.tileBitmap.getWidth());
        // Setting the next bar to 0 keeps the 60-pixel width but leaves (10, 10) fully
        // transparent.
        assertEquals(0, Color.alpha(activity.tileBitmap.getPixel(10, 10)));

        int before = patternPixel(activity);
        ((SeekBar) activity.findViewById(R.id.w7)).setProgress(60);
        // Moving the third bar must change the first drawn pixel of the render.
        assertTrue(before != patternPixel(activity));

        activity.findViewById(R.id.lb).performClick();
        // After this click the source's top-left pixel must be blue, the colour of its top-right
        // quadrant, so its left and right halves have swapped.
        assertEquals(Color.BLUE, activity.sourceBitmap.getPixel(1, 1));

        AppDriver.withText(activity.findViewById(R.id.o9), "Back").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Positive on the back dialog leaves the maker whatever was adjusted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void thePhotoTabCutsAShapeOutOfAPickedPhotoForTheTile() throws Exception {
        PCPPatternMainActivity activity = open();
        activity.findViewById(R.id.le).performClick();
        // The picker's own request to the clip screen must reuse code 273, so the result can
        // travel back along the same chain.
        ShadowActivity.IntentForResult toPicker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(273, toPicker.requestCode);
        PCPSinglePhotoSelectorActivitDASFAadsay picker = AppDriver.start(PCPSinglePhotoSelectorActivitDASFAadsay.class, toPicker.intent);
        picker.findViewById(R.id.xm).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        Uri photo = AppDriver.photo("photo.png", quadrants(400, 400));
        // Answers the picker's gallery request with a 400x400 quadrant photo. The picker must then
        // start the clip screen and stay open.
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        ShadowActivity.IntentForResult toClip = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(273, toClip.requestCode);
        assertFalse(picker.isFinishing());

        PCPClipActivity clip = AppDriver.start(PCPClipActivity.class, toClip.intent);
        final PCPClipPathView clipView = clip.findViewById(R.id.dt);
        AppDriver.waitFor(() -> clipView.getClipBitmap() != null);
        // a triangle over the photo's red quarter, from its corner at 20,20 with 160-pixel legs
        float scale = Math.min(clipView.getWidth() / 400f, clipView.getHeight() / 400f);
        float left = (clipView.getWidth() - 400 * scale) / 2;
        float top = (clipView.getHeight() - 400 * scale) / 2;
        touch(clipView, MotionEvent.ACTION_DOWN, left + 20 * scale, top + 20 * scale);
        touch(clipView, MotionEvent.ACTION_MOVE, left + 180 * scale, top + 20 * scale);
        touch(clipView, MotionEvent.ACTION_MOVE, left + 20 * scale, top + 180 * scale);
        // The up at the last corner ends the path before Save stores the cut and finishes the clip
        // screen.
        touch(clipView, MotionEvent.ACTION_UP, left + 20 * scale, top + 180 * scale);
        AppDriver.withText(clip.findViewById(R.id.a0y), "Save").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        assertTrue(clip.isFinishing());

        // Returns results by hand up the chain: clip to picker, which then finishes with
        // RESULT_OK, then picker to the maker, which takes the stored cut as its new source.
        shadowOf(picker).receiveResult(toClip.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(toPicker.intent, Activity.RESULT_OK, null);
        Bitmap tile = activity.sourceBitmap;
        int longer = Math.max(tile.getWidth(), tile.getHeight());
        // The cut's longer side must lie between 100 and 160, and (10, 10) inside the triangle's
        // right angle must be red. A pixel near the opposite corner, outside the triangle, must be
        // transparent, and the tile must be 100 wider than the source.
        assertTrue(longer >= 100 && longer <= 160);
        assertEquals(Color.RED, tile.getPixel(10, 10));
        assertEquals(0, Color.alpha(tile.getPixel(tile.getWidth() - 5, tile.getHeight() - 5)));
        assertEquals(tile.getWidth() + 100, activity.tileBitmap.getWidth());
    }

    @Test
    public void aStickerPickedInTheStickerPanelBecomesTheTile() {
        PCPPatternMainActivity activity = open();
        Bitmap before = activity.sourceBitmap;
        activity.findViewById(R.id.lu).performClick();
        assertNotNull(AppDriver.first(activity.findViewById(R.id.toolbar), VerStickerView.class));
        BMWBImageRes sticker = new BMWBImageRes();
        sticker.setImageFileName("sticker/emoji/emoji1.png");
        sticker.setImageType(BMWBRes.LocationType.ASSERT);
        // Drives the sticker listener directly with one emoji asset. The old source must be
        // recycled and replaced by a 48-pixel-wide sticker, giving a 148-wide tile.
        new PatternStickerListener(activity).onStickersSelected(Collections.<BMWBRes>singletonList(sticker));
        assertTrue(before.isRecycled());
        assertEquals(48, activity.sourceBitmap.getWidth());
        assertEquals(48 + 100, activity.tileBitmap.getWidth());
    }

    @Test
    public void theBackgroundPanelSetsAnImageAPhotoOrABlurBehindThePattern() throws Exception {
        PCPPatternMainActivity activity = open();
        activity.findViewById(R.id.kp).performClick();
        View panel = activity.findViewById(R.id.toolbar);
        ImageView preview = activity.findViewById(R.id.kr);
        ((View) AppDriver.withText(panel, "Animal").getParent()).performClick();
        ((View) AppDriver.withText(panel, "A1").getParent()).performClick();
        Bitmap image = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        assertEquals(preview.getWidth(), image.getWidth());
        assertEquals(preview.getHeight(), image.getHeight());

        ((View) AppDriver.withText(panel, "Blur").getParent()).performClick();
        Bitmap blurred = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // Blur must give a 300-pixel-wide background.
        assertEquals(300, blurred.getWidth());

        ((View) AppDriver.withText(panel, "Photo").getParent()).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Photo must start a plain ACTION_PICK. The 60x40 result must be shown at its own width
        // with red at its top left.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri photo = AppDriver.photo("bg.png", quadrants(60, 40));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        Bitmap picked = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        assertEquals(60, picked.getWidth());
        assertEquals(Color.RED, picked.getPixel(1, 1));
    }

    @Test
    public void exportSavesTheJpegOfThePatternAndOpensTheShareScreen() throws Exception {
        final PCPPatternMainActivity activity = open();
        activity.findViewById(R.id.lp).performClick();
        // Export saves asynchronously, so this waits for the started activity before checking that
        // it is the share screen with a .jpg uri.
        AppDriver.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(PCPShareActivitDASFAadsay.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("uri").endsWith(".jpg"));
        Bitmap saved = AppDriver.saved(share);
        assertEquals(800, saved.getWidth());
        assertEquals(800, saved.getHeight());
        boolean background = false;
        boolean pattern = false;
        // Samples every eighth pixel, 100 by 100 points. A pixel with every channel above 245
        // counts as white background, allowing for JPEG drift, and both background and pattern
        // pixels must appear.
        for (int y = 0; y < 800; y += 8) {
            for (int x = 0; x < 800; x += 8) {
                int p = saved.getPixel(x, y);
                if (Color.red(p) > 245 && Color.green(p) > 245 && Color.blue(p) > 245) {
                    background = true;
                } else {
                    pattern = true;
                }
            }
        }
        assertTrue(background && pattern);

        // The share screen must start from the same intent and stay open.
        PCPShareActivitDASFAadsay shareScreen = AppDriver.start(PCPShareActivitDASFAadsay.class, share);
        assertFalse(shareScreen.isFinishing());
    }
}
