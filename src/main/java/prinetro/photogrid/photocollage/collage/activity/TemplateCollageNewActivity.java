/*
 * Builds a photo collage from the image URIs passed in the intent's "uris" list. onCreate parses
 * the URIs, binds and sizes the canvas, then loadImages reads an asset template and loads scaled
 * bitmaps asynchronously; applyTemplate expects photoBitmaps to be filled and places the photos
 * into template slots. Each bottom-bar tool opens its panel through clearOverlays, which calls
 * clearViews to tear down every other panel and reset hasOverlay, so only one tool is open at a
 * time and the back key closes that panel before it leaves the screen. The panels share state kept
 * here: photoBitmaps, blurBitmap, the chosen template (currentRes, currentTemplate) and effect
 * (selectedEffect, pendingEffect), and the canvas size (canvasWidth, canvasSize, scaleFactor).
 * saveTemplate renders the collage at a configured size behind a progress dialog.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.background.BackgroundItem;
import prinetro.photogrid.photocollage.background.BlurredBackground;
import prinetro.photogrid.photocollage.background.UrlBackgroundItem;
import prinetro.photogrid.photocollage.base.common.activity.BaseActivity;
import prinetro.photogrid.photocollage.base.core.resource.sticker.manager.StickerResManager;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.base.core.util.AssetUtil;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapUtil;
import prinetro.photogrid.photocollage.action.ActionCallback;
import prinetro.photogrid.photocollage.collage.toolbar.PCPCollageAdjustView;
import prinetro.photogrid.photocollage.collage.toolbar.PCPCollageBgroundView;
import prinetro.photogrid.photocollage.collage.toolbar.PCPCollageFashionView;
import prinetro.photogrid.photocollage.collage.toolbar.PCPCollageModelView;
import prinetro.photogrid.photocollage.collage.view.mainOp.CollageMainOpView;
import prinetro.photogrid.photocollage.common.app.AppConfig;
import prinetro.photogrid.photocollage.common.app.loader.MultiBitmapLoader;
import prinetro.photogrid.photocollage.layout.TemplateCatalog;
import prinetro.photogrid.photocollage.insta.instatextview.textview.TextFontManager;
import prinetro.photogrid.photocollage.insta.lib.SysSnap.BMDragSnapView;
import prinetro.photogrid.photocollage.insta.lib.SysSnap.BMKeyboardLayout;
import prinetro.photogrid.photocollage.insta.lib.SysSnap.BMTagNewBarView;
import prinetro.photogrid.photocollage.insta.lib.collagelib.template.TemplateParser;
import prinetro.photogrid.photocollage.insta.lib.collagelib.template.CollageTemplate;
import prinetro.photogrid.photocollage.insta.lib.filter.cpu.blur.CpuBlurFilter;
import prinetro.photogrid.photocollage.insta.lib.io.BMFileLocation;
import prinetro.photogrid.photocollage.insta.lib.io.IntentUriResolver;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.sticker.enumoperations.BMStickerTypeOperation;
import prinetro.photogrid.photocollage.insta.lib.sticker.enumoperations.BMStickerTypeOperation.StickerType;
import prinetro.photogrid.photocollage.libcollagecode.collage.filter.PCPLibCollageFilterBarView;
import prinetro.photogrid.photocollage.libcollagecode.collage.frame.res.PCPFrameBorderRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.resource.background.GradientBackgroundRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.OnlineBgConfig;
import prinetro.photogrid.photocollage.util.BlurUrlBuilder;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.PCPTemplateView;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.KeyEventHandler;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.TemplateTopBar;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.ViewTemplateBottomBar;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.ViewTemplateBottomBar.TemplateBottomItem;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.ViewTemplatePhotoEditorBar;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.gradient.GradientBarView;
import prinetro.photogrid.photocollage.libsticker.version.sticker.StickerNewBarView;
import prinetro.photogrid.photocollage.photoselect.photochoose.ProcessDialogFragment;
import prinetro.photogrid.photocollage.utils.DensityUtil;
import prinetro.photogrid.photocollage.utils.UriPathUtil;
import prinetro.photogrid.photocollage.view.filterbar.SquareUILidowFilterView;
import prinetro.photogrid.photocollage.view.widget.SquareFrameBarView;
import prinetro.photogrid.photocollage.view.widget.label.InstaTextView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the template, main-op and action callback interfaces, so the toolbars and panels
 * report user changes by calling methods on this activity.
 */
public class TemplateCollageNewActivity extends BaseActivity implements PCPTemplateView.TemplateListener, CollageMainOpView.MainOpEffectListener, CollageMainOpView.MainOpSizeListener, CollageMainOpView.MainOpTextListener, CollageMainOpView.MainOpListener, ActionCallback {
    private final String TAG = "TemplateCollageNew";
    /**
     * Set outside this class. saveTemplate only uses it when it is non-null and not the literal
     * empty string.
     */
    protected String frameName = "";
    /**
     * Set by onResSelected to "template_" followed by the resource name.
     */
    private String templateName = "";
    /**
     * Passed to templateView.setShadow every time a new template is selected. clearShadow turns it
     * off.
     */
    protected boolean shadowEnabled = false;
    /**
     * True while a tool panel is open. onKeyDown uses it to decide whether the back key closes the
     * panel or goes to onBackAction. clearViews resets it to false.
     */
    public boolean hasOverlay = false;
    /**
     * Duration in milliseconds of the photo editor slide-in and of the sliding-view moves in
     * animateSlideUp and hideSlidingView.
     */
    int animDuration = 300;
    private PCPCollageModelView modelView;

    protected InstaTextView2 labelTextView;
    protected Handler handler = new Handler();
    /**
     * Set by onActivityResult when the result code is 256. onResume consumes it and opens the
     * template options.
     */
    private boolean pendingActionOne;
    /**
     * Set by onActivityResult when the result code is 257. onResume consumes it and opens the
     * main-op panel in mode 2.
     */
    private boolean pendingActionTwo;
    /**
     * Created in bindViews when there is more than one URI. Otherwise applyTemplate creates it on
     * demand, but only if the asset template could not be parsed.
     */
    TemplateCatalog resManager;
    List<Uri> imageUris;
    public RelativeLayout mainLayout;
    protected RelativeLayout rootLayout;
    public ViewTemplateBottomBar bottomBar;
    protected TemplateTopBar topBar;
    private View backView;
    private View contentView;
    public PCPTemplateView templateView;
    TextView hintText;
    private PCPCollageBgroundView backgroundView;
    private StickerNewBarView stickerBar;
    private PCPCollageAdjustView adjustView;
    private FrameLayout animLayout;
    private ViewTemplatePhotoEditorBar photoEditorBar;
    boolean isSaving = false;
    /**
     * Pixel height left for the canvas: the screen height in dp minus 200, converted to pixels.
     * bindViews and setZoom both compare it with the screen width.
     */
    int maxCanvasSize;
    int screenWidth;
    private View slidingView;
    /**
     * Template parsed from the assets by loadTemplateRes. When it is non-null, applyTemplate uses
     * it instead of the catalog.
     */
    CollageTemplate initialRes = null;
    /**
     * Request code for the sticker pick result handled in onActivityResult. Code 3 is used for
     * background images instead.
     */
    private int requestCode = 291;
    int defaultMaxSize = 960;
    /**
     * onResume re-applies this border to the template view whenever it is set.
     */
    protected PCPFrameBorderRes savedBorderRes = null;
    /**
     * Height-to-width ratio of the canvas. bindViews resets it to 1 for a square canvas, and
     * setZoom changes it.
     */
    float scaleFactor = 1.0f;
    /**
     * toggleFashion copies scaleFactor into this when the fashion panel opens.
     */
    float inverseScale = 1.0f;
    protected int defaultProgress = 50;

    /**
     * Called from outside through addPhotoEditorOf. Passing false to clearViews means that, when
     * an earlier editor bar is released, the template view's selected cell is not cleared, so the
     * new bar edits the same photo.
     */
    private void addPhotoEditor() {
        Log.d("TemplateCollageNew", "AddPhotoEditor()");
        clearViews(false);
        this.hasOverlay = true;
        this.photoEditorBar = new ViewTemplatePhotoEditorBar(this, null);
        this.photoEditorBar.setOnViewFreePhotoEditorBarListener(new PhotoEditorBarListener(this));
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.photoEditorBar.getLayoutParams();
        // The bar is 111dp tall, or 141dp on large screens. The slide-in starts one bar height
        // below its final place.
        int h = DisplayUtil.dip2px(this, 111.0f);
        if (isLargeScreen()) {
            h = DisplayUtil.dip2px(this, 141.0f);
        }
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(-1, h);
        }
        this.photoEditorBar.setLayoutParams(lp);
        TranslateAnimation slideInAnimation = new TranslateAnimation(0.0f, 0.0f, (float) h, 0.0f);
        slideInAnimation.setDuration((long) this.animDuration);
        // A visibility of 0 is View.VISIBLE. The rotation control is shown only while the template
        // view is on screen.
        if (this.templateView.getVisibility() == 0) {
            this.photoEditorBar.setRatationVisible(true);
        }
        // The bar goes into animLayout rather than mainLayout. clearViews empties both containers.
        this.animLayout.addView(this.photoEditorBar);
        this.photoEditorBar.startAnimation(slideInAnimation);
    }

    private void refreshBottomItems() {
        // A null list leaves the bottom bar's item set as it is.
        List<TemplateBottomItem> items = getHiddenBottomItems();
        if (items != null) {
            this.bottomBar.setUnShowItems(items);
        }
    }

    /**
     * This returns null on any parse or read failure, which sends applyTemplate to the
     * TemplateCatalog path instead.
     */
    private CollageTemplate loadTemplateRes() {
        try {
            // Parses the template XML bundled in the assets, then marks the template's images as
            // stored on the SD card.
            CollageTemplate res = TemplateParser.parse(AssetUtil.readAssetText(this, "collagetemplate/TemplateInfo.xml"), new CollageTemplate());
            res.setImageLocation(BMFileLocation.SDCARD);
            return res;
        } catch (Exception e) {
            return null;
        }
    }

    BMWBRes selectedRes;
    private ProcessDialogFragment processDialog;

    /**
     * Dismisses the dialog and also removes its fragment in a separate transaction. Nulling
     * processDialog makes a second call do nothing. Any exception from a fragment manager in the
     * wrong state is swallowed.
     */
    public final void dismissProcessDialog() {
        try {
            if (this.processDialog != null) {
                this.processDialog.dismissAllowingStateLoss();
                FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
                if (this.processDialog != null) {
                    fragTransaction.remove(this.processDialog);
                    fragTransaction.addToBackStack(null);
                    fragTransaction.commit();
                }
                this.processDialog = null;
            }
        } catch (Exception e) {
        }
    }

    private int tagMarginTop = 0;
    private boolean tagVisible = false;
    BMDragSnapView dragSnapView;
    private InputMethodManager inputMethodManager;
    EditText tagEditText;
    private BMKeyboardLayout keyboardLayout;
    private FrameLayout tagContainer;

    private void initEditTag() {
        // This margin is set before the early returns, so it is set even when the tag views are
        // not in the layout.
        this.tagMarginTop = DisplayUtil.dip2px(this, 103.0f);
        // Without the tag container, or without the template view's drag-snap view, the method
        // stops and the tag fields stay unset.
        if (findViewById(R.id.xs) == null) {
            return;
        }
        this.tagContainer = (FrameLayout) findViewById(R.id.xs);
        this.dragSnapView = this.templateView.getDragSnapView();
        if (this.dragSnapView == null) {
            return;
        }
        this.dragSnapView.setOnSnapListener(new DragSnapListener(this));
        this.tagEditText = (EditText) findViewById(R.id.fh);
        this.tagEditText.setOnEditorActionListener(new EditorActionHandler(this));
        this.tagEditText.setOnKeyListener(new KeyHandler(this));
        this.inputMethodManager = (InputMethodManager) this.tagEditText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        this.keyboardLayout = (BMKeyboardLayout) findViewById(R.id.v9);
        this.keyboardLayout.setOnSizeChangedListener(new KeyboardLayoutListener(this));
        // The text is centred. The edit box sits 103dp from the top.
        this.tagEditText.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.tagEditText.getLayoutParams();
        lp.topMargin = this.tagMarginTop;
        this.tagEditText.setLayoutParams(lp);
    }

    SquareFrameBarView frameBar;
    PCPFrameBorderRes borderRes;

    /**
     * Works as a toggle: a second call while frameBar exists closes the panel and clears the Frame
     * highlight. borderRes is read from the template view on both paths.
     */
    public void toggleFrame() {
        this.borderRes = this.templateView.getBorderRes();
        if (this.frameBar != null) {
            clearOverlays();
            this.bottomBar.setInSelectorStat(TemplateBottomItem.Frame, false);
            return;
        }
        hideSlidingView();
        // clearOverlays clears the whole bottom-bar selection, so the Frame item is highlighted
        // only after it.
        clearOverlays();
        this.bottomBar.setInSelectorStat(TemplateBottomItem.Frame, true);
        this.hasOverlay = true;
        this.frameBar = new SquareFrameBarView(this);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.frameBar.getLayoutParams();
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(-1, -2);
        }
        this.frameBar.setLayoutParams(lp);
        // The start offset is the bar's measured height before it has been added to any layout.
        TranslateAnimation slideInAnimation = new TranslateAnimation(0.0f, 0.0f, (float) this.frameBar.getMeasuredHeight(), 0.0f);
        slideInAnimation.setDuration(300);
        this.mainLayout.addView(this.frameBar);
        this.frameBar.setShowController(true);
        this.frameBar.setOnSquareFrameChangedListener(new FrameBarListener(this));
        this.frameBar.startAnimation(slideInAnimation);
    }

    public void showLabel() {
        // Closes other panels, highlights the label item and adds a text label. A runnable is then
        // posted 500 ms later on a new Handler.
        clearOverlays();
        this.bottomBar.setInSelectorStat(TemplateBottomItem.label, true);
        if (this.labelTextView != null) {
            this.labelTextView.addText();
        }
        new Handler().postDelayed(new ClearSelectorStatRunnable(this), 500);
    }

    BMTagNewBarView tagBar;

    /**
     * A second call while the tag bar exists only closes the panels. Passing false hides the tag
     * editor right after the bar is created, while the bar still starts editing.
     */
    public void showTagBar(boolean z) {
        if (this.tagBar != null) {
            clearOverlays();
            return;
        }
        clearOverlays();
        this.tagBar = new BMTagNewBarView(this, this.tagEditText, this.inputMethodManager);
        hideSlidingView();
        this.tagVisible = true;
        if (!z) {
            hideTagEditor();
        }
        this.tagBar.setOnTagNewListenerListener(new TagBarListener(this));
        // The tag bar lives in tagContainer, not in mainLayout, so clearViews removes it from
        // tagContainer separately.
        this.tagContainer.addView(this.tagBar);
        animateSlideUp();
        this.tagBar.startEdit();
    }

    private SquareUILidowFilterView squareFilterView;
    private PCPLibCollageFilterBarView filterBar;

    /**
     * Needs at least one loaded photo; the filter preview is built from the first one.
     */
    final void showFilterBar() {
        if (this.photoBitmaps.size() == 0) {
            return;
        }
        clearOverlays();
        hideSlidingView();
        // clearOverlays has just set squareFilterView to null, so a new filter view is created and
        // added on each call.
        if (this.squareFilterView == null) {
            this.squareFilterView = new SquareUILidowFilterView(this, 0);
            this.mainLayout.addView(this.squareFilterView);
        }
        // The thumbnail edge is 58dp in pixels divided by 1.5. Example: at density 3.0, 58 × 3 =
        // 174, and 174 / 1.5 gives a 116 × 116 px thumbnail of the first photo.
        double d = (double) (getResources().getDisplayMetrics().density * 58.0f);
        Double.isNaN(d);
        int dpToPixel = (int) (d / 1.5d);
        this.squareFilterView.setFiterBitmap(BitmapUtil.scaleBitmap(this.photoBitmaps.get(0), dpToPixel, dpToPixel));
        this.squareFilterView.setFilterBarAd(null, false);
        this.squareFilterView.setOnSquareUiFilterToolBarViewListener(new FilterBarListener(this));
        // Slides in from 160dp below over 200 ms.
        this.squareFilterView.startAnimation(createSlideAnimation(160));
    }

    protected PCPCollageFashionView fashionView;

    protected int blurLevel;
    protected int outerPadding = 10;
    protected int innerPadding = 20;

    /**
     * Works as a toggle. On open, a missing blurBitmap is replaced by a 300 × 300 copy of the
     * first photo, and the current scale and blur levels are copied into inverseScale,
     * outerPadding and innerPadding as they stand when the panel opens.
     */
    protected void toggleFashion() {
        if (this.fashionView != null) {
            clearOverlays();
            this.fashionView = null;
            return;
        }
        hideSlidingView();
        clearOverlays();
        if (this.fashionView == null) {
            this.fashionView = new PCPCollageFashionView(this);
            if (this.blurBitmap == null) {
                this.blurBitmap = BitmapUtil.scaleBitmap(this.photoBitmaps.get(0), 300, 300);
            }
            this.fashionView.setBlurImage(this.blurBitmap);
            this.fashionView.setImgAddVisible(false);
            this.mainLayout.addView(this.fashionView);
            this.inverseScale = this.scaleFactor;
            this.outerPadding = this.maxBlurLevel;
            this.innerPadding = this.blurLevel;
            this.fashionView.setOnCollageFashionChangeListener(new FashionBarListener(this));
        }
    }

    private GradientBarView gradientBarView;

    /**
     * Works as a toggle that only adds or removes its own view and does not call clearOverlays. On
     * open, the background in effect is kept in previousBackground.
     */
    protected void toggleGradient() {
        if (this.gradientBarView != null) {
            this.mainLayout.removeView(this.gradientBarView);
            this.gradientBarView.release();
            this.gradientBarView = null;
            return;
        }
        this.gradientBarView = new GradientBarView(this, null);
        this.previousBackground = this.currentBackground;
        this.gradientBarView.setOnGradientBgChangedListener(new GradientBarListener(this));
        this.mainLayout.addView(this.gradientBarView);
    }

    private float radiusValue;
    private int outerWidthValue;
    private int innerWidthValue;

    GradientBackgroundRes currentBackground, previousBackground;

    public void onBackgroundAction() {
        throw null;
    }

    public void onBackAction() {
        throw null;
    }

    /**
     * Opens the main-op panel built for mode 1. When createOpView returns null, nothing is closed
     * and the current panels stay open.
     */
    public void showOpViewZero() {
        View opView = this.mainOpView.createOpView(this, this.mainLayout, 1);
        if (opView != null) {
            hideSlidingView();
            clearOverlays();
            this.hasOverlay = true;
            this.mainLayout.addView(opView);
        }
    }

    /**
     * Same as showOpViewZero, but for mode 0.
     */
    public void showOpViewOne() {
        View opView = this.mainOpView.createOpView(this, this.mainLayout, 0);
        if (opView != null) {
            hideSlidingView();
            clearOverlays();
            this.hasOverlay = true;
            this.mainLayout.addView(opView);
        }
    }

    /**
     * Same as showOpViewZero, but for mode 2. onResume also calls it for the deferred result code
     * 257.
     */
    public void showOpViewTwo() {
        View opView = this.mainOpView.createOpView(this, this.mainLayout, 2);
        if (opView != null) {
            hideSlidingView();
            clearOverlays();
            this.hasOverlay = true;
            this.mainLayout.addView(opView);
        }
    }

    public void showTemplateOptions() {
        throw null;
    }

    /**
     * Sets isSaving before any check. The render happens only when the template view is visible,
     * at the pixel size AppConfig gives for "middle". The result goes to TemplateBitmapListener
     * while the progress dialog is shown.
     */
    public void saveTemplate() {
        isSaving = true;
        if (!(frameName == null || frameName == "")) {
            new HashMap<>().put("FrameUse", frameName);
        }

        if (!(templateName == null || templateName == "")) {
            new HashMap<>().put("TemplateUse", templateName);
        }

        int farbeitungSize = AppConfig.getSizeFor("middle");
        // The previous preview bitmap is recycled and dropped before a new render is requested, so
        // only one preview is held at a time.
        if (this.previewBitmap != null) {
            if (!this.previewBitmap.isRecycled()) {
                this.previewBitmap.recycle();
            }
            this.previewBitmap = null;
        }
        if (this.templateView.getVisibility() == 0) {
            showProcessDialog();
            this.templateView.requestBitmap(farbeitungSize, new TemplateBitmapListener(this));
        }
    }

    public void clearOverlays() {
        clearViews(true);
    }

    /**
     * Brings the sliding view back from 50dp above to Y = 0. It does nothing before layout (height
     * 0) or when the view is already at 0. hideSlidingView does the opposite move, so together
     * they toggle between the two positions.
     */
    protected void animateSlideUp() {
        if (this.slidingView.getHeight() > 0 && this.slidingView.getY() != 0.0f) {
            float start = -((float) DensityUtil.dip2px(this, 50.0f));
            ObjectAnimator.ofFloat(this.slidingView, "Y", new float[]{start, 0.0f}).setDuration((long) this.animDuration).start();
        }
    }

    protected int maxBlurLevel;

    /**
     * Each call while the fashion panel is open flips blurFlipped and hands it the current blur
     * image. With a blurred background active, the level is forced to 50. The level reaches
     * applyBlur as a fraction: 50 becomes 0.5, which applyBlur turns into a radius of 27.
     */
    protected void refreshBlur() {
        if (this.templateView.getVisibility() == 0 && this.fashionView != null) {
            this.blurFlipped = !this.blurFlipped;
            if (this.blurBitmap != null) {
                this.fashionView.setBlurImage(this.blurBitmap);
            }
        }
        if (this.hasFilter) {
            this.blurLevel = 50;
        }
        applyBlur(((float) this.blurLevel) / 100.0f);
    }

    public enum BgScaleType {
        BG_11,
        BG_43,
        BG_NOFG
    }

    /**
     * The result is the longest edge in pixels for each loaded photo, so more photos means smaller
     * bitmaps. isTablet comes from !AppConfig.isPhone for every count. Example: 4 photos gives 500
     * on a phone and 700 otherwise. A count of 0, or of 10 or more, falls to the default of 612 on
     * any device.
     */
    public int getMaxSize(int maxPixels, int numPhotos) {
        boolean isTablet;
        switch (numPhotos) {
            case 1:
                isTablet = !AppConfig.isPhone;
                break;
            case 2:
                isTablet = !AppConfig.isPhone;
                break;
            case 3:
                isTablet = !AppConfig.isPhone;
                break;
            case 4:
                isTablet = !AppConfig.isPhone;
                break;
            case 5:
                isTablet = !AppConfig.isPhone;
                break;
            case 6:
                isTablet = !AppConfig.isPhone;
                break;
            case 7:
                isTablet = !AppConfig.isPhone;
                break;
            case 8:
                isTablet = !AppConfig.isPhone;
                break;
            case 9:
                isTablet = !AppConfig.isPhone;
                break;
            default:
                isTablet = !AppConfig.isPhone;
                break;
        }
        switch (numPhotos) {
            case 1:
                if (isTablet) {
                    return 1280;
                }
                return 960;
            case 2:
                if (isTablet) {
                    return 960;
                }
                return 800;

            case 3:

                if (isTablet) {
                    return 800;
                }
                return 600;
            case 4:

                if (isTablet) {
                    return 700;
                }
                return 500;

            case 5:

                if (isTablet) {
                    return 600;
                }
                return 400;

            case 6:

                if (isTablet) {
                    return 520;
                }
                return 340;
            case 7:

                if (isTablet) {
                    return 460;
                }
                return 300;
            case 8:

                if (isTablet) {
                    return 450;
                }
                return 300;
            case 9:

                if (isTablet) {
                    return 430;
                }
                return 280;
            default:
                return 612;
        }
    }

    @Override
    public void setScale(float scale) {
        // The incoming scale is inverted before zooming. Example: 0.75 becomes a zoom of 1.333.
        setZoom(1.0f / scale);
    }

    @Override
    public void loadTemplatePreview(ImageView imageView, CollageTemplate template) {
        // Renders a template thumbnail from the current photos. A null or recycled result leaves
        // the ImageView unchanged.
        if (imageView != null && template != null && this.photoBitmaps != null) {
            Bitmap bitmap = TemplateCatalog.renderPreview(this, template, this.photoBitmaps);
            if (bitmap != null && !bitmap.isRecycled()) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void removeLayout(RelativeLayout layout) {
        this.mainLayout.removeView(layout);
    }

    private BackgroundItem selectedEffect;

    @Override
    public void onEffectSelected(BackgroundItem effect) {
        if (effect != null) {
            this.selectedEffect = effect;
            if (effect instanceof UrlBackgroundItem) {
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, 3);
                return;
            }
            applyEffect(effect);
        }
    }

    BMWBRes cachedRes;

    @Override
    public void onResSelected(BMWBRes res) {
        // The resource must be a CollageTemplate, or the cast throws. A new template always starts
        // with no rotation.
        if (res != null) {
            this.templateView.reset();
            this.currentRes = (CollageTemplate) res;
            this.templateName = "template_" + res.getResName();
            // canvasSize is the height and canvasWidth the width; every setCollageStyle call in
            // this class passes them in that order.
            this.templateView.setCollageStyle(this.currentRes, this.canvasSize, this.canvasWidth);
            this.templateView.setRotationDegree(0);
            this.templateView.setShadow(this.shadowEnabled);
        }
    }

    /**
     * Empty hook that subclasses can override.
     */
    protected void onTextPair(String topLbl, String bottomLbl) {
    }

    public void setLoading(boolean loading) {
        throw null;
    }

    @Override
    public void applyChanges(boolean applyResource, boolean applyLayout, boolean applyBackground) {
        clearOverlays();
        animateSlideUp();
        if (applyLayout) {
            this.templateView.setRotationDegree(this.rotationDegree);
            this.templateView.setCornerRadius((int) radiusValue);
            // outerWidthValue holds the full outer width, while getOuterWidth reports half of it
            // to the panel.
            this.templateView.setMargins(0, innerWidthValue, outerWidthValue);
        }
        if (applyBackground) {
            if (this.pendingEffect != null) {
                applyEffect(this.pendingEffect);
            } else {
                this.templateView.setBackground(null);
            }
        }
        if (currentTemplate != null && applyResource) {
            templateView.setCollageStyle(currentTemplate, canvasSize, canvasWidth);
        }
    }

    @Override
    public void setRotationForSize(int size) {
        this.templateView.setMargins(size, size, -1);
        // Setting the current rotation again after a margin or size change is the same step taken
        // in onOuterWidthChanged and setZoom.
        this.templateView.setRotationDegree(this.templateView.getRotaitonDegree());
    }

    /**
     * Central teardown for every tool panel. It resets the template view, empties mainLayout and
     * animLayout, releases each panel and sets its field to null, and removes the sticker and tag
     * bars from their own parents. removeEffects only decides whether the template view's
     * selection is cleared, and only when a photo editor bar was open.
     */
    public void clearViews(boolean removeEffects) {
        this.templateView.reset();
        this.mainLayout.removeAllViews();
        if (this.photoEditorBar != null) {
            this.photoEditorBar.release();
            this.photoEditorBar = null;
            if (removeEffects) {
                this.templateView.clearSelected();
            }
        }
        this.animLayout.removeAllViews();
        if (this.adjustView != null) {
            this.adjustView.clearTemplate();
            this.adjustView = null;
        }
        if (this.modelView != null) {
            // When clearTemplates throws, the error is ignored and modelView keeps its reference.
            try {
                this.modelView.clearTemplates();
                this.modelView = null;
            } catch (Throwable th) {
            }
        }
        if (this.frameBar != null) {
            this.frameBar.release();
            this.frameBar = null;
        }
        if (this.stickerBar != null) {
            this.rootLayout.removeView(this.stickerBar);
            this.stickerBar.dispose();
            this.stickerBar = null;
            // Closing the sticker bar also brings the sliding view back down.
            animateSlideUp();
        }
        if (this.backgroundView != null) {
            this.backgroundView.clearBackground();
            this.backgroundView = null;
        }
        if (this.fashionView != null) {
            this.fashionView = null;
        }
        if (this.gradientBarView != null) {
            this.gradientBarView.release();
            this.gradientBarView = null;
        }
        if (this.filterBar != null) {
            this.filterBar.dispose();
            this.filterBar = null;
        }
        if (this.squareFilterView != null) {
            this.squareFilterView.dispose();
        }
        this.squareFilterView = null;
        if (this.tagBar != null) {
            this.tagContainer.removeView(this.tagBar);
            this.tagBar.dispose();
            this.tagBar = null;
        }
        // cachedBitmap is recycled here and in onDestroy, so no other code can keep using it after
        // a panel closes.
        if (this.cachedBitmap != null && !this.cachedBitmap.isRecycled()) {
            this.cachedBitmap.recycle();
        }
        this.cachedBitmap = null;
        // Ends by clearing the bottom-bar highlight, hasOverlay, the touch handler and the blur
        // flip, so the next panel starts from a neutral state.
        this.bottomBar.clearSelection();
        this.hasOverlay = false;
        this.collageTouchHandler = null;
        this.blurFlipped = false;
    }

    @Override
    public int getEffectId() {
        if (this.pendingEffect != null) {
            return this.pendingEffect.getId();
        }
        return -1;
    }

    /**
     * The effect committed by onConfirm. applyChanges applies it again, and getEffectId reports
     * its id.
     */
    private BackgroundItem pendingEffect;
    private Bitmap cachedBitmap;
    /**
     * Source image for blurred backgrounds. It may be the same object as the first photo, so the
     * recycling code compares references before recycling it.
     */
    protected Bitmap blurBitmap;
    /**
     * Flipped on each refreshBlur call while the fashion panel is open, and reset by clearViews.
     */
    protected boolean blurFlipped = false;
    /**
     * Set from BlurredBackground.isBlurred in applyEffect. When true, applyBlur shrinks its source
     * to 300 × 300 and refreshBlur uses level 50.
     */
    private boolean hasFilter = false;
    /**
     * storeScale keeps the reciprocal of scaleFactor here, and restoreScale inverts it again.
     * Example: a scaleFactor of 1.25 is stored as 0.8, and setZoom later receives 1.25 again.
     */
    private float savedScale = 1.0f;
    /**
     * Gets the back key before the overlay check in onKeyDown. clearViews sets it to null.
     */
    KeyEventHandler collageTouchHandler;

    /**
     * imageUris must already be filled, because its size decides whether the catalog is created
     * here and whether the hint text is hidden.
     */
    protected void bindViews() {
        this.mainLayout = (RelativeLayout) findViewById(R.id.ro);
        this.animLayout = (FrameLayout) findViewById(R.id.r4);
        this.rootLayout = (RelativeLayout) findViewById(R.id.v8);
        if (this.imageUris.size() > 1) {
            this.resManager = new TemplateCatalog(this, this.imageUris.size());
        }
        this.bottomBar = (ViewTemplateBottomBar) findViewById(R.id.a30);
        this.bottomBar.setOnTemplateBottomBarItemClickListener(new TemplateBottomBarListener(this));
        this.topBar = (TemplateTopBar) findViewById(R.id.a01);
        this.topBar.setOnTemplateTopBarListener(new TemplateTopBarListener(this));
        this.backView = findViewById(R.id.qd);
        this.backView.setOnClickListener(new ButtonClickListener());
        this.templateView = (PCPTemplateView) findViewById(R.id.a03);
        this.templateView.setFilterOnClickListener(this);
        this.hintText = (TextView) findViewById(R.id.a2j);
        if (this.imageUris != null && this.imageUris.size() == 1) {
            this.hintText.setVisibility(View.INVISIBLE);
        }
        this.templateView.editListener = new TemplateHintListener(this);
        this.templateView.selectedListener = new TemplateViewListener(this);
        this.templateView.stateListener = new EditorBarListener(this);
        this.slidingView = findViewById(R.id.fw);
        // Example: a 1080 × 2340 px screen at density 3 is 780dp tall; 780 − 200 = 580dp, which is
        // 1740 px.
        this.maxCanvasSize = DisplayUtil.dip2px(this, DisplayUtil.screenHeightDp(this) - 200);
        this.screenWidth = DisplayUtil.screenWidthPixels(this);
        int size;
        // The canvas is square: when the free height exceeds the screen width, the width limits it
        // (1080 × 1080 in the example above); otherwise both edges are maxCanvasSize.
        if (this.maxCanvasSize > ((int) (((float) this.screenWidth) + 0.5f))) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.templateView.getLayoutParams();
            lp.width = this.screenWidth;
            size = (int) (((float) lp.width) + 0.5f);
        } else {
            FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) this.templateView.getLayoutParams();
            lp2.width = (int) (((float) this.maxCanvasSize) + 0.5f);
            size = this.maxCanvasSize;
        }
        FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) this.templateView.getLayoutParams();
        lp3.height = size;
        this.scaleFactor = 1.0f;
        this.canvasWidth = lp3.width;
        this.canvasSize = lp3.height;
        this.contentView = findViewById(R.id.a02);
    }

    /**
     * Defaults that bindViews replaces with the laid-out canvas size.
     */
    int canvasWidth = 720;
    int canvasSize = 720;

    public boolean isLargeScreen() {
        throw null;
    }

    Bitmap previewBitmap = null;

    /**
     * Any earlier dialog fragment is removed first, so only one "process" dialog is shown.
     * Exceptions from the fragment manager are swallowed.
     */
    public void showProcessDialog() {
        try {
            if (this.processDialog != null) {
                FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
                fragTransaction.remove(this.processDialog);
                fragTransaction.addToBackStack(null);
                fragTransaction.commit();
                this.processDialog = null;
            }
            this.processDialog = new ProcessDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("text", getResources().getString(R.string.cf));
            this.processDialog.setArguments(bundle);
            this.processDialog.show(getSupportFragmentManager(), "process");
        } catch (Exception e) {
        }
    }

    /**
     * Turns shadows off and paints the template view white.
     */
    final void clearShadow() {
        this.shadowEnabled = false;
        this.templateView.setShadow(false);
        this.templateView.setBackgroundColor(Color.WHITE);
    }

    /**
     * When the asset template parsed, slot i gets photo i, starting over when there are fewer photos
     * than slots. The count comes from the template, not from the number of loaded photos. This
     * needs at least one photo.
     */
    final void applyTemplate() {
        if (this.initialRes != null) {
            this.currentRes = this.initialRes;
            this.templateView.imageCount = this.initialRes.getPhotoCount();
            List<Bitmap> bms = new ArrayList<>();
            for (int i = 0; i < this.templateView.imageCount; i++) {
                // Example: a template with 4 slots and 3 photos gets photos 0, 1, 2, 0.
                bms.add(this.photoBitmaps.get(i % this.photoBitmaps.size()));
            }
            this.templateView.setCollageStyle(this.initialRes, this.canvasSize, this.canvasWidth);
            this.templateView.setBitmapList(bms);
            this.templateView.setCollageImages(bms, true);
        } else {
            if (this.resManager == null) {
                // The catalog is sized by the number of loaded photos, and its first template is
                // the one used.
                this.resManager = new TemplateCatalog(this, this.photoBitmaps.size());
            }
            this.currentRes = this.resManager.getRes(0);
            this.currentTemplate = this.currentRes;
            // currentRes, currentTemplate and pendingRes all point to the same template here, so
            // applyChanges can restore it before any onConfirm.
            this.pendingRes = this.currentTemplate;
            if (this.currentTemplate == null) {
                new HashMap<>().put("TemplateResIsNull", "TemplateResIsNull_" + this.photoBitmaps.size());
            }
            // Nothing is placed when the catalog has no template or no photo has loaded.
            if (this.currentRes != null && this.photoBitmaps.size() > 0) {
                this.templateView.imageCount = this.photoBitmaps.size();
                this.templateView.setCollageStyle(this.currentRes, this.canvasSize, this.canvasWidth);
                this.templateView.setBitmapList(this.photoBitmaps);
                this.templateView.setCollageImages(this.photoBitmaps, true);
            }
        }
    }

    /**
     * Reads the sticker name and a numeric type from the extras. Type 1 is emoji, 2 is heart and 3
     * is cute. Type 0 is ignored silently, while any other value, or text that is not a number,
     * shows a failure toast. When either extra is missing or empty, nothing is added, but the
     * panels are still closed first.
     */
    private void addStickerFromIntent(Intent data) {
        StickerResManager sticker;
        clearOverlays();
        String resName = data.getStringExtra("stickerResName");
        String typeStr = data.getStringExtra("stickerType");
        if (resName != null && resName.length() > 0 && typeStr != null && typeStr.length() > 0) {
            int iType = 0;
            try {
                iType = Integer.valueOf(typeStr);
            } catch (Exception ex) {
                Toast.makeText(this, "Sticker Add faile !", Toast.LENGTH_LONG).show();
                return;
            }
            switch (iType) {
                case 0:
                    return;
                case 1:
                    sticker = new BMStickerTypeOperation(this).getResManager(StickerType.EMOJI);
                    break;
                case 2:
                    sticker = new BMStickerTypeOperation(this).getResManager(StickerType.HEART);
                    break;
                case 3:
                    sticker = new BMStickerTypeOperation(this).getResManager(StickerType.CUTE);
                    break;
                default:
                    Toast.makeText(this, "Sticker Add faile !", Toast.LENGTH_LONG).show();
                    return;
            }
            if (sticker != null) {
                sticker.setContext(this);
                sticker.initList();
                // The named sticker image loads asynchronously, and ImageResourceListener receives
                // the bitmap.
                sticker.getRes(resName).loadImageBitmap(this, new ImageResourceListener(this));
            }
        }
    }

    /**
     * The distance is given in dp and converted to pixels. The view slides from that far below its
     * place up to its place.
     */
    private TranslateAnimation createSlideInAnimation(int topPixels, int duration) {
        TranslateAnimation slideInAnimation = new TranslateAnimation(0.0f, 0.0f, (float) DisplayUtil.dip2px(this, topPixels), 0.0f);
        slideInAnimation.setDuration((long) duration);
        return slideInAnimation;
    }

    /**
     * The first photo is used as the effect source when there is no blur image or it has been
     * recycled. hasFilter changes only for BlurredBackground effects, so other effects leave it as
     * it was.
     */
    private void applyEffect(BackgroundItem effect) {
        if (this.photoBitmaps != null && this.photoBitmaps.size() > 0) {
            if (this.blurBitmap == null || this.blurBitmap.isRecycled()) {
                this.blurBitmap = this.photoBitmaps.get(0);
            }
            effect.loadFullImage(this.templateView, -1, -1, this.blurBitmap);
        }
        if (effect instanceof BlurredBackground) {
            this.hasFilter = ((BlurredBackground) effect).isBlurred();
        }
    }

    List<Bitmap> photoBitmaps;

    public void onEmptyAction() {
    }

    /**
     * Static bridge that lets helper classes reach the private setupMainOp.
     */
    static void setupMainOpOf(TemplateCollageNewActivity activity, List list) {
        activity.setupMainOp(list);
    }

    /**
     * Takes the canvas dimensions from the first photo, so the list must not be empty. The casts
     * pick the overload of setListener for each of the four listener interfaces.
     */
    private void setupMainOp(List<Bitmap> photoBitmaps) {
        this.mainOpView.setCanvasHeight(photoBitmaps.get(0).getHeight());
        this.mainOpView.setCanvasWidth(photoBitmaps.get(0).getWidth());
        this.mainOpView.setImageCount(photoBitmaps.size());
        this.mainOpView.setListener((CollageMainOpView.MainOpEffectListener) this);
        this.mainOpView.setListener((CollageMainOpView.MainOpSizeListener) this);
        this.mainOpView.setListener((CollageMainOpView.MainOpTextListener) this);
        this.mainOpView.setListener((CollageMainOpView.MainOpListener) this);
    }

    /**
     * Fixes the slide duration at 200 ms.
     */
    private TranslateAnimation createSlideAnimation(int topPixels) {
        return createSlideInAnimation(topPixels, 200);
    }

    /**
     * Static bridge that lets helper classes reach the private addPhotoEditor.
     */
    static void addPhotoEditorOf(TemplateCollageNewActivity activity) {
        activity.addPhotoEditor();
    }

    /**
     * scale is the height-to-width ratio. When the free height allows it, the width is the screen
     * width and the height is width × scale. Otherwise the height is capped at maxCanvasSize and
     * the width becomes maxCanvasSize / scale. Example: width 1080 and maxCanvasSize 1740 at scale
     * 1.333 give 1080 × 1440, while scale 2 gives 870 × 1740. An unchanged scale returns early,
     * without a new layout.
     */
    public void setZoom(float scale) {
        if (this.scaleFactor == scale) {
            return;
        }
        this.scaleFactor = scale;
        FrameLayout.LayoutParams lp;
        int size;
        if (this.maxCanvasSize > (int) (this.screenWidth * this.scaleFactor + 0.5f)) {
            lp = (FrameLayout.LayoutParams) this.templateView.getLayoutParams();
            lp.width = this.screenWidth;
            size = (int) (lp.width * this.scaleFactor + 0.5f);
        } else {
            lp = (FrameLayout.LayoutParams) this.templateView.getLayoutParams();
            size = this.maxCanvasSize;
            lp.width = (int) (size / this.scaleFactor + 0.5f);
        }
        lp.height = size;
        this.canvasWidth = lp.width;
        this.canvasSize = lp.height;
        this.templateView.setCollageStyle(this.currentRes, this.canvasSize, this.canvasWidth);
        this.templateView.setRotationDegree(this.templateView.getRotaitonDegree());
        // The frame is applied again 10 ms later, after the new layout parameters have been set.
        this.handler.postDelayed(new ApplyFrameRunnable(this), 10L);
    }

    public void setPreviewBitmap(Bitmap bitmap) {
        throw null;
    }

    public void setSwitchState(boolean editMode) {
        throw null;
    }

    @Override
    public void onConfirm() {
        clearOverlays();
        animateSlideUp();
        this.pendingEffect = this.selectedEffect;
        this.currentTemplate = this.currentRes;
    }

    /**
     * level runs from 0 to 1 and is scaled to a blur radius of at most 55. Example: 0.4 gives a
     * radius of 22. Level 0 skips the blur but still sets the scaled copy as the background.
     * Without hasFilter, the copy keeps the source's own size.
     */
    protected void applyBlur(float level) {
        if (this.photoBitmaps != null && this.photoBitmaps.size() > 0) {
            if (this.blurBitmap == null || this.blurBitmap.isRecycled()) {
                this.blurBitmap = this.photoBitmaps.get(0);
            }
            int width = this.hasFilter ? 300 : this.blurBitmap.getWidth();
            int height = !this.hasFilter ? this.blurBitmap.getHeight() : 300;
            Bitmap bitmap = BitmapUtil.scaleBitmap(this.blurBitmap, width, height);
            Log.i("blur", "BlurStart");
            if (level != 0.0f) {
                bitmap = CpuBlurFilter.blur(bitmap, (int) (level * 55.0f), true);
            }
            Log.i("blur", "BlurEnd");
            if (bitmap != null && !bitmap.isRecycled()) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                drawable.setDither(true);
                this.templateView.setBackground(drawable);
            }
        }
    }

    @Override
    public void onRotationChanged(int progress) {
        // progress 15 is no rotation; values close to it snap to zero
        int value = progress >= 13 && progress <= 17 ? 15 : progress;
        // Examples: progress 20 gives 5°, 14 gives 0° and 0 gives −15°. getRotationProgress maps
        // back by adding 15.
        this.templateView.setRotationDegree(value - 15);
    }

    @Override
    public void onCornerRadiusChanged(int radius) {
        // The slider value is in dp and is converted to pixels before it is applied.
        int px = DisplayUtil.dip2px(this, radius);
        this.templateView.setCornerRadius(px);
    }

    @Override
    public int getCornerRadius() {
        // Also caches the template view's current radius in radiusValue for applyChanges.
        return (int) (this.radiusValue = (int) this.templateView.getRadius());
    }

    @Override
    public void onOuterWidthChanged(int width) {
        // The panel works in half-widths. Example: the panel shows 10 for an outer width of 20,
        // and moving it to 12 sets margins (12, −1, 24).
        this.templateView.setMargins(width, -1, width * 2);
        this.templateView.setRotationDegree(this.templateView.getRotaitonDegree());
    }

    @Override
    public void storeScale() {
        // Saves the reciprocal of the current scale, for restoreScale.
        this.savedScale = 1.0f / this.scaleFactor;
    }

    /**
     * Returns half of the template view's outer width. The full value is kept for applyChanges.
     */
    @Override
    public int getOuterWidth() {
        this.outerWidthValue = (int) this.templateView.getOuterWidth();
        return this.outerWidthValue / 2;
    }

    @Override
    public int getInnerWidth() {
        // Also caches the inner width in innerWidthValue for applyChanges.
        return this.innerWidthValue = (int) this.templateView.getInnerWidth();
    }

    @Override
    public void restoreScale() {
        // setZoom gets 1 / savedScale, which is the scaleFactor that was in effect when storeScale
        // ran.
        setZoom(1.0f / this.savedScale);
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent intent) {
        // Cancelled picks change nothing except clearing the pending flags below.
        if (resultCode == RESULT_OK) {
            // requestCode (291) carries sticker picks; code 3 carries a background image picked
            // for a URL effect.
            if (reqCode == this.requestCode) {
                addStickerFromIntent(intent);
            } else if (reqCode == 3) {
                Uri data = intent.getData();
                if (this.photoBitmaps != null) {
                    Bitmap bitmap = this.photoBitmaps.get(0);
                    // When the result has no data URI, IntentUriResolver looks for one in the
                    // extras.
                    if (data == null && intent.getExtras() != null) {
                        data = IntentUriResolver.getUri(intent);
                        if (data == null) {
                            // no uri, the picked image comes as a bitmap extra
                            Bundle extras = intent.getExtras();
                            // The old blur image is recycled only when it is not the first photo,
                            // which stays in use by the collage.
                            if (this.blurBitmap != bitmap && this.blurBitmap != null && !this.blurBitmap.isRecycled()) {
                                this.blurBitmap.recycle();
                                this.blurBitmap = null;
                            }
                            this.blurBitmap = (Bitmap) extras.get("data");
                            refreshBlur();
                            return;
                        }
                    }
                    if (data != null) {
                        if (this.blurBitmap != null && !this.blurBitmap.isRecycled()) {
                            // The previous blur image is recycled only when it is not the first
                            // photo. When the first photo is null, it is recycled in any case.
                            if (bitmap != null && this.blurBitmap != bitmap) {
                                this.blurBitmap.recycle();
                                this.blurBitmap = null;
                            }
                            if (bitmap == null) {
                                this.blurBitmap.recycle();
                                this.blurBitmap = null;
                            }
                        }
                        // Loads the picked image at the pixel size AppConfig gives for "high",
                        // then redraws the blurred background from it.
                        this.blurBitmap = BitmapUtil.loadBitmap(this, data, AppConfig.getSizeFor("high"));
                        refreshBlur();
                        String path = UriPathUtil.getPath(this, data);
                        if (!TextUtils.isEmpty(path)) {
                            // The path found for the URI is parsed as a URI and resolved again
                            // before it reaches the main-op view.
                            String imagePath = UriPathUtil.getPath(this, Uri.parse(path));
                            if (this.mainOpView != null) {
                                this.mainOpView.setBgImagePath(imagePath);
                            }
                        }
                    } else {
                        Toast.makeText(this, "The image does not exist!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        // Both pending flags are cleared on every result, so only the latest result code, 256 or
        // 257, leaves an action for onResume.
        this.pendingActionTwo = false;
        this.pendingActionOne = false;
        if (resultCode == 256) {
            this.pendingActionOne = true;
        }
        if (resultCode == 257) {
            this.pendingActionTwo = true;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.collage_template);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppConfig.init(this);
        List<String> uriStrings = getIntent().getStringArrayListExtra("uris");
        this.imageUris = new ArrayList<>();
        for (int i = 0; i < uriStrings.size(); i++) {
            this.imageUris.add(Uri.parse(uriStrings.get(i)));
        }
        bindViews();
        initEditTag();
        loadImages();
        this.labelTextView = (InstaTextView2) findViewById(R.id.mj);
        TextFontManager.init(this);
        // Links the label's text view to the template view's sticker canvas and adds it to the
        // template, so labels are drawn with the collage.
        this.labelTextView.getShowTextView().setStickerCanvasView(this.templateView.getSfcView_faces());
        this.templateView.addTextView(this.labelTextView.getShowTextView());
        refreshBottomItems();
        // Online background images are fetched by appending their name to this server endpoint.
        OnlineBgConfig.setBgUrlPrefix(BlurUrlBuilder.serverUrl() + "/public/getBg?bg_name=");
    }

    @Override
    protected void onDestroy() {
        if (this.templateView != null) {
            this.templateView.destroy();
            this.templateView.recycleImages();
            if (this.templateView.bitmaps != null) {
                for (int i = 0; i < this.templateView.bitmaps.size(); i++) {
                    Bitmap bitmap = this.templateView.bitmaps.get(i);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }
        if (this.previewBitmap != null) {
            if (!this.previewBitmap.isRecycled()) {
                this.previewBitmap.recycle();
            }
            this.previewBitmap = null;
        }
        if (this.blurBitmap != null) {
            if (!this.blurBitmap.isRecycled()) {
                this.blurBitmap.recycle();
            }
            this.blurBitmap = null;
        }
        if (this.photoBitmaps != null) {
            for (int i = 0; i < this.photoBitmaps.size(); i++) {
                if (this.photoBitmaps.get(i) != null && !this.photoBitmaps.get(i).isRecycled()) {
                    this.photoBitmaps.get(i).recycle();
                }
            }
            this.photoBitmaps.clear();
            this.photoBitmaps = null;
        }
        if (this.cachedBitmap != null && !this.cachedBitmap.isRecycled()) {
            this.cachedBitmap.recycle();
        }
        this.cachedBitmap = null;
        // The panels are torn down after the bitmaps are recycled, and before the superclass
        // finishes destruction.
        clearOverlays();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handlers get the first chance at the back key in this order: main op view, label,
        // touch handler, then open overlays, then onBackAction.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.mainOpView != null && this.mainOpView.handleBack()) {
                return false;
            }
            if (this.labelTextView != null && this.labelTextView.handleBack()) {
                return false;
            }
            if (this.collageTouchHandler == null || !this.collageTouchHandler.onKey(keyCode, event)) {
                if (this.hasOverlay) {
                    clearOverlays();
                    animateSlideUp();
                } else {
                    onBackAction();
                }
            }
        }
        // Returns false for every key, including a back key that one of the handlers has consumed.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the border kept in savedBorderRes when returning to the screen.
        if (this.savedBorderRes != null) {
            this.templateView.setBorderRes(this.savedBorderRes);
        }
        // Once photos and the catalog exist, the current rotation is set again so the template is
        // laid out afresh.
        if (this.photoBitmaps != null && this.resManager != null && this.templateView != null) {
            this.templateView.setRotationDegree(this.templateView.getRotaitonDegree());
        }
        // Runs the actions deferred by onActivityResult only after the activity has resumed, and
        // clears each flag so it runs once.
        if (this.pendingActionOne) {
            hideSlidingView();
            clearOverlays();
            showTemplateOptions();
            this.pendingActionOne = false;
        }
        if (this.pendingActionTwo) {
            hideSlidingView();
            clearOverlays();
            showOpViewTwo();
            this.pendingActionTwo = false;
        }
    }

    @Override
    public int getRotationProgress() {
        // Caches the current degree for applyChanges and reports it on the 0–30 slider scale.
        // Example: −5° gives 10.
        this.rotationDegree = this.templateView.getRotaitonDegree();
        return this.templateView.getRotaitonDegree() + 15;
    }

    public void hideTagEditor() {
        throw null;
    }

    public void showTagEditor() {
        throw null;
    }

    public List<TemplateBottomItem> getHiddenBottomItems() {
        throw null;
    }

    protected void hideSlidingView() {
        // Moves the sliding view from Y = 0 to 50dp above. It does nothing before layout or when
        // the view is already moved.
        if (this.slidingView.getHeight() > 0 && this.slidingView.getY() == 0.0f) {
            float end = -((float) DensityUtil.dip2px(this, 50.0f));
            ObjectAnimator.ofFloat(this.slidingView, "Y", new float[]{0.0f, end}).setDuration((long) this.animDuration).start();
        }
    }

    protected void loadImages() {
        // The asset template is parsed before the asynchronous load starts, so initialRes is set
        // before any photo arrives.
        this.initialRes = loadTemplateRes();
        // The size cap depends on the URI count. Example: 3 photos on a phone gives 600 px.
        int maxSize = getMaxSize(this.defaultMaxSize, this.imageUris.size());
        MultiBitmapLoader.loadAsync(getApplicationContext(), this.imageUris, maxSize, new ImageLoadListener(this));
    }

    /**
     * Last rotation read by getRotationProgress, which applyChanges sets again.
     */
    private int rotationDegree = 0;
    protected CollageMainOpView mainOpView = new CollageMainOpView();
    /**
     * The template on screen now. currentTemplate holds the last confirmed one, which applyChanges
     * restores.
     */
    CollageTemplate currentRes;
    private CollageTemplate currentTemplate;
    CollageTemplate pendingRes;
    BMWBRes lastRes = null;
    int pendingCount = 0;

    /**
     * Sends a click on the back view to onBackAction. Clicks from other views are ignored.
     */
    public class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.qd) {
                TemplateCollageNewActivity.this.onBackAction();
            }
        }
    }
}
