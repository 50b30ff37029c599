/*
 * Runs a free-form collage editor screen. It reads image paths from the launching intent, loads
 * the bitmaps at a size chosen from the image count, and hands them to a FreeView canvas sized
 * from the screen. A bottom toolbar opens panels for layout, border, blur, background, filter and
 * stickers into a shared container that slides up and down, and each panel reports back through
 * the listener interfaces this activity implements. The shared fields cropWidth/cropHeight, scale,
 * scaleType and blurEnabled tie canvas resizing, background drawing and blur together. Results
 * from other screens arrive in onActivityResult as flags that onResume then acts on, while
 * resetOverlays tears panels down and onDestroy recycles bitmaps.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.activity.BaseActivity;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader2;
import prinetro.photogrid.photocollage.base.core.resource.sticker.manager.StickerResManager;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.editor.status.AppStatus;
import prinetro.photogrid.photocollage.editor.loader.PhotoLoader;
import prinetro.photogrid.photocollage.editor.data.pending.PendingItem;
import prinetro.photogrid.photocollage.editor.background.BackgroundItem;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BMInstaTextView;
import prinetro.photogrid.photocollage.insta.instatextview.textview.SoftInputResizer;
import prinetro.photogrid.photocollage.insta.lib.border.res.BMWBBorderRes;
import prinetro.photogrid.photocollage.insta.lib.filter.cpu.blur.CpuBlurFilter;
import prinetro.photogrid.photocollage.insta.lib.io.IntentUriResolver;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.sticker.enumoperations.BMStickerTypeOperation;
import prinetro.photogrid.photocollage.libfreecollage.Application.PrineTroPhotoArtApplication;
import prinetro.photogrid.photocollage.libfreecollage.Application.ConfigHolder;
import prinetro.photogrid.photocollage.libfreecollage.filter.PCPViewSelectorFilterAll;
import prinetro.photogrid.photocollage.libfreecollage.frame.manager.FreeFrameBorderManager;
import prinetro.photogrid.photocollage.libfreecollage.res.resource.background.mg.Bg_Free_Manager;
import prinetro.photogrid.photocollage.libfreecollage.view.FreeView;
import prinetro.photogrid.photocollage.libfreecollage.view.ViewBgImageBg;
import prinetro.photogrid.photocollage.libfreecollage.widget.bg.ViewbgBar;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.TemplateTopBar;
import prinetro.photogrid.photocollage.libfreecollage.widget.collage.ViewTemplateFilter;
import prinetro.photogrid.photocollage.libfreecollage.widget.free.ViewBgImageBlur;
import prinetro.photogrid.photocollage.libfreecollage.widget.free.ViewBgImageBorder;
import prinetro.photogrid.photocollage.libfreecollage.widget.free.ViewBgImageLayout;
import prinetro.photogrid.photocollage.libfreecollage.widget.free.ViewFreeCommonBar;
import prinetro.photogrid.photocollage.callback.StickerDataSource;
import prinetro.photogrid.photocollage.stickervertical.VerStickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for the toolbar, the photo loader, the canvas and every option panel, so
 * nearly all user actions come back through the callback methods below.
 */
public class PCPTemplateFreeCollageActivityNew extends BaseActivity implements ViewFreeCommonBar.OnCommonClickListener, PhotoLoader.EditorListener, FreeView.FreeViewListener, ViewBgImageLayout.OnLayoutStyleListener, ViewBgImageBorder.OnBorderStyleListener, ViewBgImageBlur.OnBlurStyleListener, PCPViewSelectorFilterAll.OnFilterAllStyleListener, StickerDataSource {


    /**
     * Static, so it holds the count from the most recent onCreate across all instances; it is set
     * from the number of paths in the intent.
     */
    public static int imageCount;
    int maxSize = 960;
    FrameLayout contentContainer;
    boolean overlayShown = false;
    int selectedIndex = 0;
    private List<Bitmap> bitmapList;
    Bitmap tempBitmap = null;
    FreeView freeView;
    PendingItem pendingItem = null;
    /**
     * Canvas size in pixels; computeCanvasSize and setScaleMode write it, and it is passed to
     * FreeView and to sized background calls.
     */
    int cropWidth;
    int cropHeight = 0;
    BMWBBorderRes borderRes = null;
    HorizontalScrollView scrollView;
    /**
     * Slide distance for the option container, read from R.dimen.g0 at the end of onCreate;
     * callers pass it as the off-screen end of animateBottomBar.
     */
    float barHeight;
    protected ViewGroup rootContainer;
    BackgroundItem currentBackground;
    LinearLayout stickerPanel;
    BMInstaTextView textView;
    List<Uri> uriList;
    /**
     * Aspect factor of the canvas (height over width); only 1.0 and 1.25 are used by the ratio
     * toggle.
     */
    float scale = 1.0F;
    int animDuration = 300;
    /**
     * Duration in milliseconds shared by the top and bottom bar animations.
     */
    boolean pendingFlag = false;
    Handler handler = new Handler();
    /**
     * Blur strength as a percentage; applyBlurRatio divides it by 100, so 50 gives 0.5.
     */
    int blurRatio = 50;
    /**
     * Screen width minus 164dp (canvasSize) and screen height minus 8dp (maxWidth); the smaller of
     * the two bounds the canvas edge.
     */
    int canvasSize;
    int maxWidth;
    private ImageView toolbarButton;
    private FrameLayout topContainer;
    private ViewFreeCommonBar commonBar;
    private View confirmView;
    private TemplateTopBar topBar;
    private ViewTemplateFilter filterBar;
    private ViewbgBar bgBar;
    private FreeFrameBorderManager frameBorderManager;
    private FrameLayout stickerContainer;
    private ViewBgImageBg bgImageView;
    private ViewBgImageLayout layoutView;
    private ViewBgImageBlur blurView;
    private ViewBgImageBorder borderView;
    private PCPViewSelectorFilterAll filterView;
    private String frameUseName = "";
    private String templateUseName = "";
    /**
     * Request code the sticker chooser result is matched against in onActivityResult.
     */
    private int pickRequestCode = 291;
    private PCPViewFreePhotoEditorBarNew photoEditorBar;
    /**
     * Image the blur background is made from: a 300x300 copy of the first photo, or a picture
     * chosen from the gallery.
     */
    private Bitmap blurSourceBitmap;
    private boolean photoResultFlag;
    private boolean secondResultFlag;
    /**
     * Blur strength as a fraction kept for refreshBackground, so a ratio change redraws the blur
     * at the strength last chosen.
     */
    private Float blurRatioValue = 0.2F;
    int extraCount = 0;
    private VerStickerView stickerView;
    private SeekBar seekBar;
    /**
     * Set once the blur panel is opened; after that refreshBackground redraws the blur instead of
     * a background item, and setScaleMode leaves scaleType unchanged.
     */
    Boolean blurEnabled = false;
    public FreeView.BgScaleType scaleType = FreeView.BgScaleType.BG_11;
    boolean isAnimating = false;
    boolean layoutMode = false;
    Bitmap blurredBitmap = null;
    /**
     * Starts as the string "null" and gains one suffix per toolbar action, for example
     * "null_layout_blur" after layout then blur.
     */
    private String templateName = "null";

    /**
     * Redraws the background after a canvas change. With blur on, it rebuilds the blurred image at
     * blurRatioValue. Otherwise it applies currentBackground in the current ratio, and when the
     * item has a non-empty foreground path it also applies the sized variant so the foreground
     * fits cropWidth x cropHeight.
     */
    private void refreshBackground() {
        if (blurEnabled) {
            applyBlurBackground(blurRatioValue);
        } else {
            if (scaleType == FreeView.BgScaleType.BG_11) {
                freeView.setBackground(currentBackground, FreeView.BgScaleType.BG_11);
            } else {
                freeView.setBackground(currentBackground, FreeView.BgScaleType.BG_54);
            }
            if (currentBackground.getForegroundPath() != null && !"".equals(currentBackground.getForegroundPath())) {
                if (scaleType == FreeView.BgScaleType.BG_11) {
                    freeView.setBackgroundWithSize(currentBackground, cropWidth, cropHeight, FreeView.BgScaleType.BG_11);
                } else {
                    freeView.setBackgroundWithSize(currentBackground, cropWidth, cropHeight, FreeView.BgScaleType.BG_54);
                }
            }

        }
    }

    /**
     * Created lazily with getBorderCount() entries, so repeated calls keep one manager;
     * onBorderSelected reads entries from it by index.
     */
    private void initFrameBorderManager() {
        if (frameBorderManager == null) {
            frameBorderManager = new FreeFrameBorderManager(this, this.getBorderCount());
        }
    }

    /**
     * Binds the views from the layout and wires listeners. freeView must be found before
     * computeCanvasSize, which reads and edits its layout params.
     */
    private void initViews() {
        this.rootContainer = (ViewGroup) findViewById(R.id.rc);
        this.topContainer = (FrameLayout) findViewById(R.id.wm);
        this.stickerContainer = (FrameLayout) findViewById(R.id.il);
        this.contentContainer = (FrameLayout) findViewById(R.id.cc);
        this.commonBar = (ViewFreeCommonBar) findViewById(R.id.a38);
        this.commonBar.setOnCommonClickedListener(this);
        this.toolbarButton = (ImageView) findViewById(R.id.ci);
        this.scrollView = (HorizontalScrollView) findViewById(R.id.i5);
        this.topBar = ((TemplateTopBar) findViewById(R.id.a01));
        this.topBar.setOnTemplateTopBarListener(new TopBarShareListener(this));
        this.confirmView = findViewById(R.id.a2v);
        this.confirmView.setOnClickListener(new BackPressedClickListener(this));
        this.freeView = (FreeView) findViewById(R.id.i4);
        this.freeView.setViewFreePhotoEditorBarOnClickListener(this);

        this.toolbarButton.setOnClickListener(new RandomComposeClickListener(this));
        stickerPanel = (LinearLayout) findViewById(R.id.to);

        // getAdType returns NoAD as written here, so the canvas is sized on every start.
        if (getAdType() == EnumAd.NoAD) {
            computeCanvasSize();
        }
    }

    /**
     * Pushes the current blur source and percentage into the blur panel, if one is open. It then
     * converts the percentage to a fraction and redraws; with blurRatio 50 the fraction is 0.5.
     */
    private void applyBlurRatio() {
        if ((blurSourceBitmap != null) && (blurView != null)) {
            blurView.setBlurImage(blurSourceBitmap);
            blurView.setBlurSeekBarRatio(blurRatio);
        }
        blurRatioValue = blurRatio / 100.0f;
        applyBlurBackground(blurRatioValue);
    }

    /**
     * Skipped when no bitmaps were loaded. Otherwise the canvas gets the count, the bitmaps with
     * their URIs, the current border and the crop size.
     */
    private void bindImagesToView() {
        if (bitmapList.size() > 0) {
            freeView.imageCount = bitmapList.size();
            freeView.setBitmapList(bitmapList, uriList);
            freeView.setStickerBorderRes(borderRes);
            freeView.setCanvasSize(cropWidth, cropHeight);
        }
    }

    /**
     * Picks the load size per image from a table indexed by image count. More images give smaller
     * sizes, and the larger value of each pair is used when the application does not report low
     * memory. For example, 3 images give 700, or 500 under low memory. Counts outside 1 to 9,
     * including 0, fall through to 612.
     */
    public int getCanvasSizeFor(int maxSize, int imageCount) {
        boolean lowMem = !PrineTroPhotoArtApplication.isLowMemory();
        switch (imageCount) {
            case 1: {
                return lowMem ? 960 : 800;
            }

            case 2: {
                return lowMem ? 800 : 600;
            }

            case 3: {
                return lowMem ? 700 : 500;
            }

            case 4: {
                return lowMem ? 600 : 400;
            }

            case 5: {
                return lowMem ? 520 : 340;
            }

            case 6: {
                return lowMem ? 460 : 300;
            }

            case 7: {
                return lowMem ? 450 : 300;
            }

            case 8: {
                return lowMem ? 430 : 280;
            }

            case 9: {
                return lowMem ? 400 : 260;
            }

        }
        return 612;
    }

    /**
     * Slides the option container along translationY from one offset to another: (barHeight, 0)
     * brings it into view and (0, barHeight) moves it out. A call made while isAnimating is set
     * returns without effect, and the flag is set before the animator starts.
     */
    void animateBottomBar(float from, float to) {
        if (isAnimating) return;
        // This local dimension (R.dimen.bz) is a different value from the barHeight field; it is
        // only handed to the update listener.
        float barHeight = getResources().getDimension(R.dimen.bz);
        isAnimating = true;
        contentContainer.setVisibility(View.VISIBLE);
        for (final View view : new View[]{contentContainer}) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", from, to);
            animator.setDuration(animDuration).setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addListener(new BarAnimationListener(this, from));
            animator.addUpdateListener(new LayoutAnimationUpdateListener(this, barHeight));
            animator.start();
        }
    }

    /**
     * Shifts the top bar up by its own height when true, for example while the sticker panel takes
     * the top of the screen, and back to zero when false.
     */
    private void animateTopBar(boolean show) {
        float h = getResources().getDimension(R.dimen.gi);
        topBar.animate().translationY(show ? -h : 0).setDuration(animDuration).start();
    }

    private static void logEvent(Context context, String action) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("free_bottom_event", action);
    }

    /**
     * Adds a sticker picked on the chooser screen. The "stickerType" extra must parse as an
     * integer: 1 to 3 choose EMOJI, HEART or CUTE; 0 returns silently; any other value or a parse
     * failure shows a toast. Both extras must be non-empty or nothing happens.
     */
    private void handleStickerIntent(Intent data) {
        String resName;
        String type;
        BMStickerTypeOperation.StickerType stickerType = BMStickerTypeOperation.StickerType.EMOJI;
        resName = data.getStringExtra("stickerResName");
        type = data.getStringExtra("stickerType");

        if (resName != null && resName.length() > 0 && type != null && type.length() > 0) {
            int typeInt;
            try {
                typeInt = Integer.valueOf(type);
            } catch (Exception e) {
                Toast.makeText(this, "BMSticker Add faile !", Toast.LENGTH_LONG).show();
                return;
            }

            if (typeInt == 0) return;
            switch (typeInt) {
                case 1:
                    stickerType = BMStickerTypeOperation.StickerType.EMOJI;
                    break;
                case 2:
                    stickerType = BMStickerTypeOperation.StickerType.HEART;
                    break;
                case 3:
                    stickerType = BMStickerTypeOperation.StickerType.CUTE;
                    break;
                default:
                    Toast.makeText(this, "BMSticker Add faile !", Toast.LENGTH_LONG).show();
                    return;
            }

            // The manager is loaded once, and then loaded again for the named resource with a
            // callback that receives the sticker bitmap for the canvas.
            BMStickerTypeOperation stickerTypeOperation = new BMStickerTypeOperation(this);
            StickerResManager request = stickerTypeOperation.getSticker(stickerType);
            if (request == null) return;
            request.setContext(this);
            request.load();
            request.setResName(resName).load(this, new FreeViewBitmapCallback(this));
        }

    }

    /**
     * Builds a blurred background from blurSourceBitmap when it is alive, or else from the first
     * loaded photo. The chosen image is scaled to 300x300 and blurred with strength 55 times the
     * fraction, truncated; 0.5 gives 27. A fraction of 0 skips blurring, and nothing is drawn when
     * no usable bitmap results.
     */
    private void applyBlurBackground(float radius) {
        if (bitmapList != null && bitmapList.size() > 0) {
            if (blurSourceBitmap == null || blurSourceBitmap.isRecycled()) {
                Log.i("robin", "bgBitmap == null || bgBitmap.isRecycled()");
                if (bitmapList.get(0) != null && !bitmapList.get(0).isRecycled()) {
                    Bitmap bgBitmap = bitmapList.get(0);
                    blurredBitmap = BitmapLoader2.scaleBitmap(bgBitmap, 300, 300);
                }
            } else {
                Log.i("robin", "bgBitmap != null && !bgBitmap.isRecycled()");
                blurredBitmap = BitmapLoader2.scaleBitmap(blurSourceBitmap, 300, 300);
            }
            if (radius != 0) {
                int blurFactor = 55;
                blurredBitmap = CpuBlurFilter.blur(blurredBitmap, (int) (blurFactor * radius), true);
            }
            if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(this.getResources(), blurredBitmap);
                bitmapDrawable.setDither(true);
                freeView.setBackgroundBitmapDrawable(bitmapDrawable, blurredBitmap);
            }

        }
    }

    /**
     * Slides the container out and releases the photo editor bar; calling it with no bar open does
     * nothing.
     */
    public void closeEditorBar() {
        if (photoEditorBar != null) {
            animateBottomBar(0, barHeight);
            photoEditorBar.release();
            photoEditorBar = null;
        }

    }

    /**
     * Builds the sticker chooser only if none exists; overlayShown is set on that path.
     * resetOverlays releases and nulls the view, so the next call builds a new one.
     */
    public void showStickerPanel() {
        if (stickerView == null) {
            this.overlayShown = true;
            stickerView = new VerStickerView(this, true);
            stickerView.setOnStickerNewChooseListener(new StickerSelectionCallback(this));
        }
        animateTopBar(true);
        // Anchors the panel above the sticker container and to the top of the parent, so the
        // chooser takes the upper screen area while the top bar is shifted away.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stickerPanel.getLayoutParams();
        params.addRule(RelativeLayout.ABOVE, R.id.il);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        stickerPanel.setLayoutParams(params);
        stickerContainer.addView(stickerView);
    }

    /**
     * Closes all panels first so no open panel is left over the canvas. It then recycles any
     * previous temporary bitmap and asks the canvas to export an image capped by the "middle" size
     * from AppStatus. The listener receives the exported bitmap.
     */
    public void submitResult() {
        resetOverlays();
        Map<String, String> map;
        if (frameUseName != null && frameUseName != "") {
            map = new HashMap<String, String>();
            map.put("FrameUse", frameUseName);
        }

        if (templateUseName != null && templateUseName != "") {
            map = new HashMap<String, String>();
            map.put("TemplateUse", templateUseName);
        }

        int internalMax = AppStatus.getByKey("middle");
        if (tempBitmap != null) {
            if (!tempBitmap.isRecycled()) tempBitmap.recycle();
            tempBitmap = null;
        }
        freeView.exportBitmap(internalMax, new BlurBitmapReadyListener(this));
    }

    /**
     * Removes every option panel and releases it, nulling each field so that the next open builds
     * a fresh instance. bgImageView is not released here; loadBackgrounds reuses it and detaches
     * it before adding it again.
     */
    public void resetOverlays() {
        commonBar.resetSelection();
        topContainer.removeAllViews();
        stickerContainer.removeAllViews();
        seekBar = null;

        if (bgBar != null) {
            bgBar.clear();
            bgBar = null;
        }

        if (filterBar != null) {
            filterBar.release();
            filterBar = null;
        }

        if (photoEditorBar != null) {
            photoEditorBar.release();
            photoEditorBar = null;
        }

        if (layoutView != null) {
            layoutView.release();
            layoutView = null;
        }

        if (blurView != null) {
            blurView.release();
            blurView = null;
        }

        if (borderView != null) {
            borderView.release();
            borderView = null;
        }

        if (filterView != null) {
            filterView.release();
            filterView = null;
        }
        overlayShown = false;
        animateTopBar(false);
        if (stickerView != null) {
            stickerView.release();
            stickerView = null;
        }
    }

    /**
     * Makes the canvas square at the smaller of the two screen bounds. For example, on a 1080x1920
     * screen at density 3, canvasSize is 1080 - 492 = 588 and maxWidth is 1920 - 24 = 1896, so the
     * canvas is 588x588. The scale returns to 1.0.
     */
    protected void computeCanvasSize() {
        canvasSize = DisplayUtil.getScreenWidth(this) - DisplayUtil.dpToPx(this, 164);
        maxWidth = DisplayUtil.getScreenHeight(this) - DisplayUtil.dpToPx(this, 8);

        ConstraintLayout.LayoutParams params;
        if (canvasSize > maxWidth + 0.5f) {
            params = (ConstraintLayout.LayoutParams) freeView.getLayoutParams();
            params.width = maxWidth;
            params.height = (int) (maxWidth + 0.5f);
        } else {
            params = (ConstraintLayout.LayoutParams) freeView.getLayoutParams();
            params.width = (int) (canvasSize + 0.5f);
            params.height = canvasSize;
        }

        scale = 1.0F;
        cropWidth = params.width;
        cropHeight = params.height;
    }

    @Override
    public void onCommonClick(int id) {
        // Any slider left in the top container is removed before handling the new action.
        if (this.seekBar != null) {
            this.seekBar.destroyDrawingCache();
            this.topContainer.removeView(this.seekBar);
            this.seekBar = null;
        }
        // 0 layout, 1 blur, 2 sticker, 3 ratio, 4 frame, 5 snap, 6 tag, 7 text, 8 filter, 9 background
        if (id == 0) {
            // The layout panel gets the canvas's current image count and ratio so it offers
            // matching arrangements.
            logEvent(this, "layout");
            setTemplateName(getTemplateName() + "_layout");
            layoutView = new ViewBgImageLayout(this, freeView.getStickerFreeCount(), scaleType);
            layoutView.setOnTemplateFreedomPlateStyleListener(this);
            contentContainer.addView(layoutView);
            animateBottomBar(barHeight, 0);
        } else if (id == 4) {
            logEvent(this, "frame");
            setTemplateName(getTemplateName() + "_frame");
            borderView = new ViewBgImageBorder(this, getBorderCount());
            borderView.setOnFreedomBorderStyleListener(this);
            contentContainer.addView(borderView);
            animateBottomBar(barHeight, 0);
        } else if (id == 1) {
            logEvent(this, "blur");
            setTemplateName(getTemplateName() + "_blur");

            // Clears the foreground so the blurred image shows alone behind the photos.
            freeView.setBackgroundWithSize(null, cropWidth, cropHeight, FreeView.BgScaleType.BG_NOFG);
            blurView = new ViewBgImageBlur(this);
            blurView.setOnFreedomBlurStyleListener(this);
            // The blur source defaults to a 300x300 copy of the first photo; a picture chosen
            // later through the panel replaces it.
            if (blurSourceBitmap == null) {
                blurSourceBitmap = BitmapLoader2.scaleBitmap(bitmapList.get(0), 300, 300);
            }
            blurView.setBlurImage(blurSourceBitmap);
            applyBlurRatio();
            blurView.setImgAddVisible(true);
            contentContainer.addView(blurView);
            animateBottomBar(barHeight, 0);
            // Set after the panel opens, so later ratio changes keep scaleType and redraw the blur
            // instead of the background item.
            blurEnabled = true;
        } else if (id == 9) {
            logEvent(this, "bg");
            setTemplateName(getTemplateName() + "_bg");

            loadBackgrounds(true);
        } else if (id == 8) {
            logEvent(this, "filter");
            setTemplateName(getTemplateName() + "_filter");
            filterView = new PCPViewSelectorFilterAll(this, null);
            filterView.setWBOnResourceChangedListener(new FilterAllListener(this));
            filterView.setOnFreedomFilterAllStyleListener(this);
            contentContainer.addView(filterView);
            animateBottomBar(barHeight, 0);
        } else if (id == 2) {
            logEvent(this, "sticker");
            setTemplateName(getTemplateName() + "_sticker");

            showStickerPanel();
        } else if (id == 3) {
            logEvent(this, "ratio");
            setTemplateName(getTemplateName() + "_ratio");
            // Toggles the ratio: 1.0 becomes 1.25 and 1.25 becomes 1.0.
            if (scale == 1.0f) {
                setScaleMode(1.25f);
            } else if (scale == 1.25f) {
                setScaleMode(1.0f);
            }
        } else if (id == 3) {

        } else if (id == 5)
            Log.i("robin", "COMMON_SNAP");
        else if (id == 6) {
            Log.i("robin", "COMMON_TAG");
        } else if (id == 7) {
            Log.i("robin", "COMMON_TEXT");
            // textView is bound in onCreate, after initViews.
            textView.addText();
        }
    }

    @Override
    public void onImagePicked(final Bitmap bitmap, Uri uri) {
        if (photoEditorBar != null) {
            return;
        }
        resetOverlays();

        photoEditorBar = new PCPViewFreePhotoEditorBarNew(this, bitmap);
        photoEditorBar.setImageUri(uri);
        photoEditorBar.setOnViewFreePhotoEditorBarListener(new EditorBarCallback(this));
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) photoEditorBar.getLayoutParams();
        if (params1 == null) {
            params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(this, 150));
        }
        params1.gravity = Gravity.CENTER;
        photoEditorBar.setLayoutParams(params1);
        contentContainer.addView(photoEditorBar);
        animateBottomBar(barHeight, 0);
        overlayShown = true;
    }

    @Override
    public void onImageClick() {
        // Request code 3 is matched in onActivityResult, which turns the chosen picture into the
        // blur source.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, 3);
    }

    @Override
    public void onContainerClick2() {
        animateBottomBar(0, barHeight);
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * Stores the fraction so later redraws in refreshBackground keep the strength chosen on the
     * slider.
     */
    @Override
    public void onBlurChanged(float value) {
        blurRatioValue = value;
        applyBlurBackground(value);
    }

    @Override
    public void onBorderDone() {
        dismissProcessDialog();
    }

    @Override
    public void onContainerClick() {
        animateBottomBar(0, barHeight);
    }

    @Override
    public void onImagesLoaded(List<Bitmap> bitmaps) {
        bitmapList = bitmaps;
        if ((bitmapList != null) && (bitmapList.size() >= 1)) {
            bindImagesToView();
            dismissProcessDialog();
        } else {
            Toast.makeText(this, "Image is not exist!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onEditorDone() {
        closeEditorBar();
    }

    /**
     * Only 1.0 (square) and 1.25 (height is 1.25 times the width) are passed in. With canvasSize
     * 1000 and maxWidth 1800 at 1.25: 1000 is not over 1800, so the width becomes 1000 / 1.25 =
     * 800 and the height 1000.
     */
    public void setScaleMode(float scaleMode) {
        // The ratio button shows as selected for any ratio other than square.
        findViewById(R.id.ch).setSelected(scaleMode != 1.0F);
        this.scale = scaleMode;

        ConstraintLayout.LayoutParams params;
        // When blur is on, the background stays the blur, so scaleType keeps its earlier value.
        if (!blurEnabled) {
            this.scaleType = scaleMode == 1.0F ? FreeView.BgScaleType.BG_11 : FreeView.BgScaleType.BG_54;
        }

        // The width is the bounding edge divided by the ratio, and the height is the full edge.
        if (canvasSize > this.maxWidth) {
            params = (ConstraintLayout.LayoutParams) freeView.getLayoutParams();
            params.width = (int) (this.maxWidth / this.scale + 0.5F);
            params.height = this.maxWidth;
        } else {
            params = (ConstraintLayout.LayoutParams) freeView.getLayoutParams();
            params.width = (int) (this.canvasSize / this.scale + 0.5F);
            params.height = this.canvasSize;
        }

        // The crop size must be stored before refreshBackground, which uses it for sized
        // foregrounds.
        this.cropWidth = params.width;
        this.cropHeight = params.height;
        this.freeView.setLayoutParams(params);
        this.refreshBackground();
        // A second refresh is posted 5 ms later, after the new layout params take effect.
        this.handler.postDelayed(new ScaleRefreshRunnable(this), 5);
        this.freeView.clearOverlay();
        this.freeView.setCanvasSize(this.cropWidth, this.cropHeight);
    }

    @Override
    public void onLayoutSelected(int index) {
        freeView.clearOverlay();
        freeView.setComposeIndex(index);
        freeView.setCanvasSize(cropWidth, cropHeight);
        freeView.invalidate();
    }

    public void setBlurBitmap(Bitmap bitmap) {
        throw null;
    }

    @Override
    public void closeEditorOnAction() {
        if (photoEditorBar != null) {
            animateBottomBar(0, barHeight);
            photoEditorBar.release();
            photoEditorBar = null;
        }
    }

    @Override
    public void onBorderSelected(int index) {
        // A missing manager or an index without a resource leaves the border unchanged. The border
        // named "ori" removes the border from the canvas, but it is still stored in borderRes.
        BMWBRes res = frameBorderManager != null ? frameBorderManager.getRes(index) : null;
        if (res == null) return;
        borderRes = (BMWBBorderRes) res;
        if ("ori".equals(borderRes.getName())) {
            freeView.setStickerBorderRes(null);
        } else {
            freeView.setStickerBorderRes(borderRes);
        }
    }

    @Override
    public void onStickerDone() {
        showProcessDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == pickRequestCode) {
            handleStickerIntent(data);
        }
        secondResultFlag = false;
        photoResultFlag = resultCode == 256;

        if (resultCode == 257) {
            secondResultFlag = true;
        }

        Bundle extras;
        // Request 3 is the gallery pick started by onImageClick(). The result may carry a content
        // Uri, a Uri found by IntentUriResolver, or only a small Bitmap in the "data" extra.
        if (requestCode == 3) {//blurred result
            if (data != null) {
                Uri blurPhotoUri = data.getData();
                if (blurPhotoUri == null && data.getExtras() != null) {
                    blurPhotoUri = IntentUriResolver.getUri(data);
                    if (blurPhotoUri == null) {
                        extras = data.getExtras();
                        if (this.blurSourceBitmap != null && !blurSourceBitmap.isRecycled()) {
                            blurSourceBitmap.recycle();
                            blurSourceBitmap = null;
                        }
                        blurSourceBitmap = (Bitmap) extras.get("data");
                        applyBlurRatio();
                        return;
                    }
                }
                // A found Uri is decoded at up to 400 pixels and replaces the old blur source,
                // which is recycled first.
                if (blurPhotoUri != null) {
                    if (this.blurSourceBitmap != null && !blurSourceBitmap.isRecycled()) {
                        blurSourceBitmap.recycle();
                        blurSourceBitmap = null;
                    }
                    blurSourceBitmap = BitmapLoader2.loadBitmap(this, blurPhotoUri, 400);
                    applyBlurRatio();
                } else {
                    Toast.makeText(this, "The image does not exist!", Toast.LENGTH_LONG).show();
                }
            }
        } else if (resultCode == 1638 || resultCode == 1640) {
            // These result codes on other requests reset the sticker chooser and turn off its
            // normal display.
            if (stickerView != null) {
                stickerView.setNormalShow(false);
                stickerView.reset();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fo);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppStatus.setup(this);
        List<String> paths = getIntent().getStringArrayListExtra("uris");

        uriList = new ArrayList<>();
        for (int pathIdx = 0; pathIdx < paths.size(); pathIdx++) {
            uriList.add(Uri.parse(paths.get(pathIdx)));
        }
        imageCount = paths.size();


        initViews();

        int safeSize = getCanvasSizeFor(this.maxSize, uriList.size());
        freeView.setCropSize(safeSize);
        PhotoLoader.load(this, uriList, safeSize, this);

        textView = (BMInstaTextView) findViewById(R.id.mj);
        SoftInputResizer.attach(this);
        textView.getShowTextView().setStickerCanvasView(freeView.getSfcView_faces());
        freeView.setTextView(textView.getShowTextView());
        initFrameBorderManager();
        // Passing false applies the configured background to the square canvas without opening the
        // panel.
        loadBackgrounds(false);
        barHeight = getResources().getDimension(R.dimen.g0);
    }

    @Override
    protected void onDestroy() {
        closeEditorOnAction();
        if (this.freeView != null) {
            this.freeView.release();
            freeView.clearBitmaps();
            this.freeView.stopAll();
        }
        if (this.tempBitmap != null) {
            if (!this.tempBitmap.isRecycled()) this.tempBitmap.recycle();
            this.tempBitmap = null;
        }
        if (bitmapList != null) {
            for (int bitmapIndex = 0; bitmapIndex < bitmapList.size(); bitmapIndex++) {
                if ((bitmapList.get(bitmapIndex) != null) && (!bitmapList.get(bitmapIndex).isRecycled())) {
                    bitmapList.get(bitmapIndex).recycle();
                }
            }
            bitmapList.clear();
            bitmapList = null;
        }
        if (this.textView != null) {
            this.textView.release();
            this.textView = null;
        }

        PrineTroPhotoArtApplication.setCachedBitmap(null);
        resetOverlays();
        super.onDestroy();
    }

    /**
     * Builds the list of 19 backgrounds and takes the item at the index from ConfigHolder. With
     * false, that item is applied directly as a square background. With true, the background panel
     * is built once, reused, detached if attached, re-added, and the container slides in.
     */
    private void loadBackgrounds(boolean highlight) {
        List<BackgroundItem> backgrounds;
        Bg_Free_Manager manager = new Bg_Free_Manager(this, getCropCount());
        backgrounds = manager.getBackgrounds();
        currentBackground = backgrounds.get(ConfigHolder.getConfigValue());
        if (!highlight) {
            freeView.setBackground(currentBackground, FreeView.BgScaleType.BG_11);
            if (currentBackground.getForegroundPath() != null && !"".equals(currentBackground.getForegroundPath())) {
                freeView.setBackgroundWithSize(currentBackground, cropWidth, cropHeight, FreeView.BgScaleType.BG_11);
            }
        } else {
            if (bgImageView == null) {
                bgImageView = new ViewBgImageBg(this);
                bgImageView.setCloseListener(new AnimateBottomBarClickListener(this));
                bgImageView.setOnFreeImageBg_Listener(new BgImageSelectionListener(this));
                bgImageView.setmImageBgList(backgrounds);
                bgImageView.getImageBackgroundManager();
                bgImageView.setForeBackgroundBgGroupAdapter();
            }
            if (contentContainer.indexOfChild(bgImageView) != -1) {
                contentContainer.removeView(bgImageView);
            }
            contentContainer.addView(bgImageView);
            animateBottomBar(barHeight, 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (textView != null && textView.handleBack()) {
                return false;
            }

            if (overlayShown) {
                resetOverlays();
            } else {
                if (!layoutMode) {
                    onBackPressedDefault();
                } else {
                    animateBottomBar(0, barHeight);
                }
            }
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (pendingItem != null) {
            freeView.restoreItem(pendingItem);
        }

        this.freeView.resume();

        if (photoResultFlag) {
            resetOverlays();
            showStickerPanel();
            photoResultFlag = false;
        }

        if (secondResultFlag) {
            resetOverlays();
            secondResultFlag = false;
        }
    }

    @Override
    public void onFilterAllClicked() {
        animateBottomBar(0, barHeight);
    }

    @Override
    public void onContainerClick3() {
        animateBottomBar(0, barHeight);
    }

    public EnumAd getAdType() {
        return EnumAd.NoAD;
    }

    /**
     * Number of borders given to the border manager and the border panel.
     */
    public int getBorderCount() {
        return 9;
    }

    /**
     * Number of backgrounds given to the background manager.
     */
    public int getCropCount() {
        return 19;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void onBackPressedDefault() {
        throw null;
    }

    public enum EnumAd {
        TopAD,
        BottomAD,
        NoAD,
    }
}
