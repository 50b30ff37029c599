/*
 * Drives the free collage editor under Robolectric with native graphics. It feeds the editor three
 * solid red, green and blue 200x160 photos and checks results by reading pixels of exported or
 * saved pictures. Tests open the editor in one of two ways: through the home screen and photo
 * picker, or with a direct intent that carries the photo URIs as strings. Either way, they then
 * wait until the canvas holds its photos. Helpers map a photo index to its centre through
 * FreeView.arrange, so the same arithmetic locates a photo both for colour reads and for taps.
 * Untouched pixels are compared exactly, while pixels that went through filtering, blurring or
 * JPEG are compared by tolerance.
 */
package prinetro.photogrid.photocollage.activity.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.AppDriver;
import prinetro.photogrid.photocollage.activity.PCPShareActivitDASFAadsay;
import prinetro.photogrid.photocollage.collage.activity.PCPCollagePhotoSelector;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;
import prinetro.photogrid.photocollage.libfreecollage.view.FreeView;
import prinetro.photogrid.photocollage.libfreecollage.widget.label.ISListLabelView;
import prinetro.photogrid.photocollage.square.filter.FilterListAdapter;
import prinetro.photogrid.photocollage.stickervertical.VerStickerView;
import prinetro.photogrid.photocollage.view.filterbar.SquareUILidowFilterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The free collage as the collage picker opens it, one test per job.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PCPFreeCollageActivityPCPTest {
    /**
     * Photo i is a solid COLORS[i], so the index also fixes the colour expected at that photo.
     * photos(count) reads COLORS[i], so a count above 3 would run off the array.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    /**
     * Builds count solid 200x160 images named free0.png, free1.png and so on, returning their URIs
     * in order so that index i matches COLORS[i].
     */
    private static List<Uri> photos(int count) throws Exception {
        List<Uri> uris = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            uris.add(AppDriver.photo("free" + i + ".png", AppDriver.solid(COLORS[i], 200, 160)));
        }
        return uris;
    }

    /** From the app's start, the free collage with the three photos picked for it. */
    private static PCPFreeCollageActivityPCP openFromStart() throws Exception {
        // Goes through the home screen's free-collage entry to the picker. It checks that the
        // picker's outgoing intent targets this editor before starting the editor with that same
        // intent.
        PCPCollagePhotoSelector picker = AppDriver.fromHome(R.id.home_free, PCPCollagePhotoSelector.class);
        Intent intent = AppDriver.pickPhotos(picker, photos(3));
        assertEquals(PCPFreeCollageActivityPCP.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    private static void idle() {
        AppDriver.idle(400);
    }

    private static PCPFreeCollageActivityPCP open(Intent intent) throws Exception {
        // Waits for at least one photo on the canvas before idling, because the tests read the
        // canvas right after this returns.
        final PCPFreeCollageActivityPCP activity = AppDriver.start(PCPFreeCollageActivityPCP.class, intent);
        AppDriver.waitFor(() -> activity.freeView.getStickerFreeCount() > 0);
        idle();
        return activity;
    }

    /** The editor with the intent the collage picker sends for three photos. */
    private static PCPFreeCollageActivityPCP open() throws Exception {
        // Passes the URIs as strings under the uris extra, the same shape as the intent the picker
        // sends.
        ArrayList<String> uris = new ArrayList<>();
        for (Uri uri : photos(3)) {
            uris.add(uri.toString());
        }
        return open(new Intent(AppDriver.app(), PCPFreeCollageActivityPCP.class).putStringArrayListExtra("uris", uris));
    }

    private static Bitmap output(PCPFreeCollageActivityPCP activity) {
        // Collects the 600-pixel export through the listener and reads entry 0 straight after the
        // call. This relies on the listener firing before exportBitmap returns; otherwise get(0)
        // throws.
        final List<Bitmap> result = new ArrayList<>();
        activity.freeView.exportBitmap(600, new FreeView.OnOutputBitmapListener() {
            @Override
            public void onOutputBitmap(Bitmap bitmap) {
                result.add(bitmap);
            }
        });
        return result.get(0);
    }

    /** The colour at the centre of photo i of the arrangement in a picture of the canvas. */
    private static int photoColor(PCPFreeCollageActivityPCP activity, Bitmap picture, int i) {
        // arrange takes the layout index, the photo index, the photo count of 3 and the canvas
        // ratio height over width. Its first two values are multiplied by the picture's size, so
        // they act as fractions: 0.25 and 0.25 on a 600x600 export give pixel (150, 150).
        float[] place = FreeView.arrange(activity.freeView.getComposeIndex(), i, 3,
                activity.cropHeight / (float) activity.cropWidth);
        return picture.getPixel((int) (place[0] * picture.getWidth()), (int) (place[1] * picture.getHeight()));
    }

    private static void tapPhoto(PCPFreeCollageActivityPCP activity, int i) {
        // Same placement as photoColor but scaled by the crop size, which gives view coordinates.
        // The tap therefore lands where the colour check would look.
        float[] place = FreeView.arrange(activity.freeView.getComposeIndex(), i, 3,
                activity.cropHeight / (float) activity.cropWidth);
        float x = place[0] * activity.cropWidth;
        float y = place[1] * activity.cropHeight;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 20 ms apart with no move in between, so the view
        // sees a tap rather than a drag.
        activity.freeView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.freeView.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Opens a tool of the bottom bar and picks item position of its list. */
    private static void pick(PCPFreeCollageActivityPCP activity, int tool, int position) {
        activity.findViewById(tool).performClick();
        idle();
        // Takes the first horizontal list under the content container, which the tool click is
        // expected to have just shown. The position doubles as the item id.
        BMWBHorizontalListView list = AppDriver.first(activity.contentContainer, BMWBHorizontalListView.class);
        list.performItemClick(null, position, position);
        idle();
    }

    private static int filterIndex(PCPFreeCollageActivityPCP activity, GPUFilterType type) {
        // Finds the filter by type in a fresh adapter rather than by a fixed position, and returns
        // -1 when the type is absent.
        FilterListAdapter filters = new FilterListAdapter(activity);
        for (int i = 0; i < filters.getCount(); i++) {
            if (((prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes) filters.getRes(i)).getGpuFilterType() == type) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isGrey(int color) {
        // Grey means red, green and blue each within 15 of the next, excluding pure white.
        // 0xFF808080 passes, while pure red fails because its red and green differ by 255.
        return Math.abs(Color.red(color) - Color.green(color)) < 16 && Math.abs(Color.green(color) - Color.blue(color)) < 16
                && color != Color.WHITE;
    }

    private static boolean isClose(int expected, int actual) {
        // Every channel must lie within 23 of the expected one, so 0xFFFF0000 still matches
        // 0xFFF00A05. This tolerance covers small shifts from blur or JPEG.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 24 && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24;
    }

    @Test
    public void fromTheAppsStartOpensWithThePickedPhotosOnAWhiteBackground() throws Exception {
        PCPFreeCollageActivityPCP activity = openFromStart();
        // Each photo's centre must hold its own colour exactly, and the corner pixel (2, 2),
        // outside every photo, must be white.
        assertEquals(3, activity.freeView.getStickerFreeCount());
        Bitmap out = output(activity);
        for (int i = 0; i < 3; i++) {
            assertEquals(COLORS[i], photoColor(activity, out, i));
        }
        assertEquals(Color.WHITE, out.getPixel(2, 2));
    }

    @Test
    public void theLayoutPanelAndTheShuffleButtonRearrangeThePhotos() throws Exception {
        PCPFreeCollageActivityPCP activity = open();
        pick(activity, R.id.free_layout_item, 3);
        // The layout list must offer 6 items, and picking position 3 must set layout index 3.
        // Photo 1 is then read at the position arrange gives for that layout.
        assertEquals(6, AppDriver.first(activity.contentContainer, BMWBHorizontalListView.class).getAdapter().getCount());
        assertEquals(3, activity.freeView.getComposeIndex());
        assertEquals(COLORS[1], photoColor(activity, output(activity), 1));

        // After this click the layout index must move off 3 and stay within 0 to
        // FreeView.COMPOSE_COUNT - 1.
        activity.findViewById(R.id.ci).performClick();
        int index = activity.freeView.getComposeIndex();
        assertTrue(index != 3 && index >= 0 && index < FreeView.COMPOSE_COUNT);
        // the last photo lies on top of the others
        assertEquals(COLORS[2], photoColor(activity, output(activity), 2));
    }

    @Test
    public void theRatioItemTogglesTheCanvasBetweenSquareAndFourByFive() throws Exception {
        PCPFreeCollageActivityPCP activity = open();
        activity.findViewById(R.id.nk).performClick();
        idle();
        ViewGroup.LayoutParams lp = activity.freeView.getLayoutParams();
        // Height over width of 1.25 is the four-by-five shape. Photo 2 must sit where arrange
        // places it for the new ratio, and a second click must make height equal width again.
        assertEquals(1.25f, lp.height / (float) lp.width, 0.01f);
        assertEquals(COLORS[2], photoColor(activity, output(activity), 2));
        activity.findViewById(R.id.nk).performClick();
        idle();
        assertEquals(lp.width, lp.height);
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp")
    public void onAWideScreenFourByFiveKeepsTheSquaresHeight() throws Exception {
        PCPFreeCollageActivityPCP activity = open();
        // On this landscape qualifier the test expects four-by-five to keep the square's height
        // and narrow the width to about height / 1.25.
        int side = activity.freeView.getLayoutParams().height;
        activity.findViewById(R.id.nk).performClick();
        idle();
        ViewGroup.LayoutParams lp = activity.freeView.getLayoutParams();
        assertEquals(side, lp.height);
        assertEquals(1.25f, lp.height / (float) lp.width, 0.01f);
    }

    @Test
    public void theBlurItemPutsTheBlurredFirstPhotoBehindThePhotos() throws Exception {
        PCPFreeCollageActivityPCP activity = open();
        activity.findViewById(R.id.mq).performClick();
        idle();
        // Pixel (2, 2) lies outside the photos, so a near-red value there shows the blurred red
        // first photo behind them. The back key must leave that background in place.
        assertTrue(isClose(Color.RED, output(activity).getPixel(2, 2)));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(isClose(Color.RED, output(activity).getPixel(2, 2)));
    }

    @Test
    public void aPickedBackgroundStaysBehindThePhotosOnceThePanelCloses() throws Exception {
        PCPFreeCollageActivityPCP activity = open();
        pick(activity, R.id.mp, 1);
        // Position 1 of the background list must turn the corner from white. Closing the panel
        // must bring back the scroll view and keep that exact colour.
        int background = output(activity).getPixel(2, 2);
        assertNotEquals(Color.WHITE, background);
        activity.contentContainer.findViewById(R.id.rb).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.scrollView.getVisibility());
        assertEquals(background, output(activity).getPixel(2, 2));
    }

    @Test
    public void aBorderFromTheFramePanelGoesAroundEachPhoto() throws Exception {
        PCPFreeCollageActivityPCP activity = open();
        // photo 0 lies 600 * 0.45 = 270 x 216 around (150, 150); border 1 is 30 high at 1024
        assertEquals(Color.WHITE, output(activity).getPixel(150, 150 - 108 - 8));
        // Picking frame item 1 must colour the pixel just above photo 0's edge while the photo's
        // centre stays pure red.
        pick(activity, R.id.n0, 1);
        assertNotEquals(Color.WHITE, output(activity).getPixel(150, 150 - 108 - 8));
        assertEquals(Color.RED, output(activity).getPixel(150, 150));
        // frame 7 of the bar, version2314 (23 wide), has its own light green pieces
        AppDriver.first(activity.contentContainer, BMWBHorizontalListView.class).performItemClick(null, 6, 6);
        idle();
        assertEquals(0xFF9CCC65, output(activity).getPixel(150, 150 - 108 - 8));
    }

    @Test
    public void aFilterFromTheFilterPanelChangesEveryPhoto() throws Exception {
        final PCPFreeCollageActivityPCP activity = open();
        // The panel filter applies to all photos, and its result may land after the pick returns,
        // so the wait ends only once all three centres read grey.
        pick(activity, R.id.free_filter_item, filterIndex(activity, GPUFilterType.DAT_HEIBAI));
        AppDriver.waitFor(() -> {
            Bitmap out = output(activity);
            return isGrey(photoColor(activity, out, 0)) && isGrey(photoColor(activity, out, 1)) && isGrey(photoColor(activity, out, 2));
        });
    }

    /** Taps photo i, picks black and white in its editor's filter bar and waits until the photo is grey. */
    private static PCPViewFreePhotoEditorBarNew filterPhotoGrey(final PCPFreeCollageActivityPCP activity, final int i) throws Exception {
        // Taps photo i so its editor bar appears, clicks inside the bar to show its filter view,
        // then selects black and white by calling onResourceSelected directly with the adapter's
        // resource at the found index.
        tapPhoto(activity, i);
        PCPViewFreePhotoEditorBarNew bar = AppDriver.first(activity.contentContainer, PCPViewFreePhotoEditorBarNew.class);
        assertNotNull(bar);
        bar.findViewById(R.id.my).performClick();
        int index = filterIndex(activity, GPUFilterType.DAT_HEIBAI);
        AppDriver.first(bar, SquareUILidowFilterView.class).onResourceSelected(new FilterListAdapter(activity).getRes(index), "", 0, index);
        // Polls rather than asserting once, because the filtered photo appears some time after the
        // selection.
        AppDriver.waitFor(() -> isGrey(photoColor(activity, output(activity), i)));
        return bar;
    }

    @Test
    public void aTappedPhotoOpensItsEditorWhoseFilterChangesOnlyThatPhoto() throws Exception {
        final PCPFreeCollageActivityPCP activity = open();
        PCPViewFreePhotoEditorBarNew bar = filterPhotoGrey(activity, 0);
        // Photo 1 must stay pure green. After the following click on the bar, photo 0 must still
        // read grey, so leaving the editor does not undo its filter.
        assertEquals(COLORS[1], photoColor(activity, output(activity), 1));
        bar.findViewById(R.id.o5).performClick();
        assertTrue(isGrey(photoColor(activity, output(activity), 0)));
    }

    @Test
    public void aStickerPickedInTheStickerPanelGoesOnTheCollage() throws Exception {
        PCPFreeCollageActivityPCP activity = open();
        activity.findViewById(R.id.nz).performClick();
        // The sticker view must appear inside the panel host. The selection callback is then
        // driven directly with one emoji image from the assets.
        assertNotNull(AppDriver.first(activity.findViewById(R.id.il), VerStickerView.class));
        BMWBImageRes sticker = new BMWBImageRes();
        sticker.setImageFileName("stickers/emoji/1.png");
        sticker.setImageType(BMWBRes.LocationType.ASSERT);
        new StickerSelectionCallback(activity).onStickersSelected(Collections.<BMWBRes>singletonList(sticker));
        idle();
        // The single picked sticker must show up as one item in the faces layer; the text test
        // below checks the same counter.
        assertEquals(1, activity.freeView.getSfcView_faces().getStickersCount());
    }

    @Test
    public void theTextItemOpensTheLabelsAndATextGoesOnTheCollage() throws Exception {
        PCPFreeCollageActivityPCP activity = open();
        activity.findViewById(R.id.free_text_item).performClick();
        ISListLabelView labels = AppDriver.first(activity.textView, ISListLabelView.class);
        assertEquals(View.VISIBLE, labels.getVisibility());
        // The labels view must be visible with at least one page before a text is added straight
        // to the text view.
        assertTrue(((ViewPager) labels.findViewById(R.id.p9)).getAdapter().getCount() > 0);
        activity.textView.getShowTextView().addText(new BMTextDrawer(activity, "Hi"));
        idle();
        assertEquals(1, activity.freeView.getSfcView_faces().getStickersCount());
    }

    @Test
    public void savingWritesAJpegOfTheCollageAndOpensShare() throws Exception {
        PCPFreeCollageActivityPCP activity = open();
        Intent share = save(activity);
        Bitmap saved = saved(share);
        for (int i = 0; i < 3; i++) {
            // JPEG compression shifts colours, so saved centres are compared with isClose instead
            // of equality. The share screen must then start from the same intent without
            // finishing.
            assertTrue(isClose(COLORS[i], photoColor(activity, saved, i)));
        }
        PCPShareActivitDASFAadsay screen = AppDriver.start(PCPShareActivitDASFAadsay.class, share);
        assertFalse(screen.isFinishing());
    }

    private static Intent save(final PCPFreeCollageActivityPCP activity) throws Exception {
        View save = null;
        // Finds Save by its visible text among the touchable views of the top bar. If several
        // views match, the last one wins; if none matches, save stays null.
        for (View view : activity.findViewById(R.id.a01).getTouchables()) {
            if (view instanceof TextView && "Save".equals(((TextView) view).getText().toString())) {
                save = view;
            }
        }
        save.performClick();
        // Saving completes asynchronously, so this waits until an activity start is recorded, then
        // takes it and checks that it targets the share screen.
        AppDriver.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(PCPShareActivitDASFAadsay.class.getName(), share.getComponent().getClassName());
        return share;
    }

    private static Bitmap saved(Intent share) throws Exception {
        // The uri extra must name a .jpg file before AppDriver.saved reads the picture it points
        // to.
        assertTrue(share.getStringExtra("uri").endsWith(".jpg"));
        return AppDriver.saved(share);
    }

    @Test
    public void backAsksAndLeavesWithoutAnInterstitialWhenNoAdCame() throws Exception {
        PCPFreeCollageActivityPCP activity = open();
        AppDriver.withText(activity.findViewById(R.id.a01), "Back").performClick();
        // The negative button must leave the editor open. The back key must then show a new dialog
        // rather than the first one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertNotSame(dialog, dialog = (AlertDialog) ShadowDialog.getLatestDialog());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After the positive button the editor must finish with interstitialReady still false, the
        // case where no ad arrived.
        assertFalse(activity.interstitialReady);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromTheAppsStartTheCollageIsShuffledBlurredFramedFilteredAndSaved() throws Exception {
        final PCPFreeCollageActivityPCP activity = openFromStart();
        // Chains shuffle, blur and frame item 1 before filtering photo 2, so the saved picture has
        // to carry every change at once.
        activity.findViewById(R.id.ci).performClick();
        activity.findViewById(R.id.mq).performClick();
        idle();
        pick(activity, R.id.n0, 1);
        // the last photo lies on top, so a tap on its middle picks it whatever the arrangement
        filterPhotoGrey(activity, 2);

        Bitmap saved = saved(save(activity));
        // Photo 2 must read grey, and the untouched green of photo 1 and the colour 0xFF8D6E63
        // must each appear somewhere. The blurred red must fill the corner.
        assertTrue(isGrey(photoColor(activity, saved, 2)));
        assertTrue(holds(saved, COLORS[1]));
        assertTrue(holds(saved, 0xFF8D6E63));
        assertTrue(isClose(Color.RED, saved.getPixel(2, 2)));
    }

    /** Whether some pixel of the picture is close to the colour. */
    private static boolean holds(Bitmap picture, int color) {
        // Samples every second pixel in both directions, a quarter of the picture, so a feature
        // one pixel wide can be missed.
        for (int y = 0; y < picture.getHeight(); y += 2) {
            for (int x = 0; x < picture.getWidth(); x += 2) {
                if (isClose(color, picture.getPixel(x, y))) {
                    return true;
                }
            }
        }
        return false;
    }
}
