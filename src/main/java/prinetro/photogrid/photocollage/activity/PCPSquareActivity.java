/*
 * Runs the single-photo editing screen. A photo URI from the launching intent is resolved to a
 * file path where possible, and its bounds are measured, with width and height swapped when the
 * photo is turned 90 or 270 degrees. A downscaled bitmap is then loaded into the PCPSizeViewRename
 * view at R.id.y0. Bottom-bar buttons open tool panels in panelContainer or curveContainer;
 * hideEditPanels and clearEditPanels remove those views and null their fields. Fit modes resize
 * the picture view and the sticker canvas through updateLayoutSize and applyFit, and alignment
 * runnables are posted 100 ms later. Saving draws the text overlay onto the view's output bitmap
 * and passes the result to BitmapSaver, while sourceBitmap holds the current picture that most
 * tools read.
 */
package prinetro.photogrid.photocollage.activity;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import adkit.core.api.AdLoader;
import adkit.core.api.AdSession;
import bgkit.core.res.source.BackgroundSource;
import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.application.PhotoCollageProApplication;
import prinetro.photogrid.photocollage.base.common.activity.BaseActivity;
import prinetro.photogrid.photocollage.base.core.bitmap.BitmapLoader;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapOrientation;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapUtil;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.collage.adjust.PCPViewTemplateAdjust;
import prinetro.photogrid.photocollage.contract.CollageActivityInterface;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BMShowTextStickerView;
import prinetro.photogrid.photocollage.insta.instatextview.textview.SoftInputResizer;
import prinetro.photogrid.photocollage.insta.lib.bitmap.output.save.BMSaveDIR;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilterGroup;
import prinetro.photogrid.photocollage.insta.lib.media.BMMediaItemRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;
import prinetro.photogrid.photocollage.insta.lib.sticker.drawonview.BMStickerCanvasView;
import prinetro.photogrid.photocollage.res.background.MaterialInfoLoader;
import prinetro.photogrid.photocollage.square.BitmapResultListener;
import prinetro.photogrid.photocollage.square.adjust.AdjustSettings;
import prinetro.photogrid.photocollage.square.adjust.PCPSquareAdjustBarView;
import prinetro.photogrid.photocollage.square.background.PCPSquareBgGroupBarNewView;
import prinetro.photogrid.photocollage.square.curve.CurveAdjustBar;
import prinetro.photogrid.photocollage.square.makeup.PCPBeautyFunView;
import prinetro.photogrid.photocollage.stickervertical.VerStickerView;
import prinetro.photogrid.photocollage.util.AnalyticsEventKeys;
import prinetro.photogrid.photocollage.util.AnalyticsHelper;
import prinetro.photogrid.photocollage.util.BitmapSaver;
import prinetro.photogrid.photocollage.view.FilterCallback;
import prinetro.photogrid.photocollage.view.PCPFitView;
import prinetro.photogrid.photocollage.view.PCPShowMessage;
import prinetro.photogrid.photocollage.view.PCPSingleFitOpView;
import prinetro.photogrid.photocollage.view.PCPSizeViewRename;
import prinetro.photogrid.photocollage.view.filterbar.SquareUILidowFilterView;
import prinetro.photogrid.photocollage.view.imagezoom.ImageViewTouchBase;
import prinetro.photogrid.photocollage.view.widget.SquareEditBarView;
import prinetro.photogrid.photocollage.view.widget.crop.CropActivity;
import prinetro.photogrid.photocollage.view.widget.label.ISShowTextStickerView;
import prinetro.photogrid.photocollage.view.widget.label.InstaTextView2;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PCPSquareActivity extends BaseActivity implements BitmapResultListener, CollageActivityInterface {
    private CurveAdjustBar curveBar;
    AdSession adSession;
    private PCPSingleFitOpView singleFitView;
    /**
     * Factor read from sizeView.getFullScale(). In updateLayoutSize the screen width is multiplied
     * by it to get a portrait picture's height and divided by it in the other case, so it works as
     * a height-to-width ratio.
     */
    float fullScale = 1.0F;
    private PCPShowMessage messageView;
    private SquareEditBarView editBar;
    private PCPSquareBgGroupBarNewView bgGroupBar;
    private Bitmap firstBitmap;
    BMWBRes whiteBalanceRes;
    private Bitmap secondBitmap;
    private Bitmap thirdBitmap;
    private Bitmap fourthBitmap;
    String label;
    /**
     * Bounds from getImageSize, already swapped for a 90 or 270 degree turn. They are 0 until
     * loadImage runs and -1 when the file could not be measured.
     */
    int imageWidth;
    int imageHeight;
    private SquareUILidowFilterView filterBar;
    String functionName;
    PCPSizeViewRename sizeView;
    private BMStickerCanvasView stickerCanvas;
    private Uri imageUri;
    ViewGroup rootContainer;
    /**
     * Current working picture, shown by sizeView and read by the filter, curve, beauty and save
     * paths. onBitmapReady and the 512/513/516 result codes recycle the old bitmap when a
     * different one replaces it.
     */
    Bitmap sourceBitmap;
    CropActivity cropActivity;
    /**
     * Output of composeResult. It is recycled before each new composition and again in onDestroy.
     */
    private Bitmap resultBitmap;
    View blurButton;
    TextView blurLabel;
    private FrameLayout bottomPanel;
    View editButton;
    InstaTextView2 textOverlay;
    TextView editLabel;
    FrameLayout stickerPanel;
    View adjustButton;
    private FrameLayout panelContainer;
    TextView adjustLabel;
    View filterButton;
    TextView filterLabel;
    private PCPBeautyFunView beautyViewField;
    View stickerButton;
    private PCPSquareAdjustBarView adjustBar;
    TextView stickerLabel;
    View textButton;
    GPUImageFilterGroup gpuFilterGroup;
    View curveButton;
    private List<Uri> imageUris;
    View beautyButton;
    private FrameLayout curveContainer;
    View fitButton;
    private VerStickerView stickerView;
    private PCPViewTemplateAdjust adjustView;
    boolean strawEnabled = false;
    /**
     * Never read in the shown code.
     */
    private int maxDimension = 100;
    AdjustSettings adjustParams = new AdjustSettings();
    private List<Uri> recentUris = new ArrayList<>();
    /**
     * After result code 516 this holds only the new source bitmap. FilterClick falls back on its
     * first entry when sourceBitmap is unusable, and onDestroy recycles every entry.
     */
    List<Bitmap> history = new ArrayList<>();
    private int tempWidth = 0;
    private int tempHeight = 0;
    private View lastView = null;
    int selectedIndex = 0;
    boolean panelVisible = false;
    boolean cropEnabled = false;
    boolean shadowMode = false;
    boolean blurMode = false;
    boolean fitEnabled = false;
    private boolean initialized = false;
    private boolean pickerReturned = false;
    boolean mosaicMode = false;
    boolean needsScale = false;
    /**
     * Side in pixels that the picture is given on screen. updateLayoutSize, applyFit and bindViews
     * each overwrite it.
     */
    private int imageDisplaySize = 0;
    float zoomScale = 1.0F;
    boolean resultPending = false;
    boolean needsRefresh = false;
    private boolean pendingRelease = false;
    boolean adEnabled = false;
    Handler mHandler = new SquareActivityHandler(this);
    View selectedTab = null;
    TextView selectedTabLabel = null;
    boolean bannerReady = false;
    private boolean paused = false;
    BackgroundSource backgroundSource = null;
    float pendingScale = 0.0F;
    boolean zoomEnabled = false;
    boolean saveEnabled = false;
    private boolean stickerReady = false;
    boolean filterApplied = false;
    Handler uiHandler = new Handler();
    /**
     * True while the output keeps the photo's own shape; composeResult then asks sizeView for an
     * imageWidth by imageHeight bitmap. When false the output is a square.
     */
    boolean fitToWidth = true;
    PCPFitView.FitState fitState;
    /**
     * The chained assignment starts both fitState and pendingFitState at ORIGINAL. pendingFitState
     * then follows the mode in use, while fitState is only passed to each new PCPSingleFitOpView.
     */
    PCPFitView.FitState pendingFitState = fitState = PCPFitView.FitState.ORIGINAL;
    /**
     * Height-to-width ratio used for the non-full layout. With a ratio of 2, for example, a 1080
     * px wide screen would need a 2160 px tall picture, so the width is cut down instead.
     */
    float fitScaleX = 1.0F;
    float fitScaleY = 1.0F;
    BMWBRes bitmapMeta = null;
    int filterIndex = 0;
    boolean rotationLocked = true;
    boolean isOriginalFit = true;
    boolean edited;
    float savedRotation;
    boolean savedFlipH;
    boolean savedFlipV;
    boolean saveSettingsOnExit;
    Object settings;

    /**
     * Opens the fit-mode chooser after logging the tap and turning off the straw picker.
     */
    private class FitClick implements View.OnClickListener {
        private FitClick() {
        }

        @Override
        public void onClick(View v) {
            AnalyticsHelper.logFunction(PCPSquareActivity.this, "fit");
            PCPSquareActivity.this.disableStraw();
            PCPSquareActivity.this.showSingleFit();
        }
    }

    /**
     * Builds the filter bar, with a thumbnail of the current picture, in panelContainer.
     */
    class FilterClick implements View.OnClickListener {
        final PCPSquareActivity activity = PCPSquareActivity.this;

        @Override
        public void onClick(View v) {
            AnalyticsHelper.logFunction(PCPSquareActivity.this, "filter");
            PCPSquareActivity.this.disableStraw();
            PCPSquareActivity.this.hideEditPanels(true);
            PCPSquareActivity.this.hideStickerPanel();
            if (filterBar != null) {
                PCPSquareActivity.this.hideEditPanels(true);
                return;
            }
            // The bar is built once some picture is usable. If neither sourceBitmap nor the first
            // history entry is live, the picture is reloaded from imageUri, passing 1200 as the
            // size argument, which matches the cap loadImage uses on high-memory devices.
            if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                filterBar = new SquareUILidowFilterView(PCPSquareActivity.this, filterIndex);
            } else if (history != null && history.size() > 0 && history.get(0) != null && !history.get(0).isRecycled()) {
                filterBar = new SquareUILidowFilterView(PCPSquareActivity.this, filterIndex);
            } else if (imageUri != null) {
                sourceBitmap = BitmapUtil.loadBitmap(PCPSquareActivity.this, imageUri, 1200);
                filterBar = new SquareUILidowFilterView(PCPSquareActivity.this, filterIndex);
            }
            // Thumbnail side is 58 dp divided by 1.5. At density 3.0 that is 174 px, which becomes
            // 116, so the filter bar receives a 116 by 116 copy of sourceBitmap.
            double scaledItemHeight = getResources().getDisplayMetrics().density * 58.0F;
            int toolBarItemHeight = (int) (scaledItemHeight / 1.5d);
            Bitmap btmp = BitmapUtil.scaleBitmap(sourceBitmap, toolBarItemHeight, toolBarItemHeight);
            filterBar.setFiterBitmap(btmp);
            filterBar.setFilterBarAd(null, adEnabled);
            // Filter choices come back through SquareFilterBarListener, which receives this click
            // handler.
            filterBar.setOnSquareUiFilterToolBarViewListener(new SquareFilterBarListener(this));
            // indexOfChild keeps the bar from being added twice. R.id.yb is hidden while a panel
            // is shown, and hideEditPanels makes it visible again.
            if (panelContainer.indexOfChild(filterBar) < 0) {
                panelContainer.addView(filterBar);
                findViewById(R.id.yb).setVisibility(View.INVISIBLE);
            }
            // The slide starts 160 dp below the final position and lasts 200 ms.
            filterBar.startAnimation(createFadeInAnimation(160));
        }
    }

    /**
     * clearEditPanels has already emptied curveContainer and nulled beautyViewField. Each tap
     * therefore builds a new full-screen beauty view over the current sourceBitmap.
     */
    class BeautyClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            PCPSquareActivity.this.clearEditPanels();
            if (beautyViewField == null) {
                beautyViewField = new PCPBeautyFunView(PCPSquareActivity.this, sourceBitmap);
                beautyViewField.setBarViewControlListener(PCPSquareActivity.this);
                curveContainer.addView(beautyViewField);
                // A new view has layout params only after addView assigns them, so the screen size
                // is applied after adding.
                beautyViewField.getLayoutParams().height = DisplayUtil.getScreenHeight(PCPSquareActivity.this);
                beautyViewField.getLayoutParams().width = DisplayUtil.getScreenWidth(PCPSquareActivity.this);
            }
        }
    }

    class CurveClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tip at R.id.a1g is dismissed on the first tap by storing a value under
            // CURVE_TIP_KEY. bindViews hides the tip whenever that key holds any value, so it
            // never returns on later launches.
            if (PCPSquareActivity.this.findViewById(R.id.a1g).getVisibility() == View.VISIBLE) {
                AnalyticsEventKeys.putValue(PCPSquareActivity.this, AnalyticsEventKeys.FILE_NAME,
                        AnalyticsEventKeys.CURVE_TIP_KEY, "false");
                findViewById(R.id.a1g).setVisibility(View.GONE);
            }

            PCPSquareActivity.this.clearEditPanels();
            if (curveBar == null) {
                // As with the beauty view, clearEditPanels has just nulled curveBar, so a new
                // full-screen curve bar is made from the current sourceBitmap.
                curveBar = new CurveAdjustBar(PCPSquareActivity.this, sourceBitmap);
                curveBar.setBarViewControlListener(PCPSquareActivity.this);
                curveContainer.addView(curveBar);
                curveBar.getLayoutParams().height = DisplayUtil.getScreenHeight(PCPSquareActivity.this);
                curveBar.getLayoutParams().width = DisplayUtil.getScreenWidth(PCPSquareActivity.this);
            }
        }
    }

    class StickerClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            AnalyticsHelper.logFunction(PCPSquareActivity.this, "sticker");
            // selectTab treats stickerButton specially: it only clears the previous tab's
            // highlight and does not highlight the sticker button.
            PCPSquareActivity.this.selectTab(v, stickerLabel);
            showStickerView(true);
        }
    }

    /**
     * Builds the size/edit bar in panelContainer; its changes come back through
     * PCPSquareEditListener.
     */
    class EditClick implements View.OnClickListener {
        final PCPSquareActivity activity = PCPSquareActivity.this;

        @Override
        public void onClick(View v) {
            AnalyticsHelper.logFunction(PCPSquareActivity.this, "edit");
            PCPSquareActivity.this.disableStraw();
            PCPSquareActivity.this.hideEditPanels(true);
            PCPSquareActivity.this.hideStickerPanel();
            if (editBar != null) {
                editBar = null;
                PCPSquareActivity.this.hideEditPanels(true);
                return;
            }
            if (editBar == null) {
                editBar = new SquareEditBarView(PCPSquareActivity.this);
                if (sizeView != null) {
                    // Fill type 1 is set while the view fits to screen and 2 otherwise.
                    // updateFitState uses the opposite mapping because it sets the type just
                    // before switchDisplayType flips the view.
                    if (sizeView.getDisplayType() == ImageViewTouchBase.DisplayType.FIT_TO_SCREEN) {
                        if (editBar != null) {
                            editBar.setFillScaleType(1);
                        }
                    } else if (editBar != null) {
                        editBar.setFillScaleType(2);
                    }
                }
                editBar.setOnSizeEditBarViewListener(new PCPSquareEditListener(this));
            }

            if (panelContainer.indexOfChild(editBar) < 0) {
                panelContainer.addView(editBar);
                findViewById(R.id.yb).setVisibility(View.INVISIBLE);
            }
            editBar.startAnimation(createFadeInAnimation(70));
        }
    }

    class AdjustClick implements View.OnClickListener {
        final PCPSquareActivity activity = PCPSquareActivity.this;
        GPUImageFilter curFilter;
        AdjustSettings savedParams;
        GPUImageFilterGroup savedGroup;

        AdjustClick() {
        }

        @Override
        public void onClick(View v) {
            AnalyticsHelper.logFunction(PCPSquareActivity.this, "adjust");
            PCPSquareActivity.this.disableStraw();
            // A second tap while the adjust bar is open only closes it. Every new bar changes
            // adjustParams and gpuFilterGroup in place; copies kept here are what Cancel puts back.
            if (adjustBar != null) {
                PCPSquareActivity.this.hideEditPanels(true);
                return;
            }

            PCPSquareActivity.this.hideEditPanels(true);
            PCPSquareActivity.this.hideStickerPanel();
            adjustBar = new PCPSquareAdjustBarView(PCPSquareActivity.this);
            adjustBar.setSquareAdjustParams(adjustParams);
            adjustBar.setFilterGroup(gpuFilterGroup);
            // The filter active in sizeView is kept alongside the copies so the adjust listener
            // can restore it.
            curFilter = sizeView.getCurAdjustFilter();
            savedParams = adjustParams.copy();
            savedGroup = gpuFilterGroup.copy();
            adjustBar.setOnAdjustBarViewListener(new SquareAdjustBarListener(this));
            if (panelContainer.indexOfChild(adjustBar) < 0) {
                panelContainer.addView(adjustBar);
                findViewById(R.id.yb).setVisibility(View.INVISIBLE);
            }
            // Slides the adjust bar up from 160 dp below over 200 ms.
            adjustBar.startAnimation(createFadeInAnimation(160));
        }
    }

    /**
     * Opens the background bar. isFree only decides whether the tap is logged as "blur".
     */
    class BgGroupClick implements View.OnClickListener {
        final PCPSquareActivity activity = PCPSquareActivity.this;
        boolean isFree = false;

        public BgGroupClick(boolean isFreeFit) {
            this.isFree = isFreeFit;
        }

        @Override
        public void onClick(View v) {
            if (isFree) {
                AnalyticsHelper.logFunction(PCPSquareActivity.this, "blur");
            }
            PCPSquareActivity.this.disableStraw();
            PCPSquareActivity.this.hideStickerPanel();
            PCPSquareActivity.this.hideEditPanels(true);
            if (bgGroupBar != null) {
                bgGroupBar.recycleBitmaps();
                bgGroupBar = null;
                return;
            }
            // Backgrounds need the FIT layout: setFitState(FIT) unlocks touch and makes the
            // background visible behind the picture, so the mode is switched before the bar is
            // shown.
            if (pendingFitState != PCPFitView.FitState.FIT) {
                pendingFitState = PCPFitView.FitState.FIT;
                setFitState(pendingFitState);
            }

            bgGroupBar = new PCPSquareBgGroupBarNewView(PCPSquareActivity.this, backgroundSource);
            // The background bar gets backgroundSource, which is null unless code elsewhere has
            // set it.
            bgGroupBar.setOnBgGroupClickedListener(new SquareBackgroundBarListener(this));
            if (panelContainer.indexOfChild(bgGroupBar) < 0) {
                panelContainer.addView(bgGroupBar);
                findViewById(R.id.yb).setVisibility(View.INVISIBLE);
            }
            bgGroupBar.startAnimation(createFadeInAnimation(160));
        }
    }

    class BackClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            confirmExit();
        }
    }

    /**
     * Composes the final image and saves it; nothing is saved when composeResult reports no usable
     * bitmap.
     */
    class SaveClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            AnalyticsHelper.logEvent(PCPSquareActivity.this, "edit_save");
            PCPSquareActivity.this.hideEditPanels(true);
            // R.id.ya is hidden and emptied before composing, so none of its views stay on screen
            // while the progress dialog runs.
            findViewById(R.id.ya).setVisibility(View.INVISIBLE);
            ((FrameLayout) findViewById(R.id.ya)).removeAllViews();
            if (composeResult()) {
                finishWithBitmap(resultBitmap);
            }
        }
    }

    /**
     * Logs the back action and asks for confirmation; SquareConfirmCallback decides what happens
     * after the answer.
     */
    public void confirmExit() {
        AnalyticsHelper.logEvent(this, "edit_back");
        ActivityDialogHelper.showConfirmDialog(this, new SquareConfirmCallback(this));
    }

    /**
     * The progress dialog is shown first so it stays up while BitmapSaver works.
     * SquareSaveResultCallback receives the outcome.
     */
    private void finishWithBitmap(Bitmap btmp) {
        showProcessDialog();
        saveBitmap(btmp);
    }

    /**
     * Toggles sizeView between fit-to-screen and the other display type. needsScale ends up true
     * only for a non-square source, for example 800 by 600, and is false for 600 by 600 or when
     * there is no bitmap.
     */
    final void updateFitState() {
        if (sizeView == null) {
            return;
        }
        if (sizeView.getDisplayType() == ImageViewTouchBase.DisplayType.FIT_TO_SCREEN) {
            if (editBar != null) {
                editBar.setFillScaleType(2);
            }
        } else {
            if (editBar != null) {
                editBar.setFillScaleType(1);
            }
        }
        sizeView.switchDisplayType();
        needsRefresh = true;
        needsScale = false;
        if (sourceBitmap != null && sourceBitmap.getWidth() != sourceBitmap.getHeight()) {
            needsScale = true;
        }
    }

    /**
     * Every branch resizes the layout and sets the touch lock. ORIGINAL uses the full-scale layout
     * with touch locked and the background hidden; the other modes unlock touch and show the
     * background. The follow-up runnables are posted 100 ms later on the main looper so the size
     * change requested here has time to apply before the picture is moved.
     */
    void setFitState(PCPFitView.FitState state) {
        pendingFitState = state;
        if (state == PCPFitView.FitState.ORIGINAL) {
            updateLayoutSize(true);
            setTouchLocked(true);
            sizeView.setOrignial();
            new Handler(getMainLooper()).postDelayed(new ScaleResetRunnable(this), 100);
        } else if (state == PCPFitView.FitState.FULL) {
            updateLayoutSize(false);
            setTouchLocked(false);
            new Handler(getMainLooper()).postDelayed(new CenterAndFitRunnable(this), 100);
        } else if (state == PCPFitView.FitState.FIT) {
            updateLayoutSize(false);
            setTouchLocked(false);
            sizeView.setOrignial();
        } else if (state == PCPFitView.FitState.LEFT) {
            updateLayoutSize(false);
            setTouchLocked(false);
            sizeView.setOrignial();
            new Handler(getMainLooper()).postDelayed(new AlignLeftOrTopRunnable(this), 100);
        } else {
            updateLayoutSize(false);
            setTouchLocked(false);
            sizeView.setOrignial();
            new Handler(getMainLooper()).postDelayed(new AlignRightOrBottomRunnable(this), 100);
        }
    }

    /**
     * clearEditPanels releases any existing sticker view, so a new VerStickerView is added to
     * curveContainer. The text overlay and the sticker panel stay hidden until back is pressed,
     * and choices come through SquareStickerBarListener.
     */
    private void showStickerView(boolean withFilter) {
        clearEditPanels();
        if (stickerView != null) {
            textOverlay.setVisibility(View.INVISIBLE);
            stickerPanel.setVisibility(View.GONE);
            return;
        }
        ISShowTextStickerView showTextView = (ISShowTextStickerView) textOverlay.getShowTextView();
        stickerView = new VerStickerView(this, withFilter);
        textOverlay.setVisibility(View.INVISIBLE);
        hideStickerPanel();
        curveContainer.addView(stickerView);
        stickerView.setOnStickerNewChooseListener(new SquareStickerBarListener(this));
    }

    private void hideStickerPanel() {
        stickerPanel.setVisibility(View.GONE);
    }

    /**
     * Skips null and already recycled bitmaps, so the same bitmap can be passed more than once
     * without error.
     */
    final void recycleBitmap(Bitmap btmp) {
        if (btmp != null && !btmp.isRecycled()) {
            btmp.recycle();
        }
    }

    /**
     * Writes a JPEG into the app's pictures folder. When there is no window or decor view nothing
     * is saved and the callback is never reached.
     */
    private void saveBitmap(Bitmap btmp) {
        if (getWindow() != null && getWindow().getDecorView() != null) {
            BitmapSaver.save(getWindow().getContext(), btmp, BMSaveDIR.PICTURESAPPDIR, Bitmap.CompressFormat.JPEG,
                    new SquareSaveResultCallback(this));
        }
    }

    /**
     * Setting a shadow clears blurMode, marks the view for refresh and turns off the straw picker.
     */
    void applyShadow(boolean enabled) {
        if (enabled) {
            sizeView.setShadow(15);
        } else {
            sizeView.setShadow(0);
        }
        blurMode = false;
        needsRefresh = true;
        disableStraw();
    }

    private void showMessage(String msg) {
        messageView.setTextSize(30.0f);
        messageView.setMessage(msg, 500, 1000);
        messageView.show();
    }

    /**
     * Runs only when the intent carried a non-empty "function_name". The deferred task is posted
     * 500 ms later on a Handler bound to the calling thread.
     */
    final void openFunction() {
        if (!TextUtils.isEmpty(functionName)) {
            new Handler().postDelayed(new SquareStickerDeferredHide(this), 500);
        }
    }

    /**
     * With isFullScale the picture view is fitted between the top of the screen and the button
     * rows: 114 dp when the sticker panel R.id.yz is shown, else 64 dp, minus 30 px padding.
     * Otherwise it is sized from fitScaleX within the same space without the padding. The text
     * overlay area and the sticker canvas are always set to match the picture.
     */
    private void updateLayoutSize(boolean isFullScale) {
        if (sizeView == null) {
            return;
        }
        fullScale = sizeView.getFullScale();
        if (isFullScale) {
            int width = DisplayUtil.getScreenWidth(this);
            int buttonRowDp = 114;
            if (findViewById(R.id.yz).getVisibility() != View.VISIBLE) {
                buttonRowDp = 64;
            }
            int hPadding = 30;
            int height = (DisplayUtil.getScreenHeight(this) - DisplayUtil.dip2px(this, buttonRowDp)) - hPadding;
            // Example on a 1080 by 1920 screen at density 3 with the panel shown: height is 1920 -
            // 342 - 30 = 1548. With fullScale 4/3, height_switch is 1440, so the view is 1080 by
            // 1440. With fullScale 2, height_switch is 2160 and exceeds 1548, so the view becomes
            // 774 by 1548 when the image is 1000 by 2000.
            if (imageHeight > imageWidth) {
                int height_switch = (int) (((float) width) * fullScale);
                if (height_switch > height) {
                    imageDisplaySize = height;
                    findViewById(R.id.y0).getLayoutParams().width = (int) (((float) (imageWidth * height)) / imageHeight);
                    findViewById(R.id.y0).getLayoutParams().height = height;
                } else {
                    imageDisplaySize = height_switch;
                    findViewById(R.id.y0).getLayoutParams().width = width;
                    findViewById(R.id.y0).getLayoutParams().height = height_switch;
                }
                // Left and right inset of the picture inside the screen. In the 1548 case this is
                // (1080 - 774) / 2 = 153. The top offset is 15 px plus half the unused height,
                // which is 69 in the 1440 case.
                float rxoffset = (((float) width) - (((float) imageDisplaySize) / fullScale)) / 2f;
                int tyoffset = 15 + ((height - imageDisplaySize) / 2);
                RectF rectF = new RectF(rxoffset, tyoffset, ((float) width) - rxoffset, imageDisplaySize + tyoffset);
                Log.e("TAG", height + "  " + imageDisplaySize);
                textOverlay.setTextSize(rectF);
                Log.e("TAG", findViewById(R.id.y0).getLayoutParams().height + "    " + findViewById(R.id.y0).getTop()
                        + "   " + imageDisplaySize + tyoffset);
                findViewById(R.id.y0).requestLayout();
                stickerCanvas.getLayoutParams().width = (int) (((float) imageDisplaySize) / fullScale);
                stickerCanvas.getLayoutParams().height = imageDisplaySize;
            } else {
                // Wider or square photos get a width-square view, while the sticker canvas and
                // text area use the true height, width / fullScale, centred in the available
                // space.
                float height_switch2 = (float) ((int) (((float) width) / fullScale));
                imageDisplaySize = width;
                findViewById(R.id.y0).getLayoutParams().width = width;
                findViewById(R.id.y0).getLayoutParams().height = width;
                float tyoffset2 = (float) (15 + ((height - ((int) height_switch2)) / 2));
                textOverlay.setTextSize(new RectF(0f, tyoffset2, (float) width, tyoffset2 + height_switch2));
                findViewById(R.id.y0).requestLayout();
                stickerCanvas.getLayoutParams().width = width;
                stickerCanvas.getLayoutParams().height = (int) height_switch2;
            }
        } else {
            // Example: 1920 - 342 = 1578 px of height. With fitScaleX 1 the width_switch is 1080,
            // so height2 becomes 1080 and the view is 1080 square. With fitScaleX 2 the
            // width_switch is 2160, so width2 becomes 1578 / 2 = 789.
            int width2 = DisplayUtil.getScreenWidth(this);
            int height2 = (DisplayUtil.getScreenHeight(this)
                    - DisplayUtil.dip2px(this, stickerPanel.getVisibility() == View.VISIBLE ? 114 : 64));
            imageDisplaySize = height2;
            float width_switch = fitScaleX * ((float) width2);
            if (width_switch > ((float) height2)) {
                width2 = (int) (((float) height2) / fitScaleX);
            } else {
                height2 = (int) width_switch;
            }
            sizeView.getLayoutParams().width = width2;
            sizeView.getLayoutParams().height = height2;
            sizeView.requestLayout();
            stickerCanvas.getLayoutParams().width = width2;
            stickerCanvas.getLayoutParams().height = height2;
        }
        stickerCanvas.invalidate();
    }

    /**
     * Sizes the picture view for the given height-to-width scale in the same way as the non-full
     * branch of updateLayoutSize. It also passes the size to sizeView.setViewSize and then applies
     * the requested alignment.
     */
    final void applyFit(float scale, PCPFitView.FitState tag, boolean isFullScale) {
        int width = DisplayUtil.getScreenWidth(this);
        int height = (DisplayUtil.getScreenHeight(this)
                - DisplayUtil.dip2px(this, stickerPanel.getVisibility() == View.VISIBLE ? 114 : 64));
        imageDisplaySize = height;
        float width_switch = ((float) width) * scale;
        float height_switch = (float) height;
        if (width_switch > height_switch) {
            width = (int) (height_switch / scale);
        } else {
            height = (int) width_switch;
        }
        sizeView.getLayoutParams().width = width;
        sizeView.getLayoutParams().height = height;
        sizeView.setViewSize((float) width, (float) height);
        sizeView.requestLayout();
        stickerCanvas.getLayoutParams().width = width;
        stickerCanvas.getLayoutParams().height = height;
        stickerCanvas.invalidate();
        // A requested ORIGINAL is stored as FIT, so applyFit always leaves touch unlocked with the
        // background visible.
        pendingFitState = tag;
        if (pendingFitState == PCPFitView.FitState.ORIGINAL) {
            pendingFitState = PCPFitView.FitState.FIT;
        }
        if (pendingFitState == PCPFitView.FitState.ORIGINAL) {
            updateLayoutSize(true);
            setTouchLocked(true);
            sizeView.setOrignial();
            new Handler(getMainLooper()).postDelayed(new ScaleResetTaskRunnable(this), 100);
        } else if (pendingFitState == PCPFitView.FitState.FULL) {
            setTouchLocked(false);
            new Handler(getMainLooper()).postDelayed(new CenterAndFitAltRunnable(this), 100);
        } else if (pendingFitState == PCPFitView.FitState.FIT) {
            setTouchLocked(false);
            sizeView.setOrignial();
        } else if (pendingFitState == PCPFitView.FitState.LEFT) {
            setTouchLocked(false);
            sizeView.setOrignial();
            new Handler(getMainLooper()).postDelayed(new AlignLeftOrTopAltRunnable(this), 100);
        } else {
            setTouchLocked(false);
            sizeView.setOrignial();
            new Handler(getMainLooper()).postDelayed(new AlignRightOrBottomAltRunnable(this), 100);
        }
    }

    /**
     * hideEditPanels runs first and nulls singleFitView, so a new chooser is built. The last
     * argument is true for portrait or square photos (width not greater than height).
     */
    private void showSingleFit() {
        hideEditPanels(true);
        hideStickerPanel();
        if (sizeView == null) {
            return;
        }
        fullScale = sizeView.getFullScale();
        if (singleFitView != null) {
            singleFitView = null;
        } else {
            singleFitView = new PCPSingleFitOpView(this, fitState, fitScaleX, imageWidth > imageHeight ? false : true);
            singleFitView.setOnSingleFitLayoutViewListener(new SquareFitOpCallback(this));
            if (panelContainer.indexOfChild(singleFitView) < 0) {
                panelContainer.addView(singleFitView);
                findViewById(R.id.yb).setVisibility(View.INVISIBLE);
            }
            singleFitView.startAnimation(createFadeInAnimation(170));
        }
    }

    /**
     * Locking touch also hides the background, so in ORIGINAL mode only the picture itself is
     * shown and it cannot be moved.
     */
    private void setTouchLocked(boolean isLocked) {
        if (isLocked) {
            sizeView.setLockTouch(true);
            sizeView.setBackGroundVisibility(false);
        } else {
            sizeView.setLockTouch(false);
            sizeView.setBackGroundVisibility(true);
        }
    }

    /**
     * Removes every view in panelContainer and makes R.id.yb visible again. The adjust and beauty
     * views are reset, the background thumbnails recycled and the filter bar disposed before their
     * fields are nulled. Each panel field ends up null, so the next button tap always builds a new
     * panel. withAnim is not read.
     */
    private void hideEditPanels(boolean withAnim) {
        disableStraw();
        panelContainer.removeAllViews();
        findViewById(R.id.yb).setVisibility(View.VISIBLE);
        if (singleFitView != null) {
            singleFitView = null;
        }
        if (editBar != null) {
            editBar = null;
        }
        if (adjustBar != null) {
            adjustBar.reset();
            adjustBar = null;
        }
        if (beautyViewField != null) {
            beautyViewField.onReset();
            beautyViewField = null;
        }
        if (adjustView != null) {
            adjustView = null;
        }
        if (bgGroupBar != null) {
            bgGroupBar.recycleBitmaps();
            bgGroupBar = null;
        }
        if (filterBar != null) {
            filterBar.dispose();
            filterBar = null;
        }
    }

    /**
     * Empties curveContainer and drops the sticker, curve and beauty views. A sticker view is
     * released and the sticker tab highlight is cleared through selectTab first.
     */
    final void clearEditPanels() {
        curveContainer.removeAllViews();
        if (stickerView != null) {
            selectTab(stickerButton, stickerLabel);
            stickerView.release();
            stickerView = null;
        }
        if (curveBar != null) {
            curveBar = null;
        }
        if (beautyViewField != null) {
            beautyViewField = null;
        }
    }

    /**
     * Looks up one MediaStore image row by numeric id with the selection "(_id = id)". It returns
     * null when no row matches. Any exception, including one from a null cursor, is logged and
     * also gives null, and the cursor is closed in every case.
     */
    public BMImageMediaItem queryImageItem(int id) {
        BMImageMediaItem imageMediaItem = null;
        Cursor cursor = null;
        try {
            cursor = PhotoCollageProApplication.getAppContext().getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_id", "_data", "datetaken", "bucket_id", "bucket_display_name", "orientation",
                            "_size", "date_added", "date_modified"},
                    new StringBuffer().append("(").append("_id").append(" = ").append(id + "").append(")").toString(),
                    null, null);
            if (cursor.moveToFirst()) {
                // The id, path, date and orientation columns must exist, or getColumnIndexOrThrow
                // throws and the method returns null. The bucket columns use getColumnIndex and do
                // not throw when missing.
                int idIndex = cursor.getColumnIndexOrThrow("_id");
                int bucketIdIndex = cursor.getColumnIndex("bucket_id");
                int bucketNameIndex = cursor.getColumnIndex("bucket_display_name");
                int pathIndex = cursor.getColumnIndexOrThrow("_data");
                int dateIndex = cursor.getColumnIndexOrThrow("date_added");
                int orientationIndex = cursor.getColumnIndexOrThrow("orientation");

                imageMediaItem = new BMImageMediaItem();
                imageMediaItem.setId(cursor.getString(idIndex));
                imageMediaItem.setBucketId(cursor.getString(bucketIdIndex));
                imageMediaItem.setBucketName(cursor.getString(bucketNameIndex));
                imageMediaItem.setPath(cursor.getString(pathIndex));
                imageMediaItem.setDateAdded(cursor.getLong(dateIndex));
                imageMediaItem.setOrientation(cursor.getInt(orientationIndex));
            }
            return imageMediaItem;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SquareMaker", "Read images db failed" + e.getMessage());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Loads the photo scaled from its displayed width. Widths above 1200 are capped to 1200 on
     * high-memory devices or 960 otherwise, and widths under 200 are raised to 200. For example,
     * 4000 becomes 1200 or 960, 150 becomes 200, and 800 stays 800.
     */
    private void loadImage(final Uri imageUri, final boolean firstLoad) {
        ImageSize imageSize = getImageSize(imageUri);
        int requiredSize = imageSize.getWidth();
        imageWidth = imageSize.getWidth();
        imageHeight = imageSize.getHeight();

        if (requiredSize != -1) {
            if (requiredSize > 1200) {
                if (PhotoCollageProApplication.highMemory) {
                    requiredSize = 1200;
                } else {
                    requiredSize = 960;
                }
            } else if (requiredSize < 200) {
                requiredSize = 200;
            }
            BitmapLoader.load(this, imageUri, requiredSize, new SquareBitmapResultCallback(this, firstLoad));
        } else if (firstLoad) {
            Toast.makeText(this, getResources().getString(R.string.g6), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, PCPPhotoSelectorActivity.class);
            intent.putExtra("isShowIndex", false);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Width and height pair returned by getImageSize; both are -1 when the photo could not be
     * measured.
     */
    public class ImageSize {
        int width;
        int height;

        ImageSize(int width2, int height2) {
            this.width = width2;
            this.height = height2;
        }

        public int getHeight() {
            return this.height;
        }

        public int getWidth() {
            return this.width;
        }
    }

    /** Reads the image bounds; width and height are swapped when the image is rotated by 90 or 270 degrees. */
    private ImageSize getImageSize(Uri uri) {
        // A file URI gives its path directly. For a content URI, the text after the last '/' is
        // parsed as a MediaStore id and its _data path is looked up; for example ".../media/42"
        // gives id 42. A non-numeric tail fails to parse, is logged, and leaves the path null.
        String filePath = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme != null) {
                if (scheme.equalsIgnoreCase("file")) {
                    filePath = uri.getPath();
                } else if (scheme.equalsIgnoreCase("content")) {
                    String path = uri.toString();
                    int i = 0;
                    int lastSlash = -1;
                    while (true) {
                        int newSlash = path.indexOf('/', i);
                        if (newSlash < 0) {
                            break;
                        }
                        lastSlash = newSlash;
                        i = newSlash + 1;
                    }
                    if (lastSlash != -1) {
                        String idString = path.substring(lastSlash + 1);
                        try {
                            BMMediaItemRes mediaItemRes = queryImageItem(Integer.parseInt(idString));
                            if (mediaItemRes != null) {
                                filePath = mediaItemRes.getPath();
                            }
                        } catch (Exception e) {
                            Log.e("SquareMaker", "parseInt failed" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        if (filePath != null) {
            // With inJustDecodeBounds the decode returns no pixels and only fills outWidth and
            // outHeight. BitmapFactory sets outWidth to -1 when it cannot decode the file, which
            // loadImage treats as a failure.
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inJustDecodeBounds = true;
            Bitmap result_bitmap = BitmapFactory.decodeFile(filePath, bitmapOptions);
            bitmapOptions.inJustDecodeBounds = false;
            int requireSize = bitmapOptions.outWidth;
            int height2 = bitmapOptions.outHeight;
            recycleBitmap(result_bitmap);
            // The degree stays -1 when no rotation can be read. A content URI tries the media
            // orientation first and falls back to the EXIF tag of its resolved path, and any
            // failure is swallowed.
            int degree = -1;
            String scheme2 = uri.getScheme();
            if (scheme2 != null) {
                try {
                    if (scheme2.equalsIgnoreCase("file")) {
                        degree = (int) BitmapOrientation.exifToDegrees(
                                new ExifInterface(uri.getPath()).getAttributeInt("Orientation", 1));
                    } else if (scheme2.equalsIgnoreCase("content")) {
                        try {
                            degree = BitmapOrientation.queryOrientation(this, uri);
                        } catch (Exception e2) {
                            degree = (int) BitmapOrientation.exifToDegrees(new ExifInterface(
                                    BitmapOrientation.getFilePath(this, uri)).getAttributeInt("Orientation", 1));
                        }
                    }
                } catch (Exception e4) {
                }
            }
            // Only a quarter turn swaps the sides: a 4000 by 3000 file with a 90 degree EXIF
            // rotation is reported as 3000 by 4000. Values 0, 180 and -1 keep the stored order.
            if (degree != -1 && degree != 0 && degree != 180) {
                return new ImageSize(height2, requireSize);
            }
            return new ImageSize(requireSize, height2);
        }
        // Reached when the URI is null, has no scheme, or no file path could be found.
        return new ImageSize(-1, -1);
    }

    /**
     * On API 19 and above, turns document and content URIs into file URIs through their _data
     * column. A media document id such as "image:42" becomes the selection "_id=42", and a
     * downloads id is appended to the public downloads URI. A null path makes new File throw;
     * onCreate catches that, so imageUri keeps its old value.
     */
    private void resolveImagePath() {
        if (Build.VERSION.SDK_INT >= 19) {
            if (DocumentsContract.isDocumentUri(this, imageUri)) {
                String docId = DocumentsContract.getDocumentId(imageUri);
                if ("com.android.providers.media.documents".equals(imageUri.getAuthority())) {
                    imageUri = Uri.fromFile(new File(queryDataPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "_id=" + docId.split(":")[1])));
                } else if ("com.android.providers.downloads.documents".equals(imageUri.getAuthority())) {
                    imageUri = Uri.fromFile(new File(queryDataPath(ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId).longValue()), null)));
                }
            } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
                imageUri = Uri.fromFile(new File(queryDataPath(imageUri, null)));
            }
        }
    }

    /**
     * Returns the _data column of the first row, or null when the cursor is null or empty. The
     * cursor is closed either way.
     */
    public String queryDataPath(Uri contentUri, String selection) {
        Cursor cursor = getContentResolver().query(contentUri, null, selection, null, null);
        String path = null;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex("_data"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Connects every bottom-bar button to its click handler and caches the panel containers. It
     * also links the text sticker view with the sticker canvas, builds the one-filter group and
     * lays out the buttons.
     */
    @SuppressLint("WrongViewCast")
    private void bindViews() {
        fitButton = findViewById(R.id.hb);
        fitButton.setOnClickListener(new FitClick());
        findViewById(R.id.y8).setOnClickListener(new BackClick());
        findViewById(R.id.yq).setOnClickListener(new SaveClick());
        // R.id.ya is pinned to the bottom of its parent with no margin.
        RelativeLayout.LayoutParams bottomMarginParams = (RelativeLayout.LayoutParams) findViewById(R.id.ya).getLayoutParams();
        bottomMarginParams.bottomMargin = 0;
        blurLabel = (TextView) findViewById(R.id.yf);
        blurButton = findViewById(R.id.ye);
        blurButton.setOnClickListener(new BgGroupClick(true));
        editLabel = (TextView) findViewById(R.id.yk);
        editButton = findViewById(R.id.yj);
        editButton.setOnClickListener(new EditClick());
        adjustLabel = (TextView) findViewById(R.id.y6);
        adjustButton = findViewById(R.id.y5);
        adjustButton.setOnClickListener(new AdjustClick());
        filterLabel = (TextView) findViewById(R.id.yn);
        filterButton = findViewById(R.id.ym);
        filterButton.setOnClickListener(new FilterClick());
        stickerLabel = (TextView) findViewById(R.id.yu);
        stickerButton = findViewById(R.id.yt);
        stickerButton.setOnClickListener(new StickerClick());
        if (AnalyticsEventKeys.getValue(PCPSquareActivity.this, AnalyticsEventKeys.FILE_NAME,
                AnalyticsEventKeys.CURVE_TIP_KEY) != null) {
            findViewById(R.id.a1g).setVisibility(View.GONE);
        }
        curveButton = findViewById(R.id.yh);
        curveButton.setOnClickListener(new CurveClick());
        beautyButton = findViewById(R.id.y_);
        beautyButton.setOnClickListener(new BeautyClick());
        curveContainer = (FrameLayout) findViewById(R.id.il);
        bottomPanel = (FrameLayout) findViewById(R.id.ys);
        stickerPanel = (FrameLayout) findViewById(R.id.yz);
        panelContainer = (FrameLayout) findViewById(R.id.w1);
        SoftInputResizer.attach(this);
        textOverlay = (InstaTextView2) findViewById(R.id.yo);
        stickerCanvas = (BMStickerCanvasView) findViewById(R.id.zd);
        stickerCanvas.initCanvas();
        TextView addTextIcon = (TextView) findViewById(R.id.yx);
        textButton = findViewById(R.id.yw);
        textButton.setOnClickListener(new SquareTextOptionClickListener(this, addTextIcon));
        // onCreate calls this before loadImage, so imageWidth and imageHeight are still 0 here and
        // the non-portrait branch is taken. On a 1080 by 1920 screen at density 3 with fullScale
        // 1, totalHeight is 1920 - 342 - 30 = 1548 and the offset is 150 + (1548 - 1080) / 2 =
        // 384.
        int canvasWidth = DisplayUtil.getScreenWidth(this);
        int rightMargin;
        if (fitToWidth) {
            int totalHeight = (DisplayUtil.getScreenHeight(this) - DisplayUtil.dip2px(this, 114.0f)) - 30;
            if (imageHeight > imageWidth) {
                int scaledHeight = (int) (((float) canvasWidth) * fullScale);
                if (scaledHeight > totalHeight) {
                    imageDisplaySize = totalHeight;
                } else {
                    imageDisplaySize = scaledHeight;
                }
                rightMargin = DisplayUtil.dip2px(this, 50.0f) + (totalHeight - imageDisplaySize) / 2;
            } else {
                int canvasHeight = (int) (((float) canvasWidth) / fullScale);
                imageDisplaySize = canvasWidth;
                rightMargin = DisplayUtil.dip2px(this, 50.0f) + (totalHeight - canvasHeight) / 2;
            }
        } else {
            imageDisplaySize = (DisplayUtil.getScreenHeight(this) - DisplayUtil.dip2px(this, 114.0f));
            rightMargin = (imageDisplaySize - canvasWidth) / 2 + DisplayUtil.dip2px(this, 50.0f);
        }
        // R.id.yy becomes a square of screen width placed at the computed top offset. Its touch
        // listener is SquareNoOpTouchListener.
        FrameLayout.LayoutParams canvasParams = (FrameLayout.LayoutParams) findViewById(R.id.yy).getLayoutParams();
        canvasParams.width = canvasWidth;
        canvasParams.height = canvasWidth;
        canvasParams.topMargin = rightMargin;
        findViewById(R.id.yy).setOnTouchListener(new SquareNoOpTouchListener(this));
        sizeView = (PCPSizeViewRename) findViewById(R.id.y0);
        sizeView.setSizeRotationEnable(true);
        sizeView.setSizeScaleEnable(true);
        sizeView.initView();
        if (sizeView != null) {
            BMShowTextStickerView showTextStickerView = (ISShowTextStickerView) textOverlay.getShowTextView();
            stickerCanvas.setStickerCallBack(showTextStickerView);
            showTextStickerView.setStickerCanvasView(stickerCanvas);
        }
        // The filter group starts with one filter. AdjustClick hands this group to each adjust
        // bar, keeping a copy for Cancel.
        List<GPUImageFilter> filters = new LinkedList<>();
        filters.add(new prinetro.photogrid.photocollage.insta.lib.filter.gpu.a.a_2(0.0f));
        gpuFilterGroup = new GPUImageFilterGroup(filters);
        messageView = (PCPShowMessage) findViewById(R.id.xj);
        // Kept if already present, so a second call does not drop the collected URIs.
        if (imageUris == null) {
            imageUris = new ArrayList<>();
        }
        blurMode = false;
        fitEnabled = false;
        panelVisible = false;
        cropEnabled = false;
        shadowMode = false;
        strawEnabled = false;
        needsRefresh = true;
        needsScale = false;
        // Loads the "background" materials that the background bar can offer.
        MaterialInfoLoader.loadMaterials(this, "background");
        relayout();
    }

    private void relayout() {
        layoutButtons();
    }

    /**
     * Each of the nine tool buttons is screenWidth / 5.5 wide. On a 1080 px screen that is 196 px,
     * and the row R.id.y1 is set to 196 * 11 = 2156 px. The text overlay and sticker canvas start
     * hidden.
     */
    @SuppressLint("WrongViewCast")
    private void layoutButtons() {
        int totalWidth = (int) (((float) DisplayUtil.getScreenWidth(this)) / 5.5f) * 11;
        findViewById(R.id.y1).getLayoutParams().width = totalWidth;
        findViewById(R.id.y1).requestLayout();
        findViewById(R.id.hb).getLayoutParams().width = totalWidth / 11;
        findViewById(R.id.ye).getLayoutParams().width = totalWidth / 11;
        findViewById(R.id.y5).getLayoutParams().width = totalWidth / 11;
        findViewById(R.id.ym).getLayoutParams().width = totalWidth / 11;
        findViewById(R.id.yj).getLayoutParams().width = totalWidth / 11;
        findViewById(R.id.yt).getLayoutParams().width = totalWidth / 11;
        findViewById(R.id.yw).getLayoutParams().width = totalWidth / 11;
        findViewById(R.id.yh).getLayoutParams().width = totalWidth / 11;
        findViewById(R.id.y_).getLayoutParams().width = totalWidth / 11;
        textOverlay.setVisibility(View.INVISIBLE);
        stickerCanvas.setVisibility(View.INVISIBLE);
    }

    /**
     * Turns off the straw picker in both the flag and sizeView. Every tool button and
     * hideEditPanels call it, so the picker never stays on across tools.
     */
    private void disableStraw() {
        strawEnabled = false;
        if (sizeView != null) {
            sizeView.setStrawable(false);
        }
    }

    /**
     * Views are bound and ads requested before the photo is read. The URI is taken from
     * "SelectPicturePath2", then "uri", then the intent data, and the first non-null one wins.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.br);

        Log.i("SquareMaker", "onCreate");

        bindViews();
        // The interstitial is requested only when ActivityDialogHelper reports it available; the
        // banner path makes its own check.
        if (ActivityDialogHelper.isAvailable(this)) {
            showAd();
        }

        loadBannerAd();
        rootContainer = ((ViewGroup) findViewById(R.id.yp));
        Intent intent = getIntent();

        imageUri = (Uri) intent.getParcelableExtra("SelectPicturePath2");
        if (imageUri == null) {
            imageUri = (Uri) intent.getParcelableExtra("uri");
        }
        if (imageUri == null) {
            imageUri = intent.getData();
        }
        // Path resolution may fail and is ignored; the photo is still loaded from whatever
        // imageUri holds.
        if (imageUri != null) {
            try {
                resolveImagePath();
            } catch (Exception e) {
            }
            loadImage(imageUri, true);
        }
        functionName = intent.getStringExtra("function_name");
    }

    final void showStickerPanel() {
        stickerPanel.setVisibility(View.VISIBLE);
    }

    /** The bottom bar comes back with every panel closed, or is hidden behind one. */
    final void setMainBarVisible(boolean visible) {
        if (visible) {
            hideEditPanels(true);
        } else {
            findViewById(R.id.yb).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * ORIGINAL chosen: the output keeps the photo's shape, the picture fills its own layout with
     * touch and turning locked. Otherwise the photo sits on the canvas.
     */
    final void setOriginalSelected(boolean selected) {
        fitToWidth = selected;
        rotationLocked = selected;
    }

    /**
     * Only a true argument resets zoomScale to 1. False leaves the current zoom unchanged.
     */
    final void setZoomAtOriginal(boolean atOriginal) {
        if (atOriginal) {
            zoomScale = 1.0F;
        }
    }

    /**
     * Static entry point through which code outside this class reaches the private hideEditPanels.
     */
    static void access$7900(PCPSquareActivity activity, boolean withAnim) {
        activity.hideEditPanels(withAnim);
    }

    /**
     * Static entry point for the private updateLayoutSize.
     */
    static void access$8400(PCPSquareActivity activity, boolean isFullScale) {
        activity.updateLayoutSize(isFullScale);
    }

    /**
     * Static entry point for the private setTouchLocked.
     */
    static void access$9100(PCPSquareActivity activity, boolean isLocked) {
        activity.setTouchLocked(isLocked);
    }

    /**
     * Hands the bitmap to BackgroundSource.prepare; readiness is reported to
     * SquareEngineReadyListener. Failures are printed and otherwise ignored.
     */
    public void filterBitmap(Bitmap bmp) {
        try {
            BackgroundSource.prepare(bmp, new SquareEngineReadyListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The previous bitmap is not recycled here. The new one is shown only when it is non-null and
     * not recycled.
     */
    void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sizeView.setPictureImageBitmap(sourceBitmap);
        }
    }

    /**
     * A cancel from a curve, beauty or sticker view closes all of them.
     */
    @Override
    public void onCancel() {
        clearEditPanels();
    }

    /** Sticker and text buttons only clear the previous selection; other buttons toggle their own selection. */
    void selectTab(View btn, TextView ivid) {
        if (stickerButton != btn && textButton != btn) {
            if (selectedTab == btn) {
                // The "select" and "no" tags record whether a button is highlighted. Tapping the
                // selected button again flips its highlight. Every path sets the label colour to
                // R.color.cy.
                if (btn.getTag().equals("select")) {
                    btn.setBackgroundDrawable(null);
                    btn.setTag("no");
                } else {
                    btn.setBackgroundResource(R.drawable.oa);
                    btn.setTag("select");
                }
            } else {
                if (selectedTab != null) {
                    selectedTab.setBackgroundDrawable(null);
                    selectedTab.setTag("no");
                    selectedTabLabel.setTextColor(getResources().getColor(R.color.cy));
                }
                btn.setBackgroundResource(R.drawable.oa);
                btn.setTag("select");
            }
            ivid.setTextColor(getResources().getColor(R.color.cy));
        } else {
            if (selectedTab != null) {
                selectedTab.setBackgroundDrawable(null);
                selectedTab.setTag("no");
                selectedTabLabel.setTextColor(getResources().getColor(R.color.cy));
            }
        }
        selectedTab = btn;
        selectedTabLabel = ivid;
    }

    /**
     * Requests an interstitial with the application context; SquareInterstitialAdListener handles
     * the result.
     */
    public void showAd() {
        AdLoader.load(PhotoCollageProApplication.getAppContext(), "YOUR_INTERSTITIAL_AD_ID",
                new SquareInterstitialAdListener(this));
    }

    /**
     * The edit bar reference is dropped on every pause. sizeView is paused only when
     * pendingRelease was set, and the flag is then cleared.
     */
    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        if (editBar != null) {
            editBar = null;
        }
        if (pendingRelease) {
            if (sizeView != null) {
                sizeView.pause();
            }
            pendingRelease = false;
        }
        System.gc();
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.i("SquareMaker", "onResume");
        super.onResume();
        MobclickAgent.onResume(this);
        paused = false;
        // Only clears the flag that onActivityResult sets for result code 257.
        if (pickerReturned) {
            pickerReturned = false;
        }
    }

    /**
     * Branches on the result code, not the request code. Codes 512, 513 and 516 take the bitmap
     * stored in PhotoCollageProApplication and clear the slot afterwards, so no later reader,
     * including onDestroy, gets the same bitmap again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 257) {
            pickerReturned = true;
        } else if (resultCode == 512 || resultCode == 513) {
            Bitmap resBitmap = PhotoCollageProApplication.getSharedBitmap();
            if (resBitmap == null || resBitmap.isRecycled()) {
                return;
            }
            if (resBitmap != sourceBitmap) {
                if (sizeView != null) {
                    sizeView.setPictureImageBitmap(resBitmap, false);
                }
                recycleBitmap(sourceBitmap);
                sourceBitmap = resBitmap;
                needsRefresh = true;
            }
            PhotoCollageProApplication.setSharedBitmap(null);
        } else if (resultCode == 516) {
            Bitmap resBitmap = PhotoCollageProApplication.getSharedBitmap();
            if (resBitmap == null || resBitmap.isRecycled()) {
                if (sizeView != null && sourceBitmap != null && !sourceBitmap.isRecycled()) {
                    sizeView.setPictureImageBitmap(sourceBitmap, false);
                    return;
                }
                Intent intentHome = new Intent(this, PCPPhotoSelectorActivity.class);
                intentHome.putExtra("isShowIndex", false);
                startActivity(intentHome);
                finish();
                return;
            }
            if (resBitmap != sourceBitmap) {
                if (sizeView != null) {
                    sizeView.setPictureImageBitmap(resBitmap, false);
                }
                if (history == null) {
                    history = new ArrayList<Bitmap>();
                }
                history.clear();
                recycleBitmap(sourceBitmap);
                sourceBitmap = resBitmap;
                history.add(sourceBitmap);
                needsRefresh = true;
            }
            PhotoCollageProApplication.setSharedBitmap(null);
        } else if (resultCode == 273) {
            finish();
            Intent intent = new Intent();
            intent.setClass(this, PCPHomeActivity.class);
            // An existing home activity is brought forward and the activities above it are
            // cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("backhome", true);
            startActivity(intent);
        } else if (resultCode == 517) {
            Uri selectedUri = data.getData();
            loadImage(selectedUri, false);
        } else if (resultCode == 1638 || resultCode == 1640) {
            if (stickerView != null) {
                stickerView.setNormalShow(false);
                stickerView.reset();
            }
        }
    }

    /**
     * A different usable bitmap replaces sourceBitmap, the old one is recycled, and layout and
     * touch lock are redone for the current fitToWidth. Curve, beauty and sticker views are closed
     * even when the same bitmap comes back. A null or recycled bitmap only shows a toast.
     */
    @Override
    public void onBitmapReady(Bitmap btmp) {
        if (btmp != null && !btmp.isRecycled()) {
            if (btmp != sourceBitmap) {
                if (sizeView != null) {
                    sizeView.setPictureImageBitmap(btmp, false);
                    sizeView.setFilterCallback((FilterCallback) null);
                }
                recycleBitmap(sourceBitmap);
                sourceBitmap = btmp;
                needsRefresh = true;
                updateLayoutSize(fitToWidth);
                setTouchLocked(fitToWidth);
            }
            clearEditPanels();
            return;
        }
        Toast.makeText(this, "data load error,please try again!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Failures from the crop helper are ignored so the remaining cleanup still runs. The current
     * source is recycled only when the application reports it is initialized, and any bitmap left
     * in the shared slot is recycled and the slot cleared.
     */
    @Override
    protected void onDestroy() {
        try {
            if (cropActivity != null) {
                cropActivity.dispose();
                cropActivity = null;
            }
        } catch (Throwable t) {
        }

        lastView = null;
        recycleBitmap(firstBitmap);
        recycleBitmap(secondBitmap);
        recycleBitmap(thirdBitmap);
        recycleBitmap(fourthBitmap);
        hideEditPanels(true);

        if (PhotoCollageProApplication.isInitialized()) {
            if (sourceBitmap != null) {
                recycleBitmap(sourceBitmap);
            }
        }
        sourceBitmap = PhotoCollageProApplication.getSharedBitmap();
        if (sourceBitmap != null) {
            PhotoCollageProApplication.setSharedBitmap(null);
            recycleBitmap(sourceBitmap);
        }
        recycleBitmap(resultBitmap);
        if (editBar != null) {
            editBar = null;
        }
        if (sizeView != null) {
            sizeView.release();
            disableStraw();
        }
        if (textOverlay != null) {
            textOverlay.destroy();
            textOverlay = null;
        }
        if (imageUris != null) {
            imageUris.clear();
        }
        if (history != null) {
            // The size is read once and index 0 is removed each time, so every entry is recycled.
            // For example, with three entries there are three removals and the list ends empty.
            for (int i = 0, size = history.size(); i < size; i++) {
                recycleBitmap(history.remove(0));
            }
        }
        if (filterBar != null) {
            filterBar.dispose();
            filterBar = null;
        }
        System.gc();
        super.onDestroy();
    }

    /**
     * Back is always consumed. An open crop helper may handle it first and is dropped either way.
     * Otherwise, an open sticker view is closed and the text overlay and sticker panel return, and
     * with no sticker view the exit dialog appears.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cropActivity != null) {
                boolean finished = cropActivity.handleBack();
                cropActivity = null;
                if (finished == true) {
                    return true;
                }
            }
            if (stickerView != null) {
                clearEditPanels();
                textOverlay.setVisibility(View.VISIBLE);
                stickerPanel.setVisibility(View.VISIBLE);
            } else {
                confirmExit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Switches to blur mode. The picture is shrunk to 0.98 only while needsScale is false, and
     * needsScale then becomes true so repeated calls do not shrink it again; updateFitState
     * recomputes it.
     */
    public void enterBlurMode() {
        blurMode = true;
        mosaicMode = false;
        cropEnabled = false;
        if (!needsScale) {
            sizeView.scaleImage(0.98f);
            needsScale = true;
        }
        strawEnabled = false;
        if (sizeView != null) {
            sizeView.setBlurBackground(0.2f);
        }
        needsRefresh = true;
    }

    /**
     * Runs only when ActivityDialogHelper allows a banner. SquareActivityHolder starts on its own
     * thread only when featureEnabled is set.
     */
    private void loadBannerAd() {
        if (ActivityDialogHelper.isBannerShown()) {
            if (PhotoCollageProApplication.featureEnabled) {
                new Thread(new SquareActivityHolder(this)).start();
            }
            Log.i("adlog", "loadADBanner checkBannerAdCanShow true");
            AdLoader.load(this, "YOUR_BANNER_AD_ID", new SquareBannerAdListener(this));
        }
    }

    /**
     * Builds the saved image. With fitToWidth the output is imageWidth by imageHeight; otherwise
     * it is a square of the source's longer side, so a 960 by 720 source gives 960 by 960. The
     * text overlay bitmap is stretched over the whole output and then recycled, and false comes
     * back with a toast when no bitmap is available.
     */
    private boolean composeResult() {
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            Toast.makeText(getApplicationContext(), "Bitmap is null", Toast.LENGTH_SHORT).show();
            return false;
        }
        recycleBitmap(resultBitmap);
        if (fitToWidth) {
            resultBitmap = sizeView.getOutputBitmap(imageWidth, imageHeight);
        } else {
            int windowSize = sourceBitmap.getWidth() > sourceBitmap.getHeight() ? sourceBitmap.getWidth() : sourceBitmap.getHeight();
            resultBitmap = sizeView.getSquareOutputBitmap(windowSize);
        }
        if (resultBitmap == null) {
            Toast.makeText(getApplicationContext(), "Bitmap is null", Toast.LENGTH_SHORT).show();
            return false;
        }
        Canvas canvas = new Canvas(resultBitmap);
        // Flag value 3 is Paint.ANTI_ALIAS_FLAG together with Paint.FILTER_BITMAP_FLAG, which
        // smooths the scaled overlay.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        Bitmap tempBitmap = textOverlay.getResultBitmap();
        if (tempBitmap != null) {
            canvas.drawBitmap(tempBitmap, new Rect(0, 0, tempBitmap.getWidth(), tempBitmap.getHeight()),
                    new RectF(0f, 0f, (float) resultBitmap.getWidth(), (float) resultBitmap.getHeight()), null);
            if (!tempBitmap.isRecycled()) {
                tempBitmap.recycle();
            }
        }
        return true;
    }

    /**
     * The delay argument is used as a vertical distance: the view starts that many dp below its
     * final place and moves up to it over duration milliseconds.
     */
    private TranslateAnimation createSlideAnimation(int delay, int duration) {
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, (float) DisplayUtil.dip2px(this, (float) delay), 0.0f);
        animation.setDuration((long) duration);
        return animation;
    }

    /**
     * A 200 ms upward slide from delayOffset dp below, with no change in opacity.
     */
    private TranslateAnimation createFadeInAnimation(int delayOffset) {
        return createSlideAnimation(delayOffset, 200);
    }
}
