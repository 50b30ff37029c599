/*
 * Lets the user set a text view's alignment, shadow direction, shadow on/off flag, shadow color
 * and alpha, using selectable row layouts, a color gallery and a seek bar. init inflates the
 * layout, gives every alignment and direction image its normal and pressed picture, and passes
 * this view to one listener per control. Two text view references are kept. textView feeds refresh
 * with alignment and shadow state. fixedView supplies the alpha and receives the gallery's shadow
 * color picks. setTextFixedView and setFixedView must both run before refresh, which calls into
 * each of them.
 */
package prinetro.photogrid.photocollage.insta.instatextview.online;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.instatextview.utils.BMSelectorImageView;
import prinetro.photogrid.photocollage.insta.lib.widget.colorgallery.BMColorGalleryView;
import prinetro.photogrid.photocollage.insta.lib.text.edit.ShadowColorListener;
import prinetro.photogrid.photocollage.action.ActionReceiver;

public class BM_OnlineBasicShadowView extends FrameLayout implements ActionReceiver {
    private Context context;
    private PCP_TextFixedView textView;
    /**
     * The shadow color picker. setFixedView replaces its listener, and onSizeChanged sizes it.
     */
    BMColorGalleryView colorGallery;
    PCP_TextFixedView fixedView;
    /**
     * The three alignment rows. When the text align is LEFT, CENTER or RIGHT, refresh leaves
     * exactly one of them selected.
     */
    LinearLayout alignLeftLayout;
    LinearLayout alignCenterLayout;
    LinearLayout alignRightLayout;
    /**
     * The six shadow-direction rows. They are cleared together by clearVerticalSelection before
     * refresh marks the one that matches the drawer's shadow align.
     */
    LinearLayout leftTopLayout;
    LinearLayout leftBottomLayout;
    LinearLayout topLayout;
    LinearLayout rightTopLayout;
    LinearLayout rightBottomLayout;
    LinearLayout bottomLayout;
    /**
     * The shadow on/off row. Its selected state mirrors the drawer's isShadowOn flag.
     */
    LinearLayout toggleLayout;
    /**
     * The images inside the rows. Each one gets a normal path and a pressed path set before
     * loadImage is called.
     */
    private BMSelectorImageView alignLeftSelector;
    private BMSelectorImageView alignCenterSelector;
    private BMSelectorImageView alignRightSelector;
    private BMSelectorImageView leftTopSelector;
    private BMSelectorImageView leftBottomSelector;
    private BMSelectorImageView topSelector;
    private BMSelectorImageView rightTopSelector;
    private BMSelectorImageView rightBottomSelector;
    private BMSelectorImageView bottomSelector;
    /**
     * Shows transparency rather than alpha, so its progress is 255 minus the text alpha.
     */
    private SeekBar alphaSeekBar;
    protected boolean ready;

    public BM_OnlineBasicShadowView(Context context) {
        super(context);
        this.init(context);
    }

    public BM_OnlineBasicShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public BM_OnlineBasicShadowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is given to inflate, so the inflated root's own layout params are dropped when
        // it is added here.
        View view = inflater.inflate(R.layout.d5, null);
        this.addView(view);
        this.alignLeftLayout = (LinearLayout)view.findViewById(R.id.x1);
        this.alignLeftSelector = (BMSelectorImageView)view.findViewById(R.id.x2);
        // Both paths are set before loadImage, and the same three-step order repeats for every row
        // below.
        this.alignLeftSelector.setImgPath("text/text_ui/pcp_zuoduiqi.png");
        this.alignLeftSelector.setImgPressedPath("text/text_ui/pcp_zuoduiqi1.png");
        this.alignLeftSelector.loadImage();
        this.alignCenterLayout = (LinearLayout)view.findViewById(R.id.wz);
        this.alignCenterSelector = (BMSelectorImageView)view.findViewById(R.id.x0);
        this.alignCenterSelector.setImgPath("text/text_ui/pcp_juzhong.png");
        this.alignCenterSelector.setImgPressedPath("text/text_ui/pcp_juzhong1.png");
        this.alignCenterSelector.loadImage();
        this.alignRightLayout = (LinearLayout)view.findViewById(R.id.x3);
        this.alignRightSelector = (BMSelectorImageView)view.findViewById(R.id.x4);
        this.alignRightSelector.setImgPath("text/text_ui/pcp_youduiqi.png");
        this.alignRightSelector.setImgPressedPath("text/text_ui/pcp_youduiqi1.png");
        this.alignRightSelector.loadImage();
        this.leftTopLayout = (LinearLayout)view.findViewById(R.id.d6);
        this.leftTopSelector = (BMSelectorImageView)view.findViewById(R.id.d7);
        this.leftTopSelector.setImgPath("text/text_ui/pcp_left_top_shadow.png");
        this.leftTopSelector.setImgPressedPath("text/text_ui/pcp_left_top_shadow1.png");
        this.leftTopSelector.loadImage();
        this.leftBottomLayout = (LinearLayout)view.findViewById(R.id.d4);
        this.leftBottomSelector = (BMSelectorImageView)view.findViewById(R.id.d5);
        this.leftBottomSelector.setImgPath("text/text_ui/pcp_left_bottom_shadow.png");
        this.leftBottomSelector.setImgPressedPath("text/text_ui/pcp_left_bottom_shadow1.png");
        this.leftBottomSelector.loadImage();
        this.topLayout = (LinearLayout)view.findViewById(R.id.db);
        this.topSelector = (BMSelectorImageView)view.findViewById(R.id.dc);
        this.topSelector.setImgPath("text/text_ui/pcp_top_shadow.png");
        this.topSelector.setImgPressedPath("text/text_ui/pcp_top_shadow1.png");
        this.topSelector.loadImage();
        this.rightTopLayout = (LinearLayout)view.findViewById(R.id.d_);
        this.rightTopSelector = (BMSelectorImageView)view.findViewById(R.id.da);
        this.rightTopSelector.setImgPath("text/text_ui/pcp_right_top_shadow.png");
        this.rightTopSelector.setImgPressedPath("text/text_ui/pcp_right_top_shadow1.png");
        this.rightTopSelector.loadImage();
        this.rightBottomLayout = (LinearLayout)view.findViewById(R.id.d8);
        this.rightBottomSelector = (BMSelectorImageView)view.findViewById(R.id.d9);
        this.rightBottomSelector.setImgPath("text/text_ui/pcp_right_bottom_shadow.png");
        this.rightBottomSelector.setImgPressedPath("text/text_ui/pcp_right_bottom_shadow1.png");
        this.rightBottomSelector.loadImage();
        this.bottomLayout = (LinearLayout)view.findViewById(R.id.d0);
        this.bottomSelector = (BMSelectorImageView)view.findViewById(R.id.d1);
        this.bottomSelector.setImgPath("text/text_ui/pcp_bottom_shadow.png");
        this.bottomSelector.setImgPressedPath("text/text_ui/pcp_bottom_shadow1.png");
        this.bottomSelector.loadImage();
        this.toggleLayout = (LinearLayout)view.findViewById(R.id.cz);
        this.colorGallery = (BMColorGalleryView)view.findViewById(R.id.zn);
        this.colorGallery.setFocusable(true);
        this.alphaSeekBar = (SeekBar)view.findViewById(R.id.w2);
        // Left alignment starts selected, so one alignment row is marked before the first refresh.
        this.alignLeftLayout.setSelected(true);
        // Each listener is given this view rather than a text view, so at click time it reaches
        // whichever text views have been set by then.
        this.alignLeftLayout.setOnClickListener(new AlignLeftClickListener(this));
        this.alignCenterLayout.setOnClickListener(new AlignCenterClickListener(this));
        this.alignRightLayout.setOnClickListener(new AlignRightClickListener(this));
        this.topLayout.setOnClickListener(new TopShadowClickListener(this));
        this.rightTopLayout.setOnClickListener(new RightTopShadowClickListener(this));
        this.rightBottomLayout.setOnClickListener(new RightBottomShadowClickListener(this));
        this.leftTopLayout.setOnClickListener(new LeftTopShadowClickListener(this));
        this.leftBottomLayout.setOnClickListener(new LeftBottomShadowClickListener(this));
        this.bottomLayout.setOnClickListener(new BottomShadowClickListener(this));
        // refresh sets this button's selected state from isShadowOn.
        this.toggleLayout.setOnClickListener(new ToggleFlagClickListener(this));
        // The alpha listener is also built on this view, not on a text view.
        this.alphaSeekBar.setOnSeekBarChangeListener(new ShadowAlphaSeekListener(this));
    }

    /**
     * Deselects all six shadow-direction rows and leaves the alignment rows and the toggle as they
     * are. refresh calls it first, and its package access lets listeners in this package call it
     * as well.
     */
    final void clearVerticalSelection() {
        this.leftTopLayout.setSelected(false);
        this.leftBottomLayout.setSelected(false);
        this.rightTopLayout.setSelected(false);
        this.rightBottomLayout.setSelected(false);
        this.topLayout.setSelected(false);
        this.bottomLayout.setSelected(false);
    }

    /**
     * Rebuilds every control from the current text views. All selections are cleared first, then
     * one alignment row, the toggle, one direction row, the seek bar and the gallery are set
     * again.
     */
    public void refresh() {
        this.clearVerticalSelection();
        this.alignLeftLayout.setSelected(false);
        this.alignCenterLayout.setSelected(false);
        this.alignRightLayout.setSelected(false);
        // An alignment value with no matching case leaves all three alignment rows deselected.
        switch (this.textView.getTextAlign()) {
            case LEFT:
                this.alignLeftLayout.setSelected(true);
                break;
            case CENTER:
                this.alignCenterLayout.setSelected(true);
                break;
            case RIGHT:
                this.alignRightLayout.setSelected(true);
        }

        this.toggleLayout.setSelected(this.textView.getTextDrawer().isShadowOn());
        // Each of the six shadow aligns maps to its own row. Any other value leaves every
        // direction row off.
        switch (this.textView.getTextDrawer().getShadowAlign()) {
            case LEFT_BOTTOM:
                this.leftBottomLayout.setSelected(true);
                break;
            case RIGHT_BOTTOM:
                this.rightBottomLayout.setSelected(true);
                break;
            case TOP:
                this.topLayout.setSelected(true);
                break;
            case BOTTOM:
                this.bottomLayout.setSelected(true);
                break;
            case RIGHT_TOP:
                this.rightTopLayout.setSelected(true);
                break;
            case LEFT_TOP:
                this.leftTopLayout.setSelected(true);
        }

        // the seek bar shows transparency, so it runs opposite to the alpha value
        this.alphaSeekBar.setProgress(255 - this.fixedView.getTextAlpha());
        if (this.textView != null && this.textView.getTextDrawer() != null) {
            int shadowColorIndex = this.textView.getTextDrawer().getShadowColorIndex();
            // A negative index leaves the gallery where it already points.
            if (shadowColorIndex >= 0) {
                this.colorGallery.setPointTo(shadowColorIndex);
            }
        }

    }

    /**
     * Returns the view set by setFixedView, which the shadow color listener writes to.
     */
    public PCP_TextFixedView getFixedView() {
        return this.fixedView;
    }

    /**
     * Returns the view set by setTextFixedView, which refresh reads alignment and shadow state
     * from.
     */
    public PCP_TextFixedView getTextFixedView() {
        return this.textView;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Converting to whole dp and back keeps the gallery height and item sizes on one rounded
        // dp value.
        int galleryDp = DisplayUtil.pxToDp(this.context, this.context.getResources().getDimension(R.dimen.bf));
        int galleryHeight = DisplayUtil.dpToPx(this.context, galleryDp);
        LinearLayout.LayoutParams params;
        // These are LinearLayout params with a weight of 48, so the gallery's parent in the
        // inflated layout must be a LinearLayout.
        params = new LinearLayout.LayoutParams(w, galleryHeight, 48.0F);
        this.colorGallery.setLayoutParams(params);
        // Integer division: a 52 dp gallery gives items 10 wide and 40 tall.
        this.colorGallery.setGalleryItemSize(galleryDp / 5, galleryDp / 5 * 4, 0, true);
        // first layout: select the default shadow color
        if (oldw == 0 && oldh == 0) {
            this.colorGallery.setPointTo(29);
        }

    }

    /**
     * Replaces the gallery listener on every call, so shadow color picks reach only the latest
     * fixed view.
     */
    public void setFixedView(PCP_TextFixedView fixedView) {
        this.fixedView = fixedView;
        this.colorGallery.setListener(new ShadowColorListener(fixedView));
    }

    /**
     * Only stores the reference. Call refresh afterwards for the controls to show this view's
     * state.
     */
    public void setTextFixedView(PCP_TextFixedView textView) {
        this.textView = textView;
    }
}
