/*
 * Collage editing screen built on TemplateCollageNewActivity. It binds the collage view, the
 * bottom bar and the overlay container mPhotoCon, and opens either the barrage text bar or the
 * sticker picker there, calling clearOverlays before each. Text typed in the single field
 * diyEditText is added to the drag-snap layer with the shared textColor and textBg when the editor
 * hides. Saving merges that layer into the preview bitmap, runs at most once per resume, and
 * passes the result to BitmapSaver, whose callback opens the share screen. onCreate sets up the
 * text field and then starts the bottom-item and banner requests.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.activity.ActivityDialogHelper;
import prinetro.photogrid.photocollage.application.PhotoCollageProApplication;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader3;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.action.ActionCallback;
import prinetro.photogrid.photocollage.collage.part.PCPBarrageBarView;
import prinetro.photogrid.photocollage.collage.part.PCPCollageBottomBar;
import prinetro.photogrid.photocollage.collage.view.PCPCollageView;
import prinetro.photogrid.photocollage.collage.view.PCPDragSnapTextView;
import prinetro.photogrid.photocollage.collage.view.PCPDragSnapView;
import prinetro.photogrid.photocollage.insta.lib.SysSnap.BMKeyboardLayout;
import prinetro.photogrid.photocollage.insta.lib.bitmap.output.save.BMSaveDIR;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.ViewTemplateBottomBar;
import prinetro.photogrid.photocollage.stickervertical.VerStickerView;
import prinetro.photogrid.photocollage.util.AnalyticsEventKeys;
import prinetro.photogrid.photocollage.util.AnalyticsHelper;
import prinetro.photogrid.photocollage.util.BitmapSaver;
import prinetro.photogrid.photocollage.util.ScreenSize;

import com.umeng.analytics.MobclickAgent;

import common.ads.loader.BannerAd;

import java.util.ArrayList;
import java.util.List;

public class PCPCollageActivity extends TemplateCollageNewActivity
        implements PCPDragSnapView.DragSnapCallback, ActionCallback {

    /**
     * Set true by toggleBarrage and back to false by hideTagEditor.
     */
    private boolean isEdit = false;//文字编辑状态
    /**
     * The object received in BannerAdListener.b; CollageExitListener passes it to c.a.b.a_2.b on
     * exit.
     */
    c.a.b.c_2 bannerView;
    /**
     * 下方操作选择栏
     */
    private PCPCollageBottomBar bottomBarNew;
    PCPCollageView collageViewNew;
    /**
     * Non-null only while the barrage bar is attached. toggleBarrage decides from this whether to
     * open or close the bar, and clearOverlays releases it and sets it back to null.
     */
    PCPBarrageBarView barrageBarView;
    Handler handler = new Handler();
    /**
     * One text field shared by the barrage bar, the drag-snap text selection and the tag editor.
     * hideTagEditor turns its content into a drag-snap text.
     */
    EditText diyEditText;

    private InputMethodManager imm;
    PCPDragSnapView dragSnapViewNew;
    FrameLayout frameLayout;
    /**
     * Colors used for the next text that hideTagEditor adds. setLoading, onSnapTextSelected and
     * BarrageListener all write them.
     */
    int textColor;
    int textBg;
    private BMKeyboardLayout bmKeyboardLayout;
    /**
     * Lets saveCollageOnce run only one save per resume; onResume sets it back to false.
     */
    private boolean savePic = false;
    boolean hasLoadedBanner = false;
    boolean adEnabled = false;
    BannerAd bannerAd;
    /**
     * Overlay container that holds the sticker picker or the barrage bar; clearOverlays removes
     * its children.
     */
    private FrameLayout mPhotoCon;
    ImageView pendingImage;
    Bitmap pendingImageBitmap = null;
    /**
     * The preview bitmap merged with the drag-snap layer, kept here for the save.
     */
    Bitmap pendingBitmap;
    /**
     * Non-null while the sticker picker exists. onBackAction checks it to decide between closing
     * the panel and asking to exit.
     */
    private VerStickerView sticker;
    private boolean bannerClosed = false;

    private boolean pendingBanner = false;

    /**
     * New children of mainLayout slide up from its own height to Y = 0, and those of mPhotoCon
     * from 270dp below their laid-out place. This runs from clearOverlays so the next panel added
     * to mPhotoCon animates in.
     */
    private void setPendingLayoutTransaction() {
        if (mainLayout != null) {
            if (mainLayout.getHeight() > 0 && mainLayout.getLayoutAnimation() == null) {  //保证在UI绘制完成以后再设置
                LayoutTransition layoutTransition = new LayoutTransition();
                layoutTransition.setDuration(animDuration);
                ObjectAnimator animator = ObjectAnimator.ofFloat(
                        null, "Y",
                        mainLayout.getHeight(),0);
                layoutTransition.setAnimator(LayoutTransition.APPEARING, animator);
                mainLayout.setLayoutTransition(layoutTransition);
            }
        }
        if (mPhotoCon != null) {
            if (mPhotoCon.getLayoutAnimation() == null) {
                int size = ScreenSize.dpToPx(this, 270f);
                LayoutTransition layoutTransition = new LayoutTransition();
                layoutTransition.setDuration(animDuration);
                ObjectAnimator animator = ObjectAnimator.ofFloat(
                        null, "translationY",
                        size,0);
                layoutTransition.setAnimator(LayoutTransition.APPEARING, animator);
                mPhotoCon.setLayoutTransition(layoutTransition);
            }
        }
    }

    /**
     * Needs dragSnapViewNew bound already, because it registers this activity as the snap
     * listener. imm is assigned only here, so setSwitchState, which uses imm without a null check,
     * depends on this having run.
     */
    private void initTextInput() {
        dragSnapViewNew.setOnSnapListener(this);
        diyEditText = (EditText) findViewById(R.id.fh);
        diyEditText.setOnEditorActionListener(new EditorActionListener(this));

        diyEditText.setOnKeyListener(new BackKeyListener(this));
        imm = (InputMethodManager) diyEditText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        bmKeyboardLayout = (BMKeyboardLayout) findViewById(R.id.v9);
        bmKeyboardLayout.setOnSizeChangedListener(new KeyboardLayoutListener2(this));

        diyEditText.setGravity(Gravity.CENTER);

        int topMargin = 0;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) diyEditText
                .getLayoutParams();
        // Centres the text field in the screen height minus 100 and minus the status bar, then
        // lowers it by 50dp. Example with dpToPx(x) = 3x, height 1920 and status bar 72: ceil =
        // 1748, 1748 / 2 = 874, minus 15 = 859, plus 150 = 1009.
        int screenYNew = DisplayUtil.getScreenHeight(this) - 100;
        int statusHigh = DisplayUtil.getStatusBarHeight(this);
        // If the status bar is taller than the reduced screen height, the field gets only the
        // fixed 50dp offset.
        if (screenYNew < statusHigh) {
            topMargin = 0;
        } else {
            int ceil = screenYNew - statusHigh;
            topMargin = (int) (ceil / 2f + 0.5f);
            if (ceil / 2 > 5) {
                topMargin -= DisplayUtil.dpToPx(this, 5);
            }
        }
        layoutParams.topMargin = topMargin + DisplayUtil.dpToPx(this, 40 + 10);
        diyEditText.setLayoutParams(layoutParams);

    }

    /**
     * Does nothing unless ActivityDialogHelper.isBannerShown is true. The BannerCheckTask thread
     * starts only when the application feature flag is set, while the call to c.a.b.a_2.a is made
     * in either case.
     */
    private void loadBannerAd() {
        if (ActivityDialogHelper.isBannerShown()) {
            if (PhotoCollageProApplication.featureEnabled) {
                new Thread(new BannerCheckTask(this)).start();
            }
            Log.i("collagead", "loadADBanner checkBannerAdCanShow true");
            c.a.b.a_2.a(this, "YOUR_BANNER_PLACEMENT_ID", new BannerAdListener(this));
        }
    }

    private void saveBitmapToPictures(Bitmap b) {
        // With no window or decor view the save is skipped, and savePic stays true until onResume
        // resets it.
        if (getWindow() == null || getWindow().getDecorView() == null) {
            return;
        }
        // The image is written as JPEG under BMSaveDIR.PICTURESAPPDIR. SaveResultListener hides
        // the progress and opens the share screen on success.
        BitmapSaver.save(getWindow().getContext(), b, BMSaveDIR.PICTURESAPPDIR, Bitmap.CompressFormat.JPEG,
                new SaveResultListener(this));
    }

    @Override
    public boolean isLargeScreen() {
        return false;
    }

    @Override
    protected void bindViews() {
        super.bindViews();

        bottomBarNew = (PCPCollageBottomBar) findViewById(R.id.a30);
        collageViewNew = (PCPCollageView) findViewById(R.id.a03);
        frameLayout = (FrameLayout) findViewById(R.id.v7);
        mPhotoCon = (FrameLayout) findViewById(R.id.a3b);
        // Taken from collageViewNew rather than looked up by id, so it must follow the
        // collageViewNew lookup.
        dragSnapViewNew = collageViewNew.getDragSnapViewNew();
        pendingImage = (ImageView) findViewById(R.id.ls);
        bottomBarNew.setOnTemplateBottomBarItemClickListener(new BottomBarItemListener(this));
    }

    @Override
    public void onBackAction() {
        AnalyticsHelper.logEvent(this, "collage_back");

        // With the sticker picker present, back closes the panels and restores the label and the
        // top bar. Otherwise it asks for confirmation before leaving.
        if (sticker != null) {
            clearOverlays();
            labelTextView.setVisibility(View.VISIBLE);
            topBar.setVisibility(View.VISIBLE);
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onBackgroundAction() {
        // true opens the barrage bar while keeping the current text, or closes the bar if it is
        // already open.
        toggleBarrage(true);
    }

    @Override
    public void showTemplateOptions() {
        clearOverlays();
        if (sticker != null) {
            labelTextView.setVisibility(View.INVISIBLE);
            topBar.setVisibility(View.GONE);
            return;
        }
        // A new picker is built each time. It is added to mPhotoCon after clearOverlays has
        // installed the layout transition, so it slides in from 270dp below.
        sticker = new VerStickerView(this, true);
        labelTextView.setVisibility(View.INVISIBLE);
        hideSlidingView();
        mPhotoCon.addView(sticker);
        sticker.setOnStickerNewChooseListener(new StickerActionListener(this));
    }

    @Override
    public void clearOverlays() {
        setPendingLayoutTransaction();
        super.clearOverlays();
        // Removes whatever panel is in mPhotoCon. The steps after it drop the Java references, so
        // later null checks treat the panels as closed.
        mPhotoCon.removeAllViews();
        if (barrageBarView != null) {
            barrageBarView.release();
            barrageBarView = null;
        }
        // imm is null only before initTextInput has run.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(diyEditText.getApplicationWindowToken(), 0);
        }
        if (sticker != null) {
            sticker.release();
            sticker = null;
        }
    }

    /**
     * True only when the stored flag string equals "1", which loadTemplateRes writes. A missing
     * flag counts as not seen.
     */
    public boolean hasSeenSnapPrompt() {
        String flg = AnalyticsEventKeys.getPrefFlag(this, "instabox_popup_snap_flag", "snap_popup_flag");
        if (flg == null) return false;
        return flg.compareTo("1") == 0;
    }

    protected void refreshBottomItems() {
        try {
            // Called with the application context. Any exception is printed and ignored, so
            // onCreate still reaches loadBannerAd.
            c.a.b.a_2.a(PhotoCollageProApplication.getAppContext(), "YOUR_RECOMMEND_PLACEMENT_ID",
                    new AdStatusListener(this));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public void loadTemplateRes() {

        // Records the snap prompt as seen, so hasSeenSnapPrompt returns true from then on.
        AnalyticsEventKeys.setPrefFlag(this, "instabox_popup_snap_flag", "snap_popup_flag", "1");

    }

    final void showSnapPrompt() {
        // The prompt image is shown only while the flag is unset, and it is marked seen as soon as
        // it is shown, not when it is dismissed.
        if (!hasSeenSnapPrompt()) {
            pendingImage.setOnClickListener(new RemoveImageClickListener(this));

            pendingImage.setVisibility(View.VISIBLE);
            pendingImageBitmap = BitmapLoader3
                    .loadFromAssets(getResources(), "snap_prompt.png");
            pendingImage.setImageBitmap(pendingImageBitmap);

            loadTemplateRes();
        }
    }

    @Override
    public void onDragSnapDismissed() {
    }

    @Override
    public void onSnapTextSelected(PCPDragSnapTextView textView) {
        // The text and its colors are copied into the editor only when the view belongs to the
        // drag-snap layer.
        if (this.dragSnapViewNew.containsTextView(textView)) {
            diyEditText.setText("");
            diyEditText.setText(textView.getText());
            // Moves the cursor to the end so typing appends to the copied text.
            diyEditText.setSelection(diyEditText.length());
            textColor = textView.getDragSnapTextViewTextColor();
            textBg = textView.getDragSnapTextViewTextBackgroundColor();
            diyEditText.setTextColor(textColor);
            diyEditText.setBackgroundColor(textBg);
        }
        // For the text being edited, the barrage bar opens (or closes) in drag-snap mode, which
        // keeps the copied text, and the keyboard is requested.
        if (this.dragSnapViewNew.isEditingTextView(textView)) {
            diyEditText.setVisibility(View.VISIBLE);
            onBackgroundAction();
            setSwitchState(true);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // false resets the colors to white on #88000000, which is black at alpha 0x88 = 136 of
        // 255. true keeps the colors copied from an existing drag-snap text.
        if (!isLoading) {
            textColor = Color.WHITE;
            textBg = Color.parseColor("#88000000");
            diyEditText.setTextColor(textColor);
            diyEditText.setBackgroundColor(textBg);
        }
        diyEditText.setVisibility(View.VISIBLE);
        setSwitchState(isLoading);
    }

    @Override
    public void setZoom(float zoom) {
        super.setZoom(zoom);

        // The resize runs 20 ms later on the main handler and reads collageViewNew's size at that
        // time, not at this call.
        handler.postDelayed(new DragSnapResizer(this), 20);
    }

    @Override
    public void setPreviewBitmap(Bitmap previewBitmap) {
        AnalyticsHelper.logEvent(this, "collage_save");
        // The drag-snap view is given to the collage view before merging, so its texts are drawn
        // into the saved bitmap.
        this.collageViewNew.setDragSnapView(dragSnapViewNew);
        this.pendingBitmap = this.collageViewNew.mergeDragSnapView(previewBitmap);

        saveCollageOnce();

    }

    private void saveCollageOnce() {
        // Further setPreviewBitmap calls before the next onResume still replace pendingBitmap, but
        // they start no second save or share screen.
        if (savePic) {
            return;
        }
        savePic = true;
        showSavingProgress();
        saveBitmapToPictures(this.pendingBitmap);
    }

    @Override
    public void setSwitchState(boolean isOpen) {
        // hideTagEditor turns focus off, so each call makes the field focusable again before
        // focusing it and asking for the keyboard.
        diyEditText.setFocusable(true);
        diyEditText.setFocusableInTouchMode(true);
        diyEditText.requestFocus();
        imm.showSoftInput(diyEditText, 0);
    }

    private void showExitDialog() {
        ActivityDialogHelper.showConfirmDialog(this, new CollageExitListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 273 also closes this screen. 1638 and 1640 reset an open sticker picker.
        if (resultCode == 273) {
            finish();
        } else if (resultCode == 1638 || resultCode == 1640) {
            if (sticker != null) {
                sticker.setNormalShow(false);
                sticker.reset();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the ad requests and assigns diyEditText and imm, which the text and overlay
        // methods use.
        initTextInput();
        if (ActivityDialogHelper.isAvailable(this))
            refreshBottomItems();
        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // Allows a new save after returning to this screen, for example from the share screen.
        savePic = false;

        topBar.refresh();

    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void showTagEditor() {
        diyEditText.setText("");

    }

    @Override
    public void hideTagEditor() {
        // Only non-empty text is committed, using the colors in effect at this moment.
        if (diyEditText.getText().toString() != null && !diyEditText.getText().toString().equals("")) {
            dragSnapViewNew.addText(diyEditText.getText(), textColor, textBg);
        }
        diyEditText.setFocusable(false);
        diyEditText.setFocusableInTouchMode(false);
        diyEditText.setVisibility(View.INVISIBLE);
        isEdit = false;
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(diyEditText.getApplicationWindowToken(), 0);
        }
        bottomBarNew.clearSelection();
    }

    void toggleBarrage(final boolean isDragSnapView) {
        // A call while the bar is open closes it instead of reopening it.
        if (barrageBarView != null) {
            clearOverlays();
            barrageBarView = null;
            return;
        }
        // Closes the sticker picker or any earlier bar before the new bar is built.
        clearOverlays();
        if (barrageBarView == null) {
            barrageBarView = new PCPBarrageBarView(this, diyEditText, imm);
        }
        isEdit = true;
        // Opened from the bottom bar (false), the editor is emptied. From a drag-snap text (true),
        // it keeps the copied text.
        if (!isDragSnapView) {
            showTagEditor();
        }
        barrageBarView.setOnSnapBarListener(new BarrageListener(this, isDragSnapView));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        // The bar is attached, and clickKeyTab called, only if it is not already a child of
        // mPhotoCon.
        if (mPhotoCon.indexOfChild(barrageBarView) < 0) {
            mPhotoCon.addView(barrageBarView, layoutParams);
            barrageBarView.clickKeyTab();
        }
        hasOverlay = true;
        final PCPCollageBottomBar bottomBar = this.bottomBarNew;
        // Marks the Barrage item as selected; hideTagEditor clears the selection again.
        bottomBar.setInSelectorStat(PCPCollageBottomBar.TemplateBottomItem.Barrage, true);
    }

    @Override
    public List<ViewTemplateBottomBar.TemplateBottomItem> getHiddenBottomItems() {
        // Returns an empty list, so no bottom items are hidden on this screen.
        List<ViewTemplateBottomBar.TemplateBottomItem> bottomItems = new ArrayList<ViewTemplateBottomBar.TemplateBottomItem>();
        return bottomItems;
    }
}
