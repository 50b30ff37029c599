/*
 * Builds a text alignment and shadow panel from one inflated layout: three alignment buttons, six
 * shadow-direction buttons, a shadow on/off toggle, a shadow color gallery and an alpha seek bar.
 * Each control is wired to its own listener, which receives this panel. Two text views are held
 * separately. setFixedView points the gallery's ShadowColorListener at one of them, and
 * setTextFixedView supplies the one that updateSelections reads alignment, shadow state, direction
 * and color index from. updateSelections also reads alpha from the view given to setFixedView, so
 * both setters must run before it. onSizeChanged sizes the color gallery to the panel width.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.instatextview.utils.BMSelectorImageView;
import prinetro.photogrid.photocollage.insta.lib.widget.colorgallery.BMColorGalleryView;
import prinetro.photogrid.photocollage.insta.lib.text.edit.ShadowColorListener;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

public class BM_BasicShadowView extends FrameLayout {
    private Context context;

    BMColorGalleryView colorGallery;
    /**
     * Target of the shadow color gallery listener, and the source of the alpha shown on the seek
     * bar.
     */
    PCP_TextFixedView fixedView;
    /**
     * Source of the alignment, shadow toggle, direction and color index shown by updateSelections;
     * it is set only through setTextFixedView.
     */
    private PCP_TextFixedView textFixedView;

    LinearLayout alignLeftBtn;
    LinearLayout alignCenterBtn;
    LinearLayout alignRightBtn;

    LinearLayout leftTopBtn;
    LinearLayout leftBottomBtn;
    LinearLayout topBtn;
    LinearLayout rightTopBtn;
    LinearLayout rightBottomBtn;
    LinearLayout bottomBtn;
    LinearLayout shadowToggle;

    private BMSelectorImageView alignLeftIcon;
    private BMSelectorImageView alignCenterIcon;
    private BMSelectorImageView alignRightIcon;

    private BMSelectorImageView leftTopIcon;
    private BMSelectorImageView leftBottomIcon;
    private BMSelectorImageView topIcon;
    private BMSelectorImageView rightTopIcon;
    private BMSelectorImageView rightBottomIcon;
    private BMSelectorImageView bottomIcon;

    protected boolean enabled;

    private SeekBar alphaSeekBar;

    public BM_BasicShadowView(Context context) {
        super(context);
        this.initViews(context);
    }

    public BM_BasicShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public BM_BasicShadowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so addView attaches it with this FrameLayout's default layout
        // parameters.
        View view = inflater.inflate(R.layout.co, null);
        this.addView(view);

        this.alignLeftBtn = (LinearLayout) view.findViewById(R.id.x1);
        this.alignLeftIcon = (BMSelectorImageView) view.findViewById(R.id.x2);
        // Each icon gets its normal and pressed paths before loadImage, so both states are
        // available when the images load.
        this.alignLeftIcon.setImgPath("text/text_ui/pcp_zuoduiqi.png");
        this.alignLeftIcon.setImgPressedPath("text/text_ui/pcp_zuoduiqi1.png");
        this.alignLeftIcon.loadImage();
        this.alignCenterBtn = (LinearLayout) view.findViewById(R.id.wz);
        this.alignCenterIcon = (BMSelectorImageView) view.findViewById(R.id.x0);
        this.alignCenterIcon.setImgPath("text/text_ui/pcp_juzhong.png");
        this.alignCenterIcon.setImgPressedPath("text/text_ui/pcp_juzhong1.png");
        this.alignCenterIcon.loadImage();
        this.alignRightBtn = (LinearLayout) view.findViewById(R.id.x3);
        this.alignRightIcon = (BMSelectorImageView) view.findViewById(R.id.x4);
        this.alignRightIcon.setImgPath("text/text_ui/pcp_youduiqi.png");
        this.alignRightIcon.setImgPressedPath("text/text_ui/pcp_youduiqi1.png");
        this.alignRightIcon.loadImage();

        this.leftTopBtn = (LinearLayout) view.findViewById(R.id.d6);
        this.leftTopIcon = (BMSelectorImageView) view.findViewById(R.id.d7);
        this.leftTopIcon.setImgPath("text/text_ui/pcp_left_top_shadow.png");
        this.leftTopIcon.setImgPressedPath("text/text_ui/pcp_left_top_shadow1.png");
        this.leftTopIcon.loadImage();

        this.leftBottomBtn = (LinearLayout) view.findViewById(R.id.d4);
        this.leftBottomIcon = (BMSelectorImageView) view.findViewById(R.id.d5);
        this.leftBottomIcon.setImgPath("text/text_ui/pcp_left_bottom_shadow.png");
        this.leftBottomIcon.setImgPressedPath("text/text_ui/pcp_left_bottom_shadow1.png");
        this.leftBottomIcon.loadImage();

        this.topBtn = (LinearLayout) view.findViewById(R.id.db);
        this.topIcon = (BMSelectorImageView) view.findViewById(R.id.dc);
        this.topIcon.setImgPath("text/text_ui/pcp_top_shadow.png");
        this.topIcon.setImgPressedPath("text/text_ui/pcp_top_shadow1.png");
        this.topIcon.loadImage();

        this.rightTopBtn = (LinearLayout) view.findViewById(R.id.d_);
        this.rightTopIcon = (BMSelectorImageView) view.findViewById(R.id.da);
        this.rightTopIcon.setImgPath("text/text_ui/pcp_right_top_shadow.png");
        this.rightTopIcon.setImgPressedPath("text/text_ui/pcp_right_top_shadow1.png");
        this.rightTopIcon.loadImage();

        this.rightBottomBtn = (LinearLayout) view.findViewById(R.id.d8);
        this.rightBottomIcon = (BMSelectorImageView) view.findViewById(R.id.d9);
        this.rightBottomIcon.setImgPath("text/text_ui/pcp_right_bottom_shadow.png");
        this.rightBottomIcon.setImgPressedPath("text/text_ui/pcp_right_bottom_shadow1.png");
        this.rightBottomIcon.loadImage();

        this.bottomBtn = (LinearLayout) view.findViewById(R.id.d0);
        this.bottomIcon = (BMSelectorImageView) view.findViewById(R.id.d1);
        this.bottomIcon.setImgPath("text/text_ui/pcp_bottom_shadow.png");
        this.bottomIcon.setImgPressedPath("text/text_ui/pcp_bottom_shadow1.png");
        this.bottomIcon.loadImage();
        this.shadowToggle = (LinearLayout) view.findViewById(R.id.cz);

        this.colorGallery = (BMColorGalleryView) view.findViewById(R.id.zn);
        this.colorGallery.setFocusable(true);

        this.alphaSeekBar = (SeekBar) view.findViewById(R.id.w2);

        // Left alignment starts selected, so one alignment button is marked before any text view
        // is bound or updateSelections runs.
        this.alignLeftBtn.setSelected(true);
        // Each listener is constructed with this panel and no text view, so all of them can be
        // created here before either setter has been called.
        this.alignLeftBtn.setOnClickListener(new ShadowAlignLeftListener(this));
        this.alignCenterBtn.setOnClickListener(new ShadowAlignCenterListener(this));
        this.alignRightBtn.setOnClickListener(new ShadowAlignRightListener(this));
        this.topBtn.setOnClickListener(new ShadowTopListener(this));
        this.rightTopBtn.setOnClickListener(new ShadowRightTopListener(this));
        this.rightBottomBtn.setOnClickListener(new ShadowRightBottomListener(this));
        this.leftTopBtn.setOnClickListener(new ShadowLeftTopListener(this));
        this.leftBottomBtn.setOnClickListener(new ShadowLeftBottomListener(this));
        this.bottomBtn.setOnClickListener(new ShadowBottomListener(this));
        this.shadowToggle.setOnClickListener(new ShadowToggleListener(this));
        this.alphaSeekBar.setOnSeekBarChangeListener(new ShadowAlphaListener(this));
    }

    /**
     * Deselects only the six shadow-direction buttons; the alignment buttons and the shadow toggle
     * keep their state.
     */
    final void clearSelections() {
        this.leftTopBtn.setSelected(false);
        this.leftBottomBtn.setSelected(false);
        this.rightTopBtn.setSelected(false);
        this.rightBottomBtn.setSelected(false);
        this.topBtn.setSelected(false);
        this.bottomBtn.setSelected(false);
    }

    public void updateSelections() {
        // Both button groups are cleared first so that at most one of each ends up selected; a
        // value matched by no case below leaves its group with nothing selected.
        this.clearSelections();

        this.alignLeftBtn.setSelected(false);
        this.alignCenterBtn.setSelected(false);
        this.alignRightBtn.setSelected(false);

        switch (this.textFixedView.getTextAlign()) {
        case LEFT:
            this.alignLeftBtn.setSelected(true);
            break;
        case CENTER:
            this.alignCenterBtn.setSelected(true);
            break;
        case RIGHT:
            this.alignRightBtn.setSelected(true);
            break;
        }

        // The toggle mirrors the drawer's shadow flag independently of which direction button is
        // selected.
        this.shadowToggle.setSelected(this.textFixedView.getTextDrawer().isShadowOn());

        switch (this.textFixedView.getTextDrawer().getShadowAlign()) {
        case BOTTOM:
            this.bottomBtn.setSelected(true);
            break;
        case LEFT_BOTTOM:
            this.leftBottomBtn.setSelected(true);
            break;
        case LEFT_TOP:
            this.leftTopBtn.setSelected(true);
            break;
        case RIGHT_BOTTOM:
            this.rightBottomBtn.setSelected(true);
            break;
        case RIGHT_TOP:
            this.rightTopBtn.setSelected(true);
            break;
        case TOP:
            this.topBtn.setSelected(true);
            break;
        }

        // The bar runs opposite to alpha: alpha 255 gives progress 0, and alpha 55 gives progress
        // 200.
        this.alphaSeekBar.setProgress(255 - this.fixedView.getTextAlpha());

        if (this.textFixedView == null || this.textFixedView.getTextDrawer() == null)  return;
        int index = this.textFixedView.getTextDrawer().getShadowColorIndex();
        // A negative index leaves the gallery where it is, for example at the position set on
        // first layout in onSizeChanged.
        if (index >= 0) {
            this.colorGallery.setPointTo(index);
        }
    }

    public PCP_TextFixedView getFixedView() {
        return fixedView;
    }

    public PCP_TextFixedView getTextFixedView() {
        return this.textFixedView;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Converting the dimension to whole dp and back snaps the gallery height to an integer
        // number of dp.
        int sDpHeight = DisplayUtil.px2dip(context,context.getResources().getDimension(R.dimen.bf));
        int sPxHeight = DisplayUtil.dip2px(context, sDpHeight);
        // The third argument is the layout weight; the width is the panel's full new width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, sPxHeight, 48);

        this.colorGallery.setLayoutParams(lp);
        // Integer division: a 52 dp height gives item values of 52 / 5 = 10 and 10 * 4 = 40.
        this.colorGallery.setGalleryItemSize(sDpHeight / 5, sDpHeight / 5 * 4, 0, true);

        // Both old sizes are 0 only on the first layout, so this default position is applied once
        // and later resizes keep the user's pick.
        if (oldw == 0 && oldh == 0) {
            this.colorGallery.setPointTo(29);
        }
    }

    public void setFixedView(PCP_TextFixedView fixedView) {
        this.fixedView = fixedView;
        // Gallery color picks go through a ShadowColorListener bound to this same view, the one
        // whose alpha updateSelections reads.
        this.colorGallery.setListener(new ShadowColorListener(fixedView));
    }

    public void setTextFixedView(PCP_TextFixedView textFixedView) {
        // Only stores the reference; no button changes until updateSelections is called.
        this.textFixedView = textFixedView;
    }
}
