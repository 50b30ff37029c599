package prinetro.photogrid.photocollage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.umeng.analytics.MobclickAgent;

import materialserver.MaterialServer;
import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.sticker.drawonview.BMStickerCanvasView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;
import prinetro.photogrid.photocollage.square.filter.SquareViewaSDSASelectorFilter;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerConfigCache;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerGroupManager;
import prinetro.photogrid.photocollage.view.HorizontalListView;
import prinetro.photogrid.photocollage.view.PCPFitView;
import prinetro.photogrid.photocollage.view.imagezoom.ImageViewTouchBase;
import prinetro.photogrid.photocollage.view.widget.label.ISListLabelView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PCPSquareActivityTest {

    /** A 400x300 photo, red on the left half, blue on the right. */
    static File writePhoto() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, 200, 300, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(200, 0, 400, 300, paint);
        File file = new File(context.getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        return file;
    }

    /** The intent the single-photo picker sends for a photo picked in the gallery. */
    static Intent pickerIntent(Uri photo) {
        PCPPhotoSelectorActivity picker = Robolectric.buildActivity(PCPPhotoSelectorActivity.class).setup().get();
        picker.findViewById(R.id.xm).performClick();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        return shadowOf(picker).getNextStartedActivity();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    static PCPSquareActivity openEditor() throws Exception {
        return openEditor(pickerIntent(Uri.fromFile(writePhoto())));
    }

    static PCPSquareActivity openEditor(Intent intent) throws Exception {
        final PCPSquareActivity activity = Robolectric.buildActivity(PCPSquareActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.sourceBitmap != null;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static ViewPager waitForStickerPages(PCPSquareActivity activity) throws Exception {
        final ViewPager pages = (ViewPager) activity.findViewById(R.id.a37);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pages.getChildCount() > 0 && ((GridView) pages.getChildAt(0)).getAdapter().getCount() > 0;
            }
        });
        return pages;
    }

    /** Fetches the server's sticker groups and downloads one pack, as the material library does. */
    static void downloadStickerPack(final String id) throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        StickerGroupManager.getInstance().getData(context);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PCPStickerGroup group = StickerGroupManager.getInstance().findGroupById(id);
                return group != null && group.getIcon().startsWith(System.getProperty("material.server"));
            }
        });
        final boolean[] done = new boolean[1];
        new StickerConfigCache(context).downloadSticker(context, StickerGroupManager.getInstance().findGroupById(id),
                new StickerConfigCache.StickerDownloadCallback() {
                    @Override
                    public void error() {
                    }

                    @Override
                    public void onComplete() {
                        done[0] = true;
                    }

                    @Override
                    public void onProgress(int i, int j) {
                    }
                });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        });
    }

    /** Picks FIT in the fit panel and confirms it: the photo sits on a square canvas. */
    static void fitOnSquare(PCPSquareActivity activity) {
        activity.findViewById(R.id.hb).performClick();
        ViewGroup fitChoices = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.rz)).getChildAt(0);
        fitChoices.getChildAt(PCPFitView.FitState.FIT.ordinal()).performClick();
        activity.findViewById(R.id.rw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps save and returns the intent that opens the share screen. */
    static Intent saveAndShare(final PCPSquareActivity activity) throws Exception {
        activity.findViewById(R.id.yq).performClick();
        final Intent[] share = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next;
                while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                    if (next.getComponent() != null) {
                        share[0] = next;
                    }
                }
                return share[0] != null;
            }
        });
        return share[0];
    }

    static Bitmap decode(Uri uri) throws Exception {
        InputStream in = new FileInputStream(uri.getPath());
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    static boolean isGrey(int p) {
        return Math.abs(Color.red(p) - Color.green(p)) < 16 && Math.abs(Color.green(p) - Color.blue(p)) < 16;
    }

    @Test
    public void fitsBlursTurnsCropsFiltersAdjustsDecoratesAndSavesThePhotoThenShares() throws Exception {
        MaterialServer server = MaterialServer.start(0, new File(MaterialServer.SAMPLE_FOLDER));
        System.setProperty("material.server", server.getUrl());
        try {
            downloadStickerPack("stars");
            editAndSave();
        } finally {
            server.stop();
            System.clearProperty("material.server");
        }
    }

    private void editAndSave() throws Exception {
        final PCPSquareActivity activity = openEditor();

        fitOnSquare(activity);
        assertFalse(activity.fitToWidth);
        assertEquals(activity.sizeView.getLayoutParams().width, activity.sizeView.getLayoutParams().height);

        activity.findViewById(R.id.ye).performClick();
        SeekBar blur = (SeekBar) activity.findViewById(R.id.bu);
        blur.setProgress(60);
        shadowOf(blur).getOnSeekBarChangeListener().onStopTrackingTouch(blur);
        activity.findViewById(R.id.ht).performClick();
        assertTrue(activity.blurMode);

        activity.findViewById(R.id.yj).performClick();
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
        groups.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        GridView page = (GridView) ((ViewPager) activity.findViewById(R.id.a37)).findViewWithTag(2);
        page.performItemClick(null, 0, 0);
        final BMStickerCanvasView canvas = activity.textOverlay.getShowTextView().getStickerCanvasView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return canvas.getStickersCount() == 1;
            }
        });
        assertEquals(View.VISIBLE, activity.textOverlay.getVisibility());

        activity.findViewById(R.id.yw).performClick();
        BMTextDrawer drawer = new BMTextDrawer(activity, "Hi");
        drawer.setTextColor(Color.GREEN);
        activity.textOverlay.getShowTextView().addText(drawer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, canvas.getStickersCount());

        Intent share = saveAndShare(activity);
        Bitmap saved = decode(Uri.parse(share.getStringExtra("uri")));
        int size = saved.getWidth();
        assertEquals(size, saved.getHeight());
        assertTrue(isGrey(saved.getPixel(size / 2, size / 8)));
        assertTrue(isGrey(saved.getPixel(size / 2, size * 7 / 8)));
        assertTrue(Color.red(saved.getPixel(size / 2, size / 8)) > Color.red(saved.getPixel(size / 2, size * 7 / 8)) + 20);
        assertTrue(isGrey(saved.getPixel(3, size / 2)) && Color.red(saved.getPixel(3, size / 2)) < 235);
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
        PCPShareActivitDASFAadsay screen = Robolectric.buildActivity(PCPShareActivitDASFAadsay.class, share).setup().get();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void opensThePickedPhoto() throws Exception {
        PCPSquareActivity activity = openEditor();
        assertEquals(400, activity.imageWidth);
        assertEquals(300, activity.imageHeight);
        assertEquals(400, activity.sourceBitmap.getWidth());
        assertNotNull(activity.sizeView.getDrawable());
    }

    @Test
    public void anUnreadablePhotoSendsTheUserBackToThePicker() throws Exception {
        Intent intent = pickerIntent(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg")));
        PCPSquareActivity activity = Robolectric.buildActivity(PCPSquareActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.g6), ShadowToast.getTextOfLatestToast());
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(PCPPhotoSelectorActivity.class.getName(), back.getComponent().getClassName());
        assertFalse(back.getBooleanExtra("isShowIndex", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fitPutsThePhotoOnASquareCanvasAndCancelKeepsTheFitConfirmed() throws Exception {
        PCPSquareActivity activity = openEditor();
        assertTrue(activity.fitToWidth);
        fitOnSquare(activity);
        assertEquals(PCPFitView.FitState.FIT, activity.fitState);
        assertEquals(activity.sizeView.getLayoutParams().width, activity.sizeView.getLayoutParams().height);
        assertFalse(activity.rotationLocked);

        activity.findViewById(R.id.hb).performClick();
        ViewGroup fitChoices = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.rz)).getChildAt(0);
        fitChoices.getChildAt(PCPFitView.FitState.ORIGINAL.ordinal()).performClick();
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
        SeekBar blur = (SeekBar) activity.findViewById(R.id.bu);
        blur.setProgress(60);
        shadowOf(blur).getOnSeekBarChangeListener().onStopTrackingTouch(blur);
        activity.findViewById(R.id.hs).performClick();
        activity.findViewById(R.id.hq).performClick();
        activity.findViewById(R.id.v0).performClick();
        activity.findViewById(R.id.ht).performClick();
        assertEquals(PCPFitView.FitState.FIT, activity.fitState);
        assertTrue(activity.shadowMode);
        assertTrue(activity.mosaicMode);
        Bitmap output = activity.sizeView.getSquareOutputBitmap(320);
        int corner = output.getPixel(2, 2);
        assertTrue(Color.red(corner) > 150 && Color.blue(corner) < 100);
    }

    @Test
    public void editBarTurnsMirrorsAndCancelTakesItBack() throws Exception {
        PCPSquareActivity activity = openEditor();
        activity.findViewById(R.id.yj).performClick();
        activity.findViewById(R.id.nq).performClick();
        assertEquals(0f, activity.sizeView.getSizeRatation(), 0.01f);
        activity.findViewById(R.id.ht).performClick();

        fitOnSquare(activity);
        activity.findViewById(R.id.yj).performClick();
        activity.findViewById(R.id.nq).performClick();
        activity.findViewById(R.id.ne).performClick();
        assertEquals(90f, activity.sizeView.getSizeRatation(), 0.01f);
        assertTrue(activity.sizeView.getIsFlipH());
        activity.findViewById(R.id.hl).performClick();
        assertEquals(0f, activity.sizeView.getSizeRatation(), 0.01f);
        assertFalse(activity.sizeView.getIsFlipH());

        activity.findViewById(R.id.yj).performClick();
        activity.findViewById(R.id.nc).performClick();
        activity.findViewById(R.id.mv).performClick();
        activity.findViewById(R.id.ht).performClick();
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
        assertTrue(activity.findViewById(R.id.crop_ok) == null);
    }

    @Test
    public void filterBarPreviewsAFilterAndCancelGoesBackToTheConfirmedOne() throws Exception {
        PCPSquareActivity activity = openEditor();
        activity.findViewById(R.id.ym).performClick();
        ((SquareViewaSDSASelectorFilter) activity.findViewById(R.id.filter_list)).onItemClick(null, null, 21, 21);
        assertTrue(isGrey(shownPixel(activity, 100, 150)));
        activity.findViewById(R.id.filter_ok).performClick();

        activity.findViewById(R.id.ym).performClick();
        ((SquareViewaSDSASelectorFilter) activity.findViewById(R.id.filter_list)).onItemClick(null, null, 0, 0);
        assertFalse(isGrey(shownPixel(activity, 100, 150)));
        activity.findViewById(R.id.filter_cancel).performClick();
        assertTrue(isGrey(shownPixel(activity, 100, 150)));
    }

    @Test
    public void adjustSliderChangesThePhotoAndCancelTakesItOff() throws Exception {
        PCPSquareActivity activity = openEditor();
        int before = shownPixel(activity, 300, 150);
        activity.findViewById(R.id.y5).performClick();
        ((SeekBar) activity.findViewById(R.id.y7)).setProgress(90);
        assertTrue(shownPixel(activity, 300, 150) != before);
        activity.findViewById(R.id.hl).performClick();
        assertEquals(before, shownPixel(activity, 300, 150));
    }

    @Test
    public void curvePresetIsAppliedToThePhoto() throws Exception {
        final PCPSquareActivity activity = openEditor();
        final Bitmap before = activity.sourceBitmap;
        int beforePixel = before.getPixel(300, 150);
        activity.findViewById(R.id.yh).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.a1g).getVisibility());
        RecyclerView presets = (RecyclerView) activity.findViewById(R.id.uh);
        presets.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        presets.layout(0, 0, 320, 100);
        presets.getChildAt(2).performClick();
        activity.findViewById(R.id.qt).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.sourceBitmap != before;
            }
        });
        assertTrue(activity.sourceBitmap.getPixel(300, 150) != beforePixel);
    }

    @Test
    public void stretchMakesThePhotoLongerOnceApplied() throws Exception {
        PCPSquareActivity activity = openEditor();
        activity.findViewById(R.id.y_).performClick();
        activity.findViewById(R.id.rn).performClick();
        SeekBar amount = (SeekBar) activity.findViewById(R.id.body_amount);
        amount.setProgress(100);
        shadowOf(amount).getOnSeekBarChangeListener().onStopTrackingTouch(amount);
        activity.findViewById(R.id.body_apply).performClick();
        activity.findViewById(R.id.qt).performClick();
        assertEquals(400, activity.sourceBitmap.getWidth());
        assertEquals(350, activity.sourceBitmap.getHeight());
    }

    @Test
    public void stickerChosenInThePanelLiesOnThePhoto() throws Exception {
        MaterialServer server = MaterialServer.start(0, new File(MaterialServer.SAMPLE_FOLDER));
        System.setProperty("material.server", server.getUrl());
        try {
            downloadStickerPack("stars");
            Intent intent = pickerIntent(Uri.fromFile(writePhoto()));
            intent.putExtra("function_name", "sticker");
            PCPSquareActivity activity = openEditor(intent);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            waitForStickerPages(activity);
            ((HorizontalListView) activity.findViewById(R.id.f)).performItemClick(null, 2, 2);
            shadowOf(Looper.getMainLooper()).idle();
            ((GridView) ((ViewPager) activity.findViewById(R.id.a37)).findViewWithTag(2)).performItemClick(null, 0, 0);
            final BMStickerCanvasView canvas = activity.textOverlay.getShowTextView().getStickerCanvasView();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return canvas.getStickersCount() == 1;
                }
            });
            assertEquals(View.VISIBLE, canvas.getVisibility());
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.il)).getChildCount());
        } finally {
            server.stop();
            System.clearProperty("material.server");
        }
    }

    @Test
    public void textButtonOpensTheLabelsAndATextLiesOnThePhoto() throws Exception {
        PCPSquareActivity activity = openEditor();
        activity.findViewById(R.id.yw).performClick();
        assertEquals(View.VISIBLE, activity.textOverlay.getVisibility());
        assertNotNull(first(activity.textOverlay, ISListLabelView.class));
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
        assertEquals(photo.getWidth() * 3 / 4, canvas.getHeight());
        assertEquals(photoAt[1] + (photo.getHeight() - canvas.getHeight()) / 2, canvasAt[1]);
    }

    @Test
    public void saveWritesTheOriginalShapedPictureAndOpensShare() throws Exception {
        PCPSquareActivity activity = openEditor();
        Intent share = saveAndShare(activity);
        assertEquals(PCPShareActivitDASFAadsay.class.getName(), share.getComponent().getClassName());
        Bitmap saved = decode(Uri.parse(share.getStringExtra("uri")));
        assertEquals(400, saved.getWidth());
        assertEquals(300, saved.getHeight());
        assertTrue(Color.red(saved.getPixel(100, 150)) > 200 && Color.blue(saved.getPixel(300, 150)) > 200);
    }

    @Test
    public void aPictureThatCannotBeComposedIsNotSaved() throws Exception {
        PCPSquareActivity activity = openEditor();
        activity.sourceBitmap.recycle();
        activity.findViewById(R.id.yq).performClick();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Bitmap is null", ShadowToast.getTextOfLatestToast());
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            assertTrue(next.getComponent() == null);
        }
    }

    @Test
    public void withoutAdsTheEditorRunsRecordsItsEventsAndLeavesOnConfirm() throws Exception {
        PCPSquareActivity activity = openEditor();
        assertEquals(null, activity.adSession);
        assertFalse(activity.bannerReady);
        assertTrue(MobclickAgent.getEvents().contains("onResume PCPSquareActivity"));
        activity.findViewById(R.id.y8).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    static int shownPixel(PCPSquareActivity activity, int x, int y) {
        return ((BitmapDrawable) activity.sizeView.getDrawable()).getBitmap().getPixel(x, y);
    }

    static <T> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
