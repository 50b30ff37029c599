/*
 * A full-screen editor view that shows one bitmap and hosts one tool bar at a time inside
 * barContainer: stretch, slim body, body shaper or white beauty. Each tool button first calls
 * clearBars, then builds a new bar over the current bitmap. The first three tools register this
 * view as their BitmapResultListener. A bar reports back through onBitmapReady, which replaces
 * bitmap and the preview and removes the bar, or through onCancel, which only removes the bar. The
 * view's own apply and cancel buttons and the back key forward to the outer listener set by
 * setBarViewControlListener; apply passes bitmap as it stands.
 */
package prinetro.photogrid.photocollage.square.makeup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.square.BitmapResultListener;
import prinetro.photogrid.photocollage.square.slimbody.SlimBodyBar;
import prinetro.photogrid.photocollage.square.stretch.StretchBar;
import prinetro.photogrid.photocollage.view.bodyshaper.BodyShaperBar;

public class PCPBeautyFunView extends FrameLayout implements BitmapResultListener {

    /**
     * Shows bitmap, or filteredBitmap while the white beauty bar is previewing a filter.
     */
    ImageView imageView;
    BitmapResultListener listener;
    /**
     * Holds the filter result from the white beauty bar. WhiteBeautyListener writes and reads it,
     * and it only becomes the working image once applied.
     */
    Bitmap filteredBitmap = null;
    Context context;
    /**
     * The working image; each tool bar starts from it, and onBitmapReady replaces it.
     */
    Bitmap bitmap;
    View bodyShaperButton, stretchButton, slimBodyButton, whiteBeautyButton;
    private FrameLayout barContainer;
    private StretchBar stretchBar;
    private SlimBodyBar slimBodyBar;
    private BodyShaperBar bodyShaperBar;
    private PCPWhiteBeautyBar whiteBeautyBar;

    /**
     * A null or recycled bitmap skips initViews, leaving the layout uninflated and every view
     * field null.
     */
    public PCPBeautyFunView(Context context, Bitmap bitmap) {
        super(context);
        this.context = context;
        this.bitmap = bitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        } else {
            initViews();
        }
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.fp, this, true);
        // Takes focus so that onKeyDown receives the back key.
        setFocusableInTouchMode(true);
        requestFocusFromTouch();

        imageView = (ImageView) findViewById(R.id.li);
        imageView.setImageBitmap(bitmap);

        barContainer = (FrameLayout) findViewById(R.id.il);

        findViewById(R.id.qp).setOnClickListener(new FunCancelClickListener(this));
        findViewById(R.id.qt).setOnClickListener(new FunApplyClickListener(this));

        stretchButton = findViewById(R.id.rn);
        stretchButton.setOnClickListener(new StretchClickListener());
        slimBodyButton = findViewById(R.id.ri);
        slimBodyButton.setOnClickListener(new SlimBodyClickListener());
        bodyShaperButton = findViewById(R.id.qw);
        bodyShaperButton.setOnClickListener(new BodyShaperClickListener());
        whiteBeautyButton = findViewById(R.id.rt);
        whiteBeautyButton.setOnClickListener(new WhiteBeautyClickListener());


    }

    /**
     * Removing the children alone would leave references to the old bars, so each bar field is
     * also nulled; the tool listeners test for null before building a bar.
     */
    private void clearBars() {
        barContainer.removeAllViews();

        if (stretchBar != null) {
            stretchBar = null;
        }
        if (slimBodyBar != null) {
            slimBodyBar = null;
        }
        if (bodyShaperBar != null) {
            bodyShaperBar = null;
        }
        if (whiteBeautyBar != null) {
            whiteBeautyBar = null;
        }
    }

    public void onReset() {

    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        clearBars();

    }

    @Override
    public void onCancel() {
        clearBars();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void setBarViewControlListener(BitmapResultListener listener) {

        this.listener = listener;

    }

    class StretchClickListener implements OnClickListener {


        @Override
        public void onClick(View v) {
            // clearBars has just nulled stretchBar, so this check passes on every click and a
            // fresh bar is built from the current bitmap.
            clearBars();
            if (stretchBar == null) {
                //added stretchbar
                stretchBar = new StretchBar(context, bitmap);
                stretchBar.setBarViewControlListener(PCPBeautyFunView.this);
                barContainer.addView(stretchBar);
                // Sizes are set after addView, because a newly created view has no layout params
                // until it is added to a parent; the bar then spans the display's width and
                // height.
                stretchBar.getLayoutParams().height = DisplayUtil.getHeight(context);
                stretchBar.getLayoutParams().width = DisplayUtil.getWidth(context);
            }
        }
    }

    class SlimBodyClickListener implements OnClickListener {


        @Override
        public void onClick(View v) {
            // Same flow as the stretch tool: a fresh bar is built from the current bitmap, reports
            // to this view, and is sized to the display after addView.
            clearBars();
            if (slimBodyBar == null) {
                //added slimBodyBar
                slimBodyBar = new SlimBodyBar(context, bitmap);
                slimBodyBar.setBarViewControlListener(PCPBeautyFunView.this);
                barContainer.addView(slimBodyBar);
                slimBodyBar.getLayoutParams().height = DisplayUtil.getHeight(context);
                slimBodyBar.getLayoutParams().width = DisplayUtil.getWidth(context);
            }
        }
    }

    class BodyShaperClickListener implements OnClickListener {


        @Override
        public void onClick(View v) {
            // Same flow again for the body shaper bar, built from the current bitmap with this
            // view as its result listener.
            clearBars();
            if (bodyShaperBar == null) {
                //added bodyShaperBar
                bodyShaperBar = new BodyShaperBar(context, bitmap);
                bodyShaperBar.setBarViewControlListener(PCPBeautyFunView.this);
                barContainer.addView(bodyShaperBar);
                bodyShaperBar.getLayoutParams().height = DisplayUtil.getHeight(context);
                bodyShaperBar.getLayoutParams().width = DisplayUtil.getWidth(context);
            }
        }
    }

    class WhiteBeautyClickListener implements OnClickListener {

        // outer view, reached by the white beauty bar's listener
        final PCPBeautyFunView funView = PCPBeautyFunView.this;

        @Override
        public void onClick(View v) {
            clearBars();
            if (whiteBeautyBar == null) {
                //added whiteBeautyBar
                whiteBeautyBar = new PCPWhiteBeautyBar(context);
                whiteBeautyBar.setOnMakeupBeautyLevelListenner(new WhiteBeautyListener(this));
                barContainer.addView(whiteBeautyBar);
            }
        }
    }

}
