/*
 * Exercises the grid collage editor end to end under Robolectric with native graphics. Photos are
 * written as solid-colour images, and the editor is opened with their URIs in a uris extra, either
 * directly or through the photo picker reached from the home screen. Each test clicks through one
 * editing feature and checks the resulting views, background, stickers, text or saved JPEG.
 * Helpers map cells to their slot index and read each slot's centre colour, so the photo in a slot
 * is identified by the COLORS entry at that index.
 */
package prinetro.photogrid.photocollage.collage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import materialserver.MaterialServer;
import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.AppDriver;
import prinetro.photogrid.photocollage.activity.PCPShareActivitDASFAadsay;
import prinetro.photogrid.photocollage.insta.lib.collagelib.LibBMMaskImageViewTouch;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;
import prinetro.photogrid.photocollage.libcollagecode.collage.filter.PCPLibCollageViewSelectorFilter;
import prinetro.photogrid.photocollage.square.filter.FilterListAdapter;
import prinetro.photogrid.photocollage.stickervertical.VerStickerView;
import prinetro.photogrid.photocollage.view.filterbar.SquareUILidowFilterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The grid collage editor as the collage picker opens it, one test per job.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PCPCollageActivityTest {
    /**
     * Slot i is filled with COLORS[i], so at most four photos can be made, and a centre pixel
     * tells which photo sits in which slot.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    private static List<Uri> photos(int count) throws Exception {
        List<Uri> photos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each photo is 200x160 in a single colour, so any pixel of its cell shows that colour
            // however the cell crops or scales it.
            photos.add(AppDriver.photo("photo" + i + ".png", AppDriver.solid(COLORS[i], 200, 160)));
        }
        return photos;
    }

    /** The photo cells of the collage, by slot. */
    private static LibBMMaskImageViewTouch[] slots(PCPCollageActivity activity) {
        // Only children of templateView that are mask image cells count; any other children are
        // skipped.
        ArrayList<LibBMMaskImageViewTouch> cells = new ArrayList<>();
        for (int i = 0; i < activity.templateView.getChildCount(); i++) {
            if (activity.templateView.getChildAt(i) instanceof LibBMMaskImageViewTouch) {
                cells.add((LibBMMaskImageViewTouch) activity.templateView.getChildAt(i));
            }
        }
        LibBMMaskImageViewTouch[] result = new LibBMMaskImageViewTouch[cells.size()];
        for (LibBMMaskImageViewTouch cell : cells) {
            // Placing each cell at its own index makes the array follow slot order rather than
            // child order. This assumes the indexes run from 0 to the cell count minus one, with
            // no gaps or repeats.
            result[cell.getIndex()] = cell;
        }
        return result;
    }

    private static void idle() {
        AppDriver.idle(200);
    }

    /** The editor with the intent the collage picker sends for count photos. */
    private static PCPCollageActivity open(int count) throws Exception {
        ArrayList<String> uris = new ArrayList<>();
        for (Uri photo : photos(count)) {
            uris.add(photo.toString());
        }
        // The picker's intent is imitated by passing the photo URIs as strings under the uris
        // extra.
        return open(new Intent(AppDriver.app(), PCPCollageActivity.class).putStringArrayListExtra("uris", uris));
    }

    private static PCPCollageActivity open(Intent intent) throws Exception {
        final PCPCollageActivity activity = AppDriver.start(PCPCollageActivity.class, intent);
        // Cells appear only after the photos load, so the test waits until at least one slot
        // exists and then gives the editor another idle period to settle.
        AppDriver.waitFor(() -> slots(activity).length > 0);
        idle();
        return activity;
    }

    private static int colorAtSlot(PCPCollageActivity activity, int slot) {
        LibBMMaskImageViewTouch view = slots(activity)[slot];
        // The centre pixel of the cell's bitmap is read, away from any cropping at the edges.
        return view.getImageBitmap().getPixel(view.getImageBitmap().getWidth() / 2, view.getImageBitmap().getHeight() / 2);
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 20 ms apart, form a tap rather than a drag. The
        // point 10,10 lies inside the view's own coordinates.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 10, 10, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        idle();
    }

    @Test
    public void fromTheAppsStartOpensWithTwoAndWithFourPhotosInTheirFirstTemplate() throws Exception {
        // The same flow runs for two and for four photos. Each time it goes from the home screen's
        // collage button into the picker, then into the editor with the picked photos, which must
        // land in slot order.
        for (int count : new int[]{2, 4}) {
            PCPCollagePhotoSelector picker = AppDriver.fromHome(R.id.home_collage, PCPCollagePhotoSelector.class);
            PCPCollageActivity activity = open(AppDriver.pickPhotos(picker, photos(count)));
            assertEquals(count, slots(activity).length);
            for (int i = 0; i < count; i++) {
                assertEquals(COLORS[i], colorAtSlot(activity, i));
            }
        }
    }

    @Test
    public void choosingATemplateLaysThePhotosOutAgain() throws Exception {
        final PCPCollageActivity activity = open(2);
        // The first cell's width is remembered so that a different template can be detected by a
        // changed layout.
        int firstWidth = slots(activity)[0].getLayoutParams().width;
        activity.findViewById(R.id.rp).performClick();
        HorizontalScrollView templates = AppDriver.first(activity.mainLayout, HorizontalScrollView.class);
        ((LinearLayout) templates.getChildAt(0)).getChildAt(1).performClick();
        AppDriver.withText(activity.mainLayout, "OK").performClick();
        idle();
        assertTrue(firstWidth != slots(activity)[0].getLayoutParams().width);
        assertEquals(COLORS[1], colorAtSlot(activity, 1));
        // Confirming removes the template panel, leaving mainLayout empty.
        assertEquals(0, activity.mainLayout.getChildCount());
    }

    @Test
    public void theBorderSliderWidensTheFrameAndCancelPutsItBack() throws Exception {
        final PCPCollageActivity activity = open(2);
        activity.findViewById(R.id.qb).performClick();
        // A slider value of 10 yields an outer width of 20, so the frame is twice the progress
        // value; OK then commits it.
        AppDriver.first(activity.mainLayout, SeekBar.class).setProgress(10);
        assertEquals(20f, activity.templateView.getOuterWidth(), 0f);
        AppDriver.withText(activity.mainLayout, "OK").performClick();

        activity.findViewById(R.id.qb).performClick();
        AppDriver.first(activity.mainLayout, SeekBar.class).setProgress(3);
        // Moving the slider to 3 and cancelling must restore the committed width of 20 rather than
        // keep the new value.
        AppDriver.withText(activity.mainLayout, "Cancel").performClick();
        assertEquals(20f, activity.templateView.getOuterWidth(), 0f);
    }

    @Test
    public void theRatioButtonMakesTheCanvasTallerThanWide() throws Exception {
        final PCPCollageActivity activity = open(2);
        activity.findViewById(R.id.qr).performClick();
        // After the ratio item is chosen the canvas must be 4:3 upright; for example, 480 wide by
        // 640 high passes within 0.01.
        activity.findViewById(R.id.nt).performClick();
        idle();
        ViewGroup.LayoutParams lp = activity.templateView.getLayoutParams();
        assertEquals(4f / 3f, lp.height / (float) lp.width, 0.01f);
    }

    @Test
    public void theBlurredPhotoOrAGradientFromThePickerFillsTheBackground() throws Exception {
        // The first photo is red on its left half and blue on its right, so the sharp seam at its
        // centre becomes a mix once blurred.
        Bitmap halves = AppDriver.solid(Color.RED, 200, 160);
        Canvas right = new Canvas(halves);
        right.clipRect(100, 0, 200, 160);
        right.drawColor(Color.BLUE);
        ArrayList<String> uris = new ArrayList<>();
        uris.add(AppDriver.photo("halves.png", halves).toString());
        uris.add(photos(2).get(1).toString());
        final PCPCollageActivity activity = open(new Intent(AppDriver.app(), PCPCollageActivity.class).putStringArrayListExtra("uris", uris));
        activity.findViewById(R.id.qf).performClick();
        ((View) AppDriver.withText(activity.mainLayout, "Blur").getParent()).performClick();
        Bitmap blurred = ((BitmapDrawable) activity.templateView.getBackground()).getBitmap();
        int seam = blurred.getPixel(blurred.getWidth() / 2, blurred.getHeight() / 2);
        // Red and blue both above 60 at the centre show that the colours were mixed; an unblurred
        // copy would be pure red or pure blue there.
        assertTrue(Integer.toHexString(seam), Color.red(seam) > 60 && Color.blue(seam) > 60);
        ((View) AppDriver.withText(activity.mainLayout, "Gradient").getParent()).performClick();
        ((View) AppDriver.withText(activity.mainLayout, "G1").getParent()).performClick();
        assertTrue(activity.templateView.getBackground() instanceof GradientDrawable);
        AppDriver.withText(activity.mainLayout, "OK").performClick();
        // OK keeps the gradient chosen in the panel as the background.
        assertTrue(activity.templateView.getBackground() instanceof GradientDrawable);
    }

    @Test
    public void anOnlineBackgroundIsLookedUpDownloadedAndThenTakenFromTheCache() throws Exception {
        // The material server stays open only for this block and is closed when the block ends.
        try (AppDriver.Server server = AppDriver.materialServer()) {
            final PCPCollageActivity activity = open(2);
            activity.findViewById(R.id.qf).performClick();
            ((View) AppDriver.withText(activity.mainLayout, "Online").getParent()).performClick();
            View blue = (View) AppDriver.withText(activity.mainLayout, "bg_blue").getParent();
            blue.performClick();
            // The background is set later than the click, so the test waits until a bitmap
            // background appears.
            AppDriver.waitFor(() -> activity.templateView.getBackground() instanceof BitmapDrawable);
            // The expected colour comes from the sample background file on disk, read
            // independently of the editor.
            int expected = BitmapFactory.decodeFile(MaterialServer.SAMPLE_FOLDER + "/backgrounds/bg_blue.png").getPixel(0, 0);
            assertEquals(expected, ((BitmapDrawable) activity.templateView.getBackground()).getBitmap().getPixel(0, 0));

            // After clearing the background, a second click with no wait must set it again at
            // once, which only a copy already held locally allows.
            activity.templateView.setBackground(null);
            blue.performClick();
            assertEquals(expected, ((BitmapDrawable) activity.templateView.getBackground()).getBitmap().getPixel(0, 0));
        }
    }

    @Test
    public void theShadowItemTurnsTheShadowOn() throws Exception {
        final PCPCollageActivity activity = open(2);
        activity.findViewById(R.id.qr).performClick();
        activity.findViewById(R.id.nw).performClick();
        assertTrue(activity.shadowEnabled);
    }

    @Test
    public void aFrameFromTheFrameBarIsDrawnAroundTheCollageAndCancelStaysCancelled() throws Exception {
        final PCPCollageActivity activity = open(2);
        activity.findViewById(R.id.qy).performClick();
        // the last frame of the bar, b06, draws its own red pieces into the picture
        activity.frameBar.onItemClick(null, null, 8, 8);
        final Bitmap[] picture = new Bitmap[1];
        // The test reads the result on the very next line, so requestBitmap is expected to call
        // back before it returns.
        activity.templateView.requestBitmap(360, bitmap -> picture[0] = bitmap);
        assertEquals(0xFFEF5350, picture[0].getPixel(1, picture[0].getHeight() / 2));
        activity.frameBar.onItemClick(null, null, 1, 1);
        assertNotNull(activity.templateView.getBorderRes());
        // Picking a frame also records it in savedBorderRes. After the ht click, the frame then
        // applied is kept as the one a later cancel must return to.
        assertEquals(activity.templateView.getBorderRes(), activity.savedBorderRes);
        activity.frameBar.findViewById(R.id.ht).performClick();
        Object kept = activity.templateView.getBorderRes();

        activity.findViewById(R.id.qy).performClick();
        activity.frameBar.onItemClick(null, null, 2, 2);
        // Frame 2 is picked and hl clicked, then a ratio change lays the collage out again. Frame
        // 2 must not come back, and the frame kept earlier must remain.
        activity.frameBar.findViewById(R.id.hl).performClick();
        activity.findViewById(R.id.qr).performClick();
        activity.findViewById(R.id.nt).performClick();
        idle();
        assertSame(kept, activity.templateView.getBorderRes());
    }

    @Test
    public void filteringOnePhotoChangesOnlyItsSlot() throws Exception {
        final PCPCollageActivity activity = open(2);
        // Tapping a cell selects it, which the test expects to make the my button appear.
        tap(slots(activity)[0]);
        View filterButton = activity.findViewById(R.id.my);
        assertNotNull(filterButton);
        filterButton.performClick();
        idle();
        // the button row stays inside the bar the editor gives, under the filter strip
        View row = (View) activity.findViewById(R.id.ik).getParent();
        assertTrue(row.getBottom() <= ((View) row.getParent().getParent()).getHeight());
        final Bitmap before = slots(activity)[0].getImageBitmap();
        ((PCPLibCollageViewSelectorFilter) activity.findViewById(R.id.a2z)).onItemClick(null, null, 13, 13);
        // The filtered bitmap arrives later as a new object, so reference inequality shows when it
        // has landed.
        AppDriver.waitFor(() -> slots(activity)[0].getImageBitmap() != before);
        assertNotSame(before, slots(activity)[0].getImageBitmap());
        // Only the selected slot changes; slot 1 keeps its plain green.
        assertEquals(COLORS[1], colorAtSlot(activity, 1));
    }

    @Test
    public void aFilterFromTheFilterBarChangesEveryPhoto() throws Exception {
        final PCPCollageActivity activity = open(2);
        final Bitmap[] before = {slots(activity)[0].getImageBitmap(), slots(activity)[1].getImageBitmap()};
        activity.findViewById(R.id.qx).performClick();
        SquareUILidowFilterView bar = AppDriver.first(activity.mainLayout, SquareUILidowFilterView.class);
        // Resource 13 is handed straight to the bar's selection callback, so the list needs no
        // scrolling; both slots must then receive new bitmaps.
        bar.onResourceSelected(new FilterListAdapter(activity).getRes(13), "", 0, 13);
        AppDriver.waitFor(() -> slots(activity)[0].getImageBitmap() != before[0] && slots(activity)[1].getImageBitmap() != before[1]);
        assertNotSame(before[0], slots(activity)[0].getImageBitmap());
        assertNotSame(before[1], slots(activity)[1].getImageBitmap());
    }

    @Test
    public void aTextLabelGoesOnTheCollage() throws Exception {
        final PCPCollageActivity activity = open(2);
        activity.findViewById(R.id.r2).performClick();
        // The text is added directly to the label view's show-text view, bypassing the typing
        // screen.
        activity.labelTextView.getShowTextView().addText(new BMTextDrawer(activity, "Hi"));
        idle();
        // A text label is counted among the stickers of the faces layer, so one label gives a
        // count of one.
        assertEquals(1, activity.collageViewNew.getSfcView_faces().getStickersCount());
    }

    @Test
    public void aTypedBubbleLandsOnTheCollageAndCanBeTakenBackForEditing() throws Exception {
        final PCPCollageActivity activity = open(2);
        activity.findViewById(R.id.qe).performClick();
        assertNotNull(activity.barrageBarView);
        activity.diyEditText.setText("Hello");
        // Sending the Done action submits the bubble and closes the bar, leaving barrageBarView
        // null.
        activity.diyEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals(1, activity.dragSnapViewNew.getTextCount());
        assertNull(activity.barrageBarView);

        // Tapping the placed bubble removes it from the collage, puts its text back in the edit
        // box and reopens the bar.
        tap(activity.dragSnapViewNew.getChildAt(0));
        assertEquals(0, activity.dragSnapViewNew.getTextCount());
        assertEquals("Hello", activity.diyEditText.getText().toString());
        assertNotNull(activity.barrageBarView);
    }

    @Test
    public void theBubbleBarSlidesInToTheBottomOfThePanel() throws Exception {
        final PCPCollageActivity activity = open(2);
        activity.findViewById(R.id.qe).performClick();
        // A longer idle lets the slide-in finish before positions are read.
        AppDriver.idle(1000);
        View bar = activity.barrageBarView;
        // The bar must rest on the parent's bottom; for example, in a 300-high panel a 100-high
        // bar must sit at y 200.
        assertEquals(((View) bar.getParent()).getHeight(), (int) bar.getY() + bar.getHeight());
    }

    @Test
    public void aStickerPickedInTheStickerPanelGoesOnTheCollage() throws Exception {
        final PCPCollageActivity activity = open(2);
        activity.findViewById(R.id.rm).performClick();
        assertNotNull(AppDriver.first(activity.findViewById(R.id.a3b), VerStickerView.class));
        BMWBImageRes sticker = new BMWBImageRes();
        sticker.setImageFileName("sticker/emoji/2.png");
        sticker.setImageType(BMWBRes.LocationType.ASSERT);
        // The listener receives one asset sticker, as the sticker panel would pass it, so the
        // panel's own list is not driven.
        new StickerActionListener(activity).onStickersSelected(Collections.<BMWBRes>singletonList(sticker));
        idle();
        assertEquals(1, activity.collageViewNew.getStickerCount());
    }

    @Test
    public void aBatchThatWouldPassEightStickersIsRefused() throws Exception {
        final PCPCollageActivity activity = open(2);
        // Eight plain bitmaps bring the collage to a count that one more sticker would pass.
        for (int i = 0; i < 8; i++) {
            activity.collageViewNew.addSticker(AppDriver.solid(Color.BLACK, 40, 40));
        }
        BMWBImageRes sticker = new BMWBImageRes();
        sticker.setImageFileName("sticker/emoji/2.png");
        sticker.setImageType(BMWBRes.LocationType.ASSERT);
        new StickerActionListener(activity).onStickersSelected(Collections.<BMWBRes>singletonList(sticker));
        idle();
        // The whole batch is refused, so the count stays at 8 rather than reaching 9.
        assertEquals(8, activity.collageViewNew.getStickerCount());
    }

    @Test
    public void savingWritesAJpegWithThePhotosTheBubbleAndTheStickerAndOpensShare() throws Exception {
        final PCPCollageActivity activity = open(2);
        // A bubble and a black 40x40 sticker are placed before saving so the check can find them
        // in the written file.
        activity.dragSnapViewNew.addText("Hello", Color.BLACK, Color.WHITE);
        activity.collageViewNew.addSticker(AppDriver.solid(Color.BLACK, 40, 40));
        idle();
        AppDriver.withText(activity.topBar, "Save").performClick();
        // Saving ends by starting the share screen, so the test waits until that start is queued.
        AppDriver.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(PCPShareActivitDASFAadsay.class.getName(), share.getComponent().getClassName());
        Bitmap saved = AppDriver.saved(share);
        int w = saved.getWidth();
        int h = saved.getHeight();
        // Points a fifth of the way down, in the left and right quarters, fall inside the red and
        // green photos. A twentieth of the width in from the left edge at mid height must read
        // white.
        assertClose(Color.RED, saved.getPixel(w / 4, h / 5));
        assertClose(Color.GREEN, saved.getPixel(w * 3 / 4, h / 5));
        assertClose(Color.WHITE, saved.getPixel(w / 20, h / 2));
        // y is half the height less a tenth of the width; for example, a 1000x1000 picture gives y
        // 400, where black from the added items must show at mid width.
        int y = h / 2 - w / 10;
        assertClose(Color.BLACK, saved.getPixel(w / 2, y));
        // Across the middle half of that row, the scan fails at the first x whose red, green and
        // blue all exceed 200, naming the x and its colour.
        for (int x = w / 4; x < w * 3 / 4; x++) {
            int pixel = saved.getPixel(x, y);
            assertFalse(x + ": " + Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) > 200 && Color.blue(pixel) > 200);
        }
        // The share intent is then opened for real, and the share screen must accept it and stay
        // open.
        PCPShareActivitDASFAadsay screen = AppDriver.start(PCPShareActivitDASFAadsay.class, share);
        assertFalse(screen.isFinishing());
    }

    private static void assertClose(int expected, int actual) {
        // Each channel may differ by at most 23, which absorbs JPEG error; for example, an
        // expected red of 255 accepts 232 but not 231.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        final PCPCollageActivity activity = open(2);
        AppDriver.withText(activity.findViewById(R.id.a01), "Back").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative answer must keep the editor open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        // The hardware back key must raise a fresh dialog instead of leaving straight away.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        // The assignment inside assertNotSame compares the old dialog with the new one and then
        // keeps the new one for the positive click.
        assertNotSame(dialog, dialog = (AlertDialog) ShadowDialog.getLatestDialog());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Only the positive answer finishes the editor.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBannerAdAnswersNoAdAndItsFrameStaysEmpty() throws Exception {
        final PCPCollageActivity activity = open(2);
        FrameLayout adFrame = (FrameLayout) activity.findViewById(R.id.a_);
        // With no ad served, the frame gets no child, stays gone, and adEnabled stays false.
        assertEquals(0, adFrame.getChildCount());
        assertEquals(View.GONE, adFrame.getVisibility());
        assertFalse(activity.adEnabled);
    }
}
