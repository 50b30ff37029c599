/*
 * Builds a bar for picking a square background effect: four tab buttons (blur, shadow, mosaic,
 * background) plus cancel and apply, one icon per tab, and a container holding at most one option
 * panel. BgGroupClickListener dispatches clicks by view id. For a tab it sets the mode, decodes
 * the icons again so only the selected one is tinted, and swaps the panel. Panels report back
 * through small listener classes in this package, which set the package-visible used flags and
 * forward events to the single BgGroupListener. The icon bitmaps are owned here and are freed by
 * recycleBitmaps.
 */
package prinetro.photogrid.photocollage.square.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.background.CollageBackgroundView;
import bgkit.core.res.source.BackgroundSource;

public class PCPSquareBgGroupBarNewView extends LinearLayout {

    /**
     * Package-visible so the panel listener classes can forward events through it; it may be null,
     * and every call site checks it first.
     */
    BgGroupListener listener;
    /**
     * Starts as BLUR, which matches the tinted blur icon and the blur panel that initView sets up.
     */
    private BgGroupMode mode = BgGroupMode.BLUR;
    private FrameLayout container;
    private Context context;
    private View cancelButton;
    private View applyButton;
    private View bgButton;
    private View blurButton;
    private View mosaicButton;
    private View shadowButton;
    private ImageView bgImage;
    private ImageView blurImage;
    private ImageView mosaicImage;
    private ImageView shadowImage;
    private CollageBackgroundView bgView;
    private PCPSquareBlurView blurView;
    private PCPSquareMosicaView mosaicView;
    private PCPSquareShadowView shadowView;

    /**
     * Flags for which effects are in use. Blur starts true, matching the blur panel shown first.
     * The panel listeners set the flags and Cancel clears all four.
     */
    boolean bgUsed = false;
    boolean blurUsed = true;
    boolean mosaicUsed = false;
    private boolean shadowUsed = false;
    private BackgroundSource dataSource;

    /**
     * Current icon bitmaps, replaced on every refreshBitmaps call; the one for the current mode is
     * the tinted copy made by tintBitmap.
     */
    private Bitmap bgBitmap;
    private Bitmap blurBitmap;
    private Bitmap mosaicBitmap;
    private Bitmap shadowBitmap;

    public PCPSquareBgGroupBarNewView(Context context, BackgroundSource dataSource) {
        super(context);
        this.context = context;
        this.dataSource = dataSource;
        initView(context);
    }

    /**
     * Inflates the layout into this view and gives each of the six buttons its own
     * BgGroupClickListener; these hold no state and all dispatch on the clicked id. It then
     * decodes the icons and shows the blur panel. The ImageViews must be found before
     * refreshBitmaps runs, because that method sets their bitmaps.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.iz, this, true);

        cancelButton = findViewById(R.id.hl);
        cancelButton.setOnClickListener(new BgGroupClickListener());
        applyButton = findViewById(R.id.ht);
        applyButton.setOnClickListener(new BgGroupClickListener());
        blurButton = findViewById(R.id.hj);
        blurButton.setOnClickListener(new BgGroupClickListener());
        shadowButton = findViewById(R.id.hs);
        shadowButton.setOnClickListener(new BgGroupClickListener());
        mosaicButton = findViewById(R.id.hq);
        mosaicButton.setOnClickListener(new BgGroupClickListener());
        bgButton = findViewById(R.id.hi);
        bgButton.setOnClickListener(new BgGroupClickListener());

        container = (FrameLayout) findViewById(R.id.hn);

        blurImage = (ImageView) findViewById(R.id.ob);
        shadowImage = (ImageView) findViewById(R.id.op);
        mosaicImage = (ImageView) findViewById(R.id.oi);
        bgImage = (ImageView) findViewById(R.id.o_);
        refreshBitmaps();
        showBlurPanel();
    }

    /**
     * Inner class, so it can read and change the bar's mode, flags and panels directly.
     */
    public class BgGroupClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // The flags are cleared only when a listener is set; with none, cancel leaves
                // every flag and the current panel as they were.
                case R.id.hl:
                    // Click Cancel bar
                    if (listener != null) {
                        // Reset the usage flags
                        blurUsed = false;
                        shadowUsed = false;
                        mosaicUsed = false;
                        bgUsed = false;
                        listener.onCancel();
                    }
                    break;

                // Tapping the blur tab again still decodes the icons anew, but showBlurPanel
                // returns early, so the existing panel and its seek bar position are kept.
                case R.id.hj:
                    mode = BgGroupMode.BLUR;
                    refreshBitmaps();
                    showBlurPanel();
                    break;

                // No panel is built for this tab: the icons change and the listener is told, while
                // the container keeps whatever panel it showed before.
                case R.id.hs:
                    mode = BgGroupMode.SHADOW;
                    refreshBitmaps();
                    if (listener != null) {
                        listener.onShadowSelected();
                    }
                    break;

                case R.id.hq:
                    mode = BgGroupMode.MASICA;
                    refreshBitmaps();
                    showMosaicPanel();
                    break;

                case R.id.hi:
                    mode = BgGroupMode.BG;
                    refreshBitmaps();
                    showBgPanel();
                    break;

                // Apply only notifies the listener; the mode, flags and panel stay unchanged.
                case R.id.ht:
                    if (listener != null) {
                        listener.onApply();
                    }
                    break;
            }
        }
    }

    private void showBgPanel() {

        // avoid recreating
        if (bgView != null) return;

        // Removing and releasing the previous panel before adding this one keeps a single panel in
        // the container.
        clearPanels();
        bgView = new CollageBackgroundView(context, null);
        bgView.setOnNewBgItemClickListener(new SquareBackgroundListener(this));
        container.addView(bgView);

        // After addView the container has made sure the view carries FrameLayout.LayoutParams, so
        // the cast holds only from here on. The 10 dp top margin is converted to pixels for the
        // current screen.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bgView.getLayoutParams();
        params.topMargin = DisplayUtil.dpToPx(context, 10.0F);
        params.gravity = Gravity.CENTER_VERTICAL;
        bgView.setLayoutParams(params);
    }

    /**
     * Uses the same early return and clear-then-build order as showBgPanel; the panel's two
     * buttons reach this bar through SquareMosaicListener.
     */
    private void showMosaicPanel() {

        if (mosaicView != null) return;

        clearPanels();

        mosaicView = new PCPSquareMosicaView(context);
        mosaicView.setOnSqureMosicalistener(new SquareMosaicListener(this));
        container.addView(mosaicView);
    }

    /**
     * Returns early if the blur panel already exists, so its seek bar keeps its position;
     * otherwise it clears the container and wires a new panel to SquareBlurListener.
     */
    private void showBlurPanel() {
        if (blurView != null) return;

        clearPanels();

        blurView = new PCPSquareBlurView(context);
        blurView.setOnSqureBlurChangelistener(new SquareBlurListener(this));
        container.addView(blurView);
    }

    /**
     * Empties the container and drops the reference to every panel, so the matching show method
     * builds a fresh one next time; only the background panel has release called on it.
     */
    private void clearPanels() {

        container.removeAllViews();

        if (blurView != null) {


            blurView = null;
        }

        if (shadowView != null) {

            shadowView = null;
        }

        if (mosaicView != null) {

            mosaicView = null;
        }

        if (bgView != null) {
            bgView.release();
            bgView = null;
        }

    }

    /**
     * Returns a new ARGB_8888 bitmap the size of the input, filled with the colour resource
     * R.color.mk wherever the input has alpha; SRC_IN keeps the drawn colour only where the
     * destination is already opaque. The input is recycled, so a caller must replace its reference
     * with the result. Null or recycled input gives null.
     */
    public Bitmap tintBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return null;
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasResult = new Canvas(output);
        canvasResult.drawBitmap(bitmap, 0, 0, null);
        canvasResult.drawColor(context.getResources().getColor(R.color.mk), PorterDuff.Mode.SRC_IN);
        bitmap.recycle();
        return output;
    }

    /**
     * Each ImageView is cleared before its bitmap is recycled, so no view keeps a reference to a
     * recycled bitmap.
     */
    public void recycleBitmaps() {
        recycleImage(blurImage, blurBitmap);
        recycleImage(shadowImage, shadowBitmap);
        recycleImage(mosaicImage, mosaicBitmap);
        recycleImage(bgImage, bgBitmap);
    }

    /**
     * Either argument may be null, and a bitmap that is already recycled is skipped.
     */
    public void recycleImage(ImageView view, Bitmap bitmap) {
        if (view != null){
            view.setImageBitmap(null);
        }
        if (bitmap != null && !bitmap.isRecycled()){
            bitmap.recycle();
        }
    }

    /**
     * Recycles the four old icons, decodes fresh copies from resources, then tints the one that
     * matches mode; tintBitmap recycles the decoded copy it replaces. Example: with mode SHADOW,
     * the shadow icon is tinted and the blur, mosaic and background icons stay plain.
     */
    public void refreshBitmaps() {

        //blur
        if (blurBitmap != null && !blurBitmap.isRecycled()){
            blurBitmap.recycle();
        }
        blurBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.k8);
        // shadow
        if (shadowBitmap != null && !shadowBitmap.isRecycled()){
            shadowBitmap.recycle();
        }
        shadowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rf);
        // mosica
        if (mosaicBitmap != null && !mosaicBitmap.isRecycled()){
            mosaicBitmap.recycle();
        }
        mosaicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qm);

        if (bgBitmap != null && !bgBitmap.isRecycled()){
            bgBitmap.recycle();
        }
        bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qo);

        // The final else handles BG, the only enum value not tested by name.
        if (mode == BgGroupMode.BLUR) {
            blurBitmap = tintBitmap(blurBitmap);
        } else if (mode == BgGroupMode.SHADOW) {
            shadowBitmap = tintBitmap(shadowBitmap);
        } else if (mode == BgGroupMode.MASICA) {
            mosaicBitmap = tintBitmap(mosaicBitmap);
        } else {
            bgBitmap = tintBitmap(bgBitmap);
        }

        // The views are updated last, so each ends up showing a bitmap from this call rather than
        // one recycled above.
        blurImage.setImageBitmap(blurBitmap);
        shadowImage.setImageBitmap(shadowBitmap);
        mosaicImage.setImageBitmap(mosaicBitmap);
        bgImage.setImageBitmap(bgBitmap);

    }

    /**
     * This getter and the three below report the flags as last set by the panel listeners or
     * cleared by Cancel.
     */
    public boolean getUseBgStatus(){
        return bgUsed;
    }
    public boolean getUseBlurStatus(){
        return blurUsed;
    }
    public boolean getUseMosicaStatus(){
        return mosaicUsed;
    }
    public boolean getUseShadowStatus(){
        return shadowUsed;
    }
    /**
     * Each value is set by one tab button, and refreshBitmaps tints the icon of the current value.
     */
    public enum BgGroupMode {BLUR, SHADOW, MASICA, BG}

    public void setOnBgGroupClickedListener(BgGroupListener listener) {
        this.listener = listener;
    }

    /**
     * The bar's single outbound channel: panel events (blur progress and clear, mosaic on and off,
     * background pick) and bar actions (shadow tab, cancel, apply) all arrive here.
     */
    public interface BgGroupListener {
        void onBlurChanged(int progress);
        void onBlurDeselected();
        void onMosaicSelected();
        void onMosaicDeselected();
        void onShadowSelected();
        void onCancel();
        void onBackgroundSelected(BMWBRes item);
        void onApply();
    }

}
