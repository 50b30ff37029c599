/*
 * Exercises the square photo editor end to end with native graphics, so pixels are really drawn. A
 * 400x300 photo is written, red on the left and blue on the right, picked through the single-photo
 * picker and opened. Each panel is driven by its buttons. The helpers keep one order: open the
 * editor and wait for sourceBitmap, tap a panel button, change a value, then confirm (ht, rw,
 * crop_ok, filter_ok, qt) or cancel (hl, s0, filter_cancel). Results are read from the editor's
 * fields, from the shown drawable's pixels, or from the picture saved on the way to the share
 * screen.
 */
package prinetro.photogrid.photocollage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.umeng.analytics.MobclickAgent;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.AppDriver;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.sticker.drawonview.BMStickerCanvasView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;
import prinetro.photogrid.photocollage.square.filter.SquareViewaSDSASelectorFilter;
import prinetro.photogrid.photocollage.view.HorizontalListView;
import prinetro.photogrid.photocollage.view.PCPFitView;
import prinetro.photogrid.photocollage.view.imagezoom.ImageViewTouchBase;
import prinetro.photogrid.photocollage.view.widget.label.ISListLabelView;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PCPSquareActivityTest {

    /** A 400x300 photo, red on the left half, blue on the right. */
    static Uri writePhoto() throws Exception {
        // Starts from solid blue and paints the left half red, so x=100 is red and x=300 is blue;
        // the tests sample those two columns.
        Bitmap bitmap = AppDriver.solid(Color.BLUE, 400, 300);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        new Canvas(bitmap).drawRect(0, 0, 200, 300, paint);
        return AppDriver.photo("photo.jpg", bitmap);
    }

    /** The intent the single-photo picker sends for a photo picked in the gallery. */
    static Intent pickerIntent(Uri photo) {
        // A fresh picker started with an empty intent is used only to produce the editor's intent,
        // so no function_name is passed on.
        return AppDriver.pickInGallery(AppDriver.start(PCPPhotoSelectorActivity.class, new Intent()), photo);
    }

    static PCPSquareActivity openEditor() throws Exception {
        return openEditor(pickerIntent(writePhoto()));
    }

    /** From the app's start: home, the single-photo picker, the photo picked in the gallery. */
    static PCPSquareActivity openFromStart() throws Exception {
        // Goes through home's single-photo button, so the editor gets the intent built along the
        // app's own path.
        PCPPhotoSelectorActivity picker = AppDriver.fromHome(R.id.home_single, PCPPhotoSelectorActivity.class);
        return openEditor(AppDriver.pickInGallery(picker, writePhoto()));
    }

    static PCPSquareActivity openEditor(Intent intent) throws Exception {
        final PCPSquareActivity activity = AppDriver.start(PCPSquareActivity.class, intent);
        // sourceBitmap is waited for rather than read at once. The looper runs after it so that
        // work posted alongside the load reaches the views before any check.
        AppDriver.waitFor(() -> activity.sourceBitmap != null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static ViewPager waitForStickerPages(PCPSquareActivity activity) throws Exception {
        final ViewPager pages = (ViewPager) activity.findViewById(R.id.a37);
        // Ready means the pager has a first page whose GridView adapter has items; casting child 0
        // assumes every page is a GridView.
        AppDriver.waitFor(() -> pages.getChildCount() > 0 && ((GridView) pages.getChildAt(0)).getAdapter().getCount() > 0);
        return pages;
    }

    /** Picks FIT in the fit panel and confirms it: the photo sits on a square canvas. */
    static void fitOnSquare(PCPSquareActivity activity) {
        // hb opens the fit panel. The choices sit in the first child of rz, one per FitState in
        // enum order, so the FIT ordinal picks the FIT choice.
        activity.findViewById(R.id.hb).performClick();
        ViewGroup fitChoices = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.rz)).getChildAt(0);
        fitChoices.getChildAt(PCPFitView.FitState.FIT.ordinal()).performClick();
        // rw confirms the choice; the looper run lets the resized view settle before callers
        // compare its width and height.
        activity.findViewById(R.id.rw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps save and returns the intent that opens the share screen. */
    static Intent saveAndShare(final PCPSquareActivity activity) throws Exception {
        activity.findViewById(R.id.yq).performClick();
        // A one-slot array lets the lambda hand back the intent it finds.
        final Intent[] share = new Intent[1];
        AppDriver.waitFor(() -> {
            Intent next;
            // Each poll drains every started intent. Intents without a component are skipped, and
            // the last one with a component is kept as the share screen's.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    share[0] = next;
                }
            }
            return share[0] != null;
        });
        return share[0];
    }

    /** Moves the slider as a finger does: the change, then the release. */
    static void slide(PCPSquareActivity activity, int id, int progress) {
        SeekBar bar = (SeekBar) activity.findViewById(id);
        bar.setProgress(progress);
        // setProgress does not call onStopTrackingTouch, so it is called here as a finger's
        // release would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    static boolean isGrey(int p) {
        // Grey means red-green and green-blue each differ by less than 16. For example,
        // (120,128,135) is grey and (200,40,40) is not. Red and blue are not compared directly, so
        // (120,134,148) also counts as grey.
        return Math.abs(Color.red(p) - Color.green(p)) < 16 && Math.abs(Color.green(p) - Color.blue(p)) < 16;
    }

    @Test
    public void fitsBlursTurnsCropsFiltersAdjustsDecoratesAndSavesThePhotoThenShares() throws Exception {
        // try-with-resources keeps the server open through the sticker step and closes it
        // afterwards.
        try (AppDriver.Server server = AppDriver.materialServer()) {
            server.download("stars");
            editAndSave();
        }
    }

    private void editAndSave() throws Exception {
        final PCPSquareActivity activity = openFromStart();

        fitOnSquare(activity);
        assertFalse(activity.fitToWidth);
        assertEquals(activity.sizeView.getLayoutParams().width, activity.sizeView.getLayoutParams().height);

        activity.findViewById(R.id.ye).performClick();
        // ye opens the background panel, and slider bu at 60 sets the blur before ht confirms it.
        slide(activity, R.id.bu, 60);
        activity.findViewById(R.id.ht).performClick();
        assertTrue(activity.blurMode);

        activity.findViewById(R.id.yj).performClick();
        // nq turns the photo by a quarter. It takes effect here because the photo already sits on
        // a square canvas; the edit-bar test shows nq does nothing before fitting.
        activity.findViewById(R.id.nq).performClick();
        activity.findViewById(R.id.ht).performClick();
        assertEquals(90f, activity.sizeView.getSizeRatation(), 0.01f);

        activity.findViewById(R.id.yj).performClick();
        activity.findViewById(R.id.mt).performClick();
        ((ViewGroup) activity.findViewById(R.id.crop_ratios)).getChildAt(6).performClick();
        activity.findViewById(R.id.crop_ok).performClick();
        activity.findViewById(R.id.ht).performClick();
        assertEquals(400, activity.sourceBitmap.getWidth());
        assertEquals(225, activity.sourceBitmap.getHeight());

        activity.findViewById(R.id.ym).performClick();
        ((SquareViewaSDSASelectorFilter) activity.findViewById(R.id.filter_list)).onItemClick(null, null, 21, 21);
        activity.findViewById(R.id.filter_ok).performClick();
        assertEquals(GPUFilterType.DAT_HEIBAI, ((GpuFilteredImageRes) activity.whiteBalanceRes).getGpuFilterType());

        activity.findViewById(R.id.y5).performClick();
        ((SeekBar) activity.findViewById(R.id.y7)).setProgress(80);
        activity.findViewById(R.id.ht).performClick();
        assertNotNull(activity.sizeView.getCurAdjustFilter());

        activity.findViewById(R.id.yt).performClick();
        waitForStickerPages(activity);
        HorizontalListView groups = (HorizontalListView) activity.findViewById(R.id.f);
        // Picks the sticker group at position 2. After the looper runs, that group's page is found
        // in the pager by tag 2.
        groups.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        GridView page = (GridView) ((ViewPager) activity.findViewById(R.id.a37)).findViewWithTag(2);
        page.performItemClick(null, 0, 0);
        final BMStickerCanvasView canvas = activity.textOverlay.getShowTextView().getStickerCanvasView();
        // The sticker appears asynchronously, so the count is polled. The text added below raises
        // it to 2, because texts share the same sticker canvas.
        AppDriver.waitFor(() -> canvas.getStickersCount() == 1);
        assertEquals(View.VISIBLE, activity.textOverlay.getVisibility());

        activity.findViewById(R.id.yw).performClick();
        BMTextDrawer drawer = new BMTextDrawer(activity, "Hi");
        drawer.setTextColor(Color.GREEN);
        activity.textOverlay.getShowTextView().addText(drawer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, canvas.getStickersCount());

        Intent share = saveAndShare(activity);
        // The saved picture is square because of the fit step.
        Bitmap saved = AppDriver.saved(share);
        int size = saved.getWidth();
        assertEquals(size, saved.getHeight());
        // After the quarter turn the red half lies at the top and the blue half at the bottom. In
        // black and white, red comes out lighter, so the top sample's red channel must exceed the
        // bottom's by more than 20.
        assertTrue(isGrey(saved.getPixel(size / 2, size / 8)));
        assertTrue(isGrey(saved.getPixel(size / 2, size * 7 / 8)));
        assertTrue(Color.red(saved.getPixel(size / 2, size / 8)) > Color.red(saved.getPixel(size / 2, size * 7 / 8)) + 20);
        // x=3 lies beside the turned 225-wide photo, in the background. It must be grey and not
        // near white (red below 235).
        assertTrue(isGrey(saved.getPixel(3, size / 2)) && Color.red(saved.getPixel(3, size / 2)) < 235);
        // green counts pixels of the green text. coloured counts other non-grey pixels, which the
        // black-and-white photo does not give. More than 20 of each shows that both the text and
        // the sticker were drawn into the save.
        int green = 0;
        int coloured = 0;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int p = saved.getPixel(x, y);
                if (Color.green(p) > 150 && Color.red(p) < 90 && Color.blue(p) < 90) {
                    green++;
                } else if (!isGrey(p)) {
                    coloured++;
                }
            }
        }
        assertTrue(green > 20);
        assertTrue(coloured > 20);
        // Opening share with the returned intent must not finish it, so the intent carries a
        // picture the share screen can open.
        PCPShareActivitDASFAadsay screen = AppDriver.start(PCPShareActivitDASFAadsay.class, share);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void fromTheAppsStartOpensThePickedPhoto() throws Exception {
        PCPSquareActivity activity = openFromStart();
        // imageWidth and imageHeight hold the photo's own 400x300 size as written.
        assertEquals(400, activity.imageWidth);
        assertEquals(300, activity.imageHeight);
        assertEquals(400, activity.sourceBitmap.getWidth());
        assertNotNull(activity.sizeView.getDrawable());
    }

    @Test
    public void anUnreadablePhotoSendsTheUserBackToThePicker() throws Exception {
        // gone.jpg is never written, so the editor cannot read the URI it is given.
        Intent intent = pickerIntent(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg")));
        PCPSquareActivity activity = AppDriver.start(PCPSquareActivity.class, intent);
        assertEquals(activity.getString(R.string.g6), ShadowToast.getTextOfLatestToast());
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(PCPPhotoSelectorActivity.class.getName(), back.getComponent().getClassName());
        // With a default of true, the check fails if the extra is missing; it must be present and
        // false.
        assertFalse(back.getBooleanExtra("isShowIndex", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fitPutsThePhotoOnASquareCanvasAndCancelKeepsTheFitConfirmed() throws Exception {
        PCPSquareActivity activity = openEditor();
        // A 400x300 photo first opens fitted to width.
        assertTrue(activity.fitToWidth);
        fitOnSquare(activity);
        assertEquals(PCPFitView.FitState.FIT, activity.fitState);
        assertEquals(activity.sizeView.getLayoutParams().width, activity.sizeView.getLayoutParams().height);
        assertFalse(activity.rotationLocked);

        activity.findViewById(R.id.hb).performClick();
        ViewGroup fitChoices = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.rz)).getChildAt(0);
        fitChoices.getChildAt(PCPFitView.FitState.ORIGINAL.ordinal()).performClick();
        // Choosing ORIGINAL while the panel is open locks rotation. s0 cancels, which leaves the
        // confirmed FIT as pendingFitState and unlocks rotation.
        assertTrue(activity.rotationLocked);
        activity.findViewById(R.id.s0).performClick();
        assertEquals(PCPFitView.FitState.FIT, activity.pendingFitState);
        assertFalse(activity.rotationLocked);
        assertFalse(activity.fitToWidth);
    }

    @Test
    public void backgroundBarShowsTheBlurredPhotoMosaicAndShadowBehindIt() throws Exception {
        PCPSquareActivity activity = openEditor();
        activity.findViewById(R.id.ye).performClick();
        slide(activity, R.id.bu, 60);
        // Three more background choices are tapped before ht; afterwards FIT, shadow and mosaic
        // must all be on.
        activity.findViewById(R.id.hs).performClick();
        activity.findViewById(R.id.hq).performClick();
        activity.findViewById(R.id.v0).performClick();
        activity.findViewById(R.id.ht).performClick();
        assertEquals(PCPFitView.FitState.FIT, activity.fitState);
        assertTrue(activity.shadowMode);
        assertTrue(activity.mosaicMode);
        // Renders the square at 320 pixels. The top-left corner is background and must show the
        // red side of the photo.
        Bitmap output = activity.sizeView.getSquareOutputBitmap(320);
        int corner = output.getPixel(2, 2);
        assertTrue(Color.red(corner) > 150 && Color.blue(corner) < 100);
        // 24x18 cells cover the square, 320/18 pixels each: the red and the blue cell beside the
        // middle are one colour each
        assertEquals(output.getPixel(146, 2), output.getPixel(156, 2));
        // With cells about 17.8 pixels wide, x=146 and x=156 share the cell ending at 160, and
        // x=164 and x=174 the cell from 160 to 177.8. The right cell must be clearly bluer.
        assertEquals(output.getPixel(164, 2), output.getPixel(174, 2));
        assertTrue(Color.blue(output.getPixel(164, 2)) > Color.blue(output.getPixel(156, 2)) + 100);
    }

    @Test
    public void editBarTurnsMirrorsAndCancelTakesItBack() throws Exception {
        PCPSquareActivity activity = openEditor();
        activity.findViewById(R.id.yj).performClick();
        activity.findViewById(R.id.nq).performClick();
        // Before fitting, nq leaves the rotation at 0.
        assertEquals(0f, activity.sizeView.getSizeRatation(), 0.01f);
        activity.findViewById(R.id.ht).performClick();

        fitOnSquare(activity);
        activity.findViewById(R.id.yj).performClick();
        activity.findViewById(R.id.nq).performClick();
        activity.findViewById(R.id.ne).performClick();
        assertEquals(90f, activity.sizeView.getSizeRatation(), 0.01f);
        assertTrue(activity.sizeView.getIsFlipH());
        // hl cancels, taking back both the turn and the mirror made since the panel opened.
        activity.findViewById(R.id.hl).performClick();
        assertEquals(0f, activity.sizeView.getSizeRatation(), 0.01f);
        assertFalse(activity.sizeView.getIsFlipH());

        activity.findViewById(R.id.yj).performClick();
        activity.findViewById(R.id.nc).performClick();
        activity.findViewById(R.id.mv).performClick();
        activity.findViewById(R.id.ht).performClick();
        // 270 is one quarter the other way from 0, so nc turns opposite to nq.
        assertEquals(270f, activity.sizeView.getSizeRatation(), 0.01f);
        assertEquals(ImageViewTouchBase.DisplayType.FILL_SCREEN, activity.sizeView.getDisplayType());
    }

    @Test
    public void cropKeepsThePartInsideTheFrameAtTheChosenRatio() throws Exception {
        PCPSquareActivity activity = openEditor();
        activity.findViewById(R.id.yj).performClick();
        activity.findViewById(R.id.mt).performClick();
        ((ViewGroup) activity.findViewById(R.id.crop_ratios)).getChildAt(3).performClick();
        activity.findViewById(R.id.crop_ok).performClick();
        assertEquals(300, activity.sourceBitmap.getWidth());
        assertEquals(300, activity.sourceBitmap.getHeight());
        // Confirming removes the crop panel from the view tree, so crop_ok is no longer found.
        assertTrue(activity.findViewById(R.id.crop_ok) == null);
    }

    @Test
    public void filterBarPreviewsAFilterAndCancelGoesBackToTheConfirmedOne() throws Exception {
        PCPSquareActivity activity = openEditor();
        activity.findViewById(R.id.ym).performClick();
        ((SquareViewaSDSASelectorFilter) activity.findViewById(R.id.filter_list)).onItemClick(null, null, 21, 21);
        // x=100 sits in the red half; filter 21 turns the shown pixel grey before any confirm.
        assertTrue(isGrey(shownPixel(activity, 100, 150)));
        activity.findViewById(R.id.filter_ok).performClick();

        activity.findViewById(R.id.ym).performClick();
        ((SquareViewaSDSASelectorFilter) activity.findViewById(R.id.filter_list)).onItemClick(null, null, 0, 0);
        // Position 0 shows the photo without grey. Cancel restores the confirmed filter 21, not
        // position 0.
        assertFalse(isGrey(shownPixel(activity, 100, 150)));
        activity.findViewById(R.id.filter_cancel).performClick();
        assertTrue(isGrey(shownPixel(activity, 100, 150)));
    }

    @Test
    public void adjustSliderChangesThePhotoAndCancelTakesItOff() throws Exception {
        PCPSquareActivity activity = openEditor();
        // x=300 is in the blue half.
        int before = shownPixel(activity, 300, 150);
        activity.findViewById(R.id.y5).performClick();
        List<String> events = MobclickAgent.getEvents();
        assertEquals("function_adjust", events.get(events.size() - 1));
        ((SeekBar) activity.findViewById(R.id.y7)).setProgress(90);
        assertTrue(shownPixel(activity, 300, 150) != before);
        activity.findViewById(R.id.hl).performClick();
        assertEquals(before, shownPixel(activity, 300, 150));

        activity.findViewById(R.id.y5).performClick();
        ((SeekBar) activity.findViewById(R.id.y7)).setProgress(70);
        activity.findViewById(R.id.ht).performClick();
        int applied = shownPixel(activity, 300, 150);
        activity.findViewById(R.id.y5).performClick();
        ((SeekBar) activity.findViewById(R.id.y7)).setProgress(20);
        activity.findViewById(R.id.hl).performClick();
        // Cancelling a change made after a confirmed one returns to the confirmed 70, both in the
        // picture and on the slider when the panel reopens.
        assertEquals(applied, shownPixel(activity, 300, 150));
        activity.findViewById(R.id.y5).performClick();
        assertEquals(70, ((SeekBar) activity.findViewById(R.id.y7)).getProgress());
        // The save must carry the same adjustment: the saved red and blue stay within 12 of the
        // shown pixel.
        int saved = AppDriver.saved(saveAndShare(activity)).getPixel(300, 150);
        assertEquals(Color.red(applied), Color.red(saved), 12);
        assertEquals(Color.blue(applied), Color.blue(saved), 12);
    }

    @Test
    public void curvePresetIsAppliedToThePhoto() throws Exception {
        final PCPSquareActivity activity = openEditor();
        final Bitmap before = activity.sourceBitmap;
        int beforePixel = before.getPixel(300, 150);
        activity.findViewById(R.id.yh).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.a1g).getVisibility());
        RecyclerView presets = (RecyclerView) activity.findViewById(R.id.uh);
        // The preset list has no rows until it is laid out at 320x100; only then does child 2
        // exist.
        AppDriver.layOut(presets, 320, 100);
        presets.getChildAt(2).performClick();
        activity.findViewById(R.id.qt).performClick();
        // After qt confirms, the curve result is waited for as a new sourceBitmap object.
        AppDriver.waitFor(() -> activity.sourceBitmap != before);
        assertTrue(activity.sourceBitmap.getPixel(300, 150) != beforePixel);
    }

    @Test
    public void stretchMakesThePhotoLongerOnceApplied() throws Exception {
        PCPSquareActivity activity = openEditor();
        activity.findViewById(R.id.y_).performClick();
        activity.findViewById(R.id.rn).performClick();
        // The full amount of 100 lengthens the height from 300 to 350 and leaves the width at 400.
        slide(activity, R.id.body_amount, 100);
        activity.findViewById(R.id.body_apply).performClick();
        activity.findViewById(R.id.qt).performClick();
        assertEquals(400, activity.sourceBitmap.getWidth());
        assertEquals(350, activity.sourceBitmap.getHeight());
    }

    @Test
    public void stickerChosenInThePanelLiesOnThePhoto() throws Exception {
        try (AppDriver.Server server = AppDriver.materialServer()) {
            server.download("stars");
            Intent intent = pickerIntent(writePhoto());
            intent.putExtra("function_name", "sticker");
            PCPSquareActivity activity = openEditor(intent);
            // Opened with function_name sticker, the editor brings up the sticker panel itself
            // after a short delay, which 600 ms covers; no yt tap is needed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            waitForStickerPages(activity);
            ((HorizontalListView) activity.findViewById(R.id.f)).performItemClick(null, 2, 2);
            shadowOf(Looper.getMainLooper()).idle();
            ((GridView) ((ViewPager) activity.findViewById(R.id.a37)).findViewWithTag(2)).performItemClick(null, 0, 0);
            final BMStickerCanvasView canvas = activity.textOverlay.getShowTextView().getStickerCanvasView();
            AppDriver.waitFor(() -> canvas.getStickersCount() == 1);
            assertEquals(View.VISIBLE, canvas.getVisibility());
            // il must stay empty, because the sticker lands on the text overlay's canvas instead.
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.il)).getChildCount());
        }
    }

    @Test
    public void textButtonOpensTheLabelsAndATextLiesOnThePhoto() throws Exception {
        PCPSquareActivity activity = openEditor();
        activity.findViewById(R.id.yw).performClick();
        assertEquals(View.VISIBLE, activity.textOverlay.getVisibility());
        assertNotNull(AppDriver.first(activity.textOverlay, ISListLabelView.class));
        BMTextDrawer drawer = new BMTextDrawer(activity, "Hi");
        drawer.setTextColor(Color.GREEN);
        activity.textOverlay.getShowTextView().addText(drawer);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.textOverlay.getResultBitmap());
        // The texts' canvas covers the 400x300 photo as shown, in the middle of the picture view.
        View photo = activity.findViewById(R.id.y0);
        View canvas = activity.textOverlay.getShowTextView().getStickerCanvasView();
        int[] photoAt = new int[2];
        int[] canvasAt = new int[2];
        photo.getLocationOnScreen(photoAt);
        canvas.getLocationOnScreen(canvasAt);
        // For the 4:3 photo shown across the width, the canvas height is width*3/4; for example,
        // 320 wide gives 240.
        assertEquals(photo.getWidth() * 3 / 4, canvas.getHeight());
        // The canvas is centred vertically: its top is the photo view's top plus half the spare
        // height.
        assertEquals(photoAt[1] + (photo.getHeight() - canvas.getHeight()) / 2, canvasAt[1]);
    }

    @Test
    public void saveWritesTheOriginalShapedPictureAndOpensShare() throws Exception {
        PCPSquareActivity activity = openEditor();
        Intent share = saveAndShare(activity);
        assertEquals(PCPShareActivitDASFAadsay.class.getName(), share.getComponent().getClassName());
        Bitmap saved = AppDriver.saved(share);
        assertEquals(400, saved.getWidth());
        assertEquals(300, saved.getHeight());
        // Red at x=100 and blue at x=300 show the halves were saved in place, neither turned nor
        // mirrored.
        assertTrue(Color.red(saved.getPixel(100, 150)) > 200 && Color.blue(saved.getPixel(300, 150)) > 200);
    }

    @Test
    public void aPictureThatCannotBeComposedIsNotSaved() throws Exception {
        PCPSquareActivity activity = openEditor();
        // Recycling the source makes composing fail. The editor must show "Bitmap is null" instead
        // of saving.
        activity.sourceBitmap.recycle();
        activity.findViewById(R.id.yq).performClick();
        AppDriver.waitFor(() -> "Bitmap is null".equals(ShadowToast.getTextOfLatestToast()));
        // no save runs: it would show its progress dialog at once
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            // Only intents without a component may have been started, so none opens the share
            // screen.
            assertTrue(next.getComponent() == null);
        }
    }

    @Test
    public void withoutAdsTheEditorRunsRecordsItsEventsAndLeavesOnConfirm() throws Exception {
        PCPSquareActivity activity = openEditor();
        assertEquals(null, activity.adSession);
        assertFalse(activity.bannerReady);
        assertTrue(MobclickAgent.getEvents().contains("onResume PCPSquareActivity"));
        // y8 is back. It records edit_back and asks for confirmation, and only the positive button
        // finishes the editor.
        activity.findViewById(R.id.y8).performClick();
        List<String> events = MobclickAgent.getEvents();
        assertEquals("edit_back", events.get(events.size() - 1));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    static int shownPixel(PCPSquareActivity activity, int x, int y) {
        // Reads from the drawable the view shows, so previews are seen before they are confirmed.
        return ((BitmapDrawable) activity.sizeView.getDrawable()).getBitmap().getPixel(x, y);
    }
}
