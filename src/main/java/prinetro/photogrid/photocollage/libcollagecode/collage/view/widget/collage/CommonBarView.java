/*
 * Inflates a bar holding five buttons, a seek-bar container, a blur image and an add-image marker.
 * Its setters let the owner show or hide parts and set the image. At construction each button gets
 * its own CommonBarClickListener, built with this view and a fixed index: 0 for the first button
 * through 4 for the fifth. Every view is looked up once in initViews, so all setters depend on the
 * layout having been inflated by a constructor first.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.PCPBorderImageView;

public class CommonBarView extends RelativeLayout {
    /**
     * Public callback registered through setOnCommonClickedListener; it stays null until that
     * call.
     */
    public OnCommonClickListener commonClickListener;
    private View barButton1;
    private View barButton2;
    private View barButton3;
    private View barButton4;
    private View barButton5;
    private PCPBorderImageView blurImageView;
    private View imgAddView;
    public FrameLayout seekBarLayout;

    public interface OnCommonClickListener {
        void onCommonClick(int i);
    }

    public CommonBarView(Context context) {
        super(context);
        initViews(context);
    }

    public CommonBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    /**
     * One listener object per button; the type value is the only thing that tells the five
     * listeners apart.
     */
    private void bindClickListener(View view, int type) {
        view.setOnClickListener(new CommonBarClickListener(this, type));
    }

    /**
     * The layout is attached to this view (attachToRoot true), so the findViewById calls below
     * work straight away; both constructors route through here.
     */
    private void initViews(Context context) {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.e9, this, true);
        this.seekBarLayout = (FrameLayout) findViewById(R.id.wm);
        this.barButton1 = findViewById(R.id.nl);
        bindClickListener(this.barButton1, 0);
        this.barButton2 = findViewById(R.id.nt);
        bindClickListener(this.barButton2, 1);
        this.barButton3 = findViewById(R.id.mq);
        bindClickListener(this.barButton3, 2);
        this.barButton4 = findViewById(R.id.n2);
        bindClickListener(this.barButton4, 3);
        this.barButton5 = findViewById(R.id.nw);
        bindClickListener(this.barButton5, 4);
        this.blurImageView = (PCPBorderImageView) findViewById(R.id.kt);
        this.imgAddView = findViewById(R.id.kn);
    }

    public void setBlurImage(Bitmap bitmap) {
        this.blurImageView.setImageBitmap(bitmap);
    }

    /**
     * 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden marker still keeps its space and the
     * bar does not shift.
     */
    public void setImgAddVisible(boolean isVisible) {
        View view;
        int visible;
        if (isVisible) {
            view = this.imgAddView;
            visible = 0;
        } else {
            view = this.imgAddView;
            visible = 4;
        }
        view.setVisibility(visible);
    }

    public void setOnCommonClickedListener(OnCommonClickListener listener) {
        this.commonClickListener = listener;
    }

    /**
     * 8 is View.GONE, so unlike the add-image marker a hidden seek-bar container gives up its
     * space in the layout.
     */
    public void setSeekBarVisible(boolean isVisible) {
        FrameLayout frameLayout;
        int visible;
        if (isVisible) {
            frameLayout = this.seekBarLayout;
            visible = 0;
        } else {
            frameLayout = this.seekBarLayout;
            visible = 8;
        }
        frameLayout.setVisibility(visible);
    }
}
