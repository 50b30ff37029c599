/*
 * Builds the shadow panel of the text editor from one inflated layout: alignment buttons, six
 * directional shadow buttons, a no-shadow button, a color gallery and a seek bar. initView fills
 * the button fields through alignPanelPlaceholderInit before attaching listeners, so that call
 * must stay ahead of the wiring. Every button and seek bar listener is built with this view, not
 * with the text view. The editor fills both setters with the same PCP_TextFixedView, and gallery
 * color picks go to the view given to setFixedView.
 */
package prinetro.photogrid.photocollage.insta.lib.text.edit;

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
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

public class BMBasicShadowView extends FrameLayout {

	private Context context;


	/**
	 * Held for getFixedView; setFixedView also binds the same view into the gallery's listener.
	 */
	PCP_TextFixedView fixedView;
	/**
	 * Set by setTextFixedView only; unlike fixedView, setting it installs no listener.
	 */
	private PCP_TextFixedView textFixedView;

	BMColorGalleryView colorGalleryView;
	protected boolean selectionLocked;
	LinearLayout alignLeftButton;
	LinearLayout alignCenterButton;
	LinearLayout alignRightButton;
	LinearLayout leftTopShadowButton;
	LinearLayout leftBottomShadowButton;
	LinearLayout topShadowButton;
	LinearLayout rightTopShadowButton;
	LinearLayout rightBottomShadowButton;
	LinearLayout bottomShadowButton;
	LinearLayout noShadowButton;

	private BMSelectorImageView alignLeftIcon;

	private BMSelectorImageView alignCenterIcon;

	private BMSelectorImageView alignRightIcon;

	private BMSelectorImageView leftTopShadowIcon;

	private BMSelectorImageView leftBottomShadowIcon;

	private BMSelectorImageView topShadowIcon;

	private BMSelectorImageView rightTopShadowIcon;

	private BMSelectorImageView rightBottomShadowIcon;

	private BMSelectorImageView bottomShadowIcon;
	private SeekBar shadowSeekBar;

	public BMBasicShadowView(Context paramContext) {
		super(paramContext);
		initView(paramContext);
	}

	public BMBasicShadowView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);

		initView(paramContext);
	}

	public BMBasicShadowView(Context paramContext, AttributeSet paramAttributeSet,
							 int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
		initView(paramContext);
	}

	/**
	 * Deselects the six directional shadow buttons. The alignment buttons and the no-shadow button
	 * keep their selected state.
	 */
	final void clearSelection() {
		leftTopShadowButton.setSelected(false);
		leftBottomShadowButton.setSelected(false);
		rightTopShadowButton.setSelected(false);
		rightBottomShadowButton.setSelected(false);
		topShadowButton.setSelected(false);
		bottomShadowButton.setSelected(false);
	}

	private void initView(Context context) {
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent the root's layout_ attributes are dropped, and addView then applies
		// this frame's default params.
		View view = inflater.inflate(R.layout.ce, null);
		addView(view);
		// Must run before the listener wiring below, since it assigns every button field that is
		// then dereferenced.
		alignPanelPlaceholderInit(view);
		colorGalleryView = (BMColorGalleryView) view.findViewById(R.id.zn);
		colorGalleryView.setFocusable(true);

		float width = context.getResources().getDimension(R.dimen.bf);
		int screenWidth = DisplayUtil.px2dip(context, width);

		// Same sizing as the color view: a converted value of 360 gives items of 72 and a second
		// size of 288.
		this.colorGalleryView.setGalleryItemSize(screenWidth / 5,
				screenWidth / 5 * 4, 0, true);

		colorGalleryView.setPointTo(29);

		this.shadowSeekBar = ((SeekBar) view.findViewById(R.id.w2));

		// Left alignment starts selected; none of the shadow buttons starts selected.
		alignLeftButton.setSelected(true);
		alignLeftButton.setOnClickListener(new AlignLeftClickListener(this));
		alignCenterButton.setOnClickListener(new AlignCenterClickListener(this));
		alignRightButton.setOnClickListener(new AlignRightClickListener(this));
		topShadowButton.setOnClickListener(new TopShadowClickListener(this));
		rightTopShadowButton.setOnClickListener(new RightTopShadowClickListener(this));
		rightBottomShadowButton
				.setOnClickListener(new RightBottomShadowClickListener(this));
		leftTopShadowButton.setOnClickListener(new LeftTopShadowClickListener(this));
		leftBottomShadowButton
				.setOnClickListener(new LeftBottomShadowClickListener(this));
		bottomShadowButton.setOnClickListener(new BottomShadowClickListener(this));
		// The no-shadow button gets a listener but no icon, because alignPanelPlaceholderInit only
		// looks up its container.
		noShadowButton
				.setOnClickListener(new NoShadowClickListener(this));

		// The seek bar listener also receives this view. At this point both text view fields are
		// still null, since only the setters fill them, after construction.
		this.shadowSeekBar
				.setOnSeekBarChangeListener(new ShadowSeekBarListener(this));
	}

	/**
	 * Looks up each button and its icon, gives each icon a normal and a pressed asset path, and
	 * then loads it. All nine icons follow this three-step pattern, so a new button needs all
	 * three calls.
	 */
	private void alignPanelPlaceholderInit(View view) {
		alignLeftButton = (LinearLayout) view.findViewById(R.id.x1);
		alignLeftIcon = (BMSelectorImageView) view.findViewById(R.id.x2);
		this.alignLeftIcon.setImgPath("text/text_ui/pcp_zuoduiqi.png");
		this.alignLeftIcon
				.setImgPressedPath("text/text_ui/pcp_zuoduiqi1.png");
		this.alignLeftIcon.loadImage();

		alignCenterButton = (LinearLayout) view.findViewById(R.id.wz);
		alignCenterIcon = (BMSelectorImageView) view.findViewById(R.id.x0);
		this.alignCenterIcon.setImgPath("text/text_ui/pcp_juzhong.png");
		this.alignCenterIcon
				.setImgPressedPath("text/text_ui/pcp_juzhong1.png");
		this.alignCenterIcon.loadImage();

		alignRightButton = (LinearLayout) view.findViewById(R.id.x3);
		alignRightIcon = (BMSelectorImageView) view.findViewById(R.id.x4);
		this.alignRightIcon.setImgPath("text/text_ui/pcp_youduiqi.png");
		this.alignRightIcon
				.setImgPressedPath("text/text_ui/pcp_youduiqi1.png");
		this.alignRightIcon.loadImage();

		leftTopShadowButton = (LinearLayout) view.findViewById(R.id.d6);
		leftTopShadowIcon = (BMSelectorImageView) view.findViewById(R.id.d7);
		this.leftTopShadowIcon
				.setImgPath("text/text_ui/pcp_left_top_shadow.png");
		this.leftTopShadowIcon
				.setImgPressedPath("text/text_ui/pcp_left_top_shadow1.png");
		this.leftTopShadowIcon.loadImage();

		leftBottomShadowButton = (LinearLayout) view.findViewById(R.id.d4);
		leftBottomShadowIcon = (BMSelectorImageView) view.findViewById(R.id.d5);
		this.leftBottomShadowIcon
				.setImgPath("text/text_ui/pcp_left_bottom_shadow.png");
		this.leftBottomShadowIcon
				.setImgPressedPath("text/text_ui/pcp_left_bottom_shadow1.png");
		this.leftBottomShadowIcon.loadImage();

		topShadowButton = (LinearLayout) view.findViewById(R.id.db);
		topShadowIcon = (BMSelectorImageView) view.findViewById(R.id.dc);
		this.topShadowIcon.setImgPath("text/text_ui/pcp_top_shadow.png");
		this.topShadowIcon
				.setImgPressedPath("text/text_ui/pcp_top_shadow1.png");
		this.topShadowIcon.loadImage();

		rightTopShadowButton = (LinearLayout) view.findViewById(R.id.d_);
		rightTopShadowIcon = (BMSelectorImageView) view.findViewById(R.id.da);
		this.rightTopShadowIcon
				.setImgPath("text/text_ui/pcp_right_top_shadow.png");
		this.rightTopShadowIcon
				.setImgPressedPath("text/text_ui/pcp_right_top_shadow1.png");
		this.rightTopShadowIcon.loadImage();

		rightBottomShadowButton = (LinearLayout) view.findViewById(R.id.d8);
		rightBottomShadowIcon = (BMSelectorImageView) view
				.findViewById(R.id.d9);
		this.rightBottomShadowIcon
				.setImgPath("text/text_ui/pcp_right_bottom_shadow.png");
		this.rightBottomShadowIcon
				.setImgPressedPath("text/text_ui/pcp_right_bottom_shadow1.png");
		this.rightBottomShadowIcon.loadImage();

		bottomShadowButton = (LinearLayout) view.findViewById(R.id.d0);
		bottomShadowIcon = (BMSelectorImageView) view.findViewById(R.id.d1);
		this.bottomShadowIcon.setImgPath("text/text_ui/pcp_bottom_shadow.png");
		this.bottomShadowIcon
				.setImgPressedPath("text/text_ui/pcp_bottom_shadow1.png");
		this.bottomShadowIcon.loadImage();

		noShadowButton = (LinearLayout) view.findViewById(R.id.cz);
	}

	/**
	 * Returns whatever setFixedView last stored, or null before it is called.
	 */
	public PCP_TextFixedView getFixedView() {
		return this.fixedView;
	}

	/**
	 * Returns whatever setTextFixedView last stored, or null before it is called.
	 */
	public PCP_TextFixedView getTextFixedView() {
		return this.textFixedView;
	}

	@Override
	protected void onSizeChanged(int paramInt1, int paramInt2, int paramInt3,
								 int paramInt4) {
		super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);
	}

	public void setFixedView(PCP_TextFixedView textFixedView) {
		this.fixedView = textFixedView;
		// Each call replaces the gallery listener, so later color picks go to the newest view.
		this.colorGalleryView.setListener(new ShadowColorListener(fixedView));
	}

	public void setTextFixedView(PCP_TextFixedView textFixedView) {
		this.textFixedView = textFixedView;
	}
}
