/*
 * Full-screen text editor that inflates one layout and binds a PCP_TextFixedView that every panel
 * edits. Tab listeners, which receive this view, switch between the keyboard, typeface,
 * bubble-style and basic (color, shadow, stroke) panels. showTextEditor loads a BMTextDrawer into
 * the fixed view, opens the soft keyboard and syncs all panels to the drawer. detachTextDrawer and
 * flushInstaTextView push results to the BMInstaTextView supplied by setInstaTextView.
 * setVisibility loads tab images on VISIBLE and frees them on INVISIBLE.
 */
package prinetro.photogrid.photocollage.view.widget.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.instatextview.edit.BasicTabClick;
import prinetro.photogrid.photocollage.insta.instatextview.edit.FontGridAdapter;
import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.instatextview.edit.StyleAdapter;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BMInstaTextView;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BM_BasicColorView;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BM_BasicShadowView;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BM_BasicStokeView;
import prinetro.photogrid.photocollage.insta.instatextview.utils.BMSelectorImageView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;
import prinetro.photogrid.photocollage.insta.lib.text.edit.SizeChangedRunnable;
import prinetro.photogrid.photocollage.insta.lib.text.edit.SizeSeekBarListener;

public class BMEditTextView extends FrameLayout {
	/** editor root view **/
	View rootView;
	FrameLayout containerFrame;
	FrameLayout bottomContainer;
	FrameLayout gridContainer;
	LinearLayout basicTabLayout;
	/** tab layouts **/
	private LinearLayout keyTabLayout, typefaceTabLayout, bubbleTabLayout,
			colorTabLayout;
	/** style list view **/
	ListView styleList;
	PCP_TextFixedView fixedTextView;
	/** tab buttons **/
	BMSelectorImageView keyButton, typefaceButton, bubbleButton, basicButton;
	private BMSelectorImageView doneButton;

	/** handler for posted UI work **/
	private Handler handler = new Handler();
	RelativeLayout sizePanel;
	InputMethodManager inputMethodManager;
	/**
	 * Set false by hideEditors and true by showTextEditor once the keyboard has been requested.
	 */
	boolean editing = true;
	/** first measured view height **/
	int measuredHeight = 0;
	private StyleAdapter styleAdapter;
	private BMSelectorImageView shadowButton;
	private BMSelectorImageView colorButton;
	private BMSelectorImageView strokeButton;
	private SeekBar sizeSeekBar;
	BM_BasicShadowView shadowView;
	BM_BasicColorView colorView;
	BM_BasicStokeView strokeView;
	private BMInstaTextView instaTextView;
	private boolean inEditMode = false;

	public BMEditTextView(Context context) {
		super(context);
		initViews();
	}

	public BMEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public BMEditTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void postViewSelected(final View view) {
		this.handler.post(new ViewPostRunnable(this,view));
	}

	/**
	 * The color tab and color panel start selected and visible. Each of the three tab layouts gets
	 * its own BasicTabClick over the same tabs and panels. Every panel is bound to fixedTextView,
	 * so initViews must find that view before calling this.
	 */
	private void initBasicPanel() {
		gridContainer = (FrameLayout) rootView.findViewById(R.id.a0_);
		LinearLayout tA = (LinearLayout) rootView.findViewById(R.id.b_);
		LinearLayout tB = (LinearLayout) rootView.findViewById(R.id.b8);
		LinearLayout tC = (LinearLayout) rootView.findViewById(R.id.bb);
		this.shadowView = (BM_BasicShadowView) rootView.findViewById(R.id.ba);
		this.colorView = (BM_BasicColorView) rootView.findViewById(R.id.b9);
		this.strokeView = (BM_BasicStokeView) rootView.findViewById(R.id.bc);
		this.shadowView.setTextFixedView(this.fixedTextView);
		this.shadowButton = (BMSelectorImageView) rootView.findViewById(R.id.m8);
		this.colorButton = (BMSelectorImageView) rootView.findViewById(R.id.m7);
		this.strokeButton = (BMSelectorImageView) rootView.findViewById(R.id.m9);
		tB.setSelected(true);
		this.colorView.setVisibility(View.VISIBLE);
		tA.setOnClickListener(new BasicTabClick(tB, tC, tA, colorView, strokeView, shadowView));
		tB.setOnClickListener(new BasicTabClick(tB, tC, tA, colorView, strokeView, shadowView));
		tC.setOnClickListener(new BasicTabClick(tB, tC, tA, colorView, strokeView, shadowView));
		this.shadowView.setFixedView(this.fixedTextView);
		// This creates the color grid adapter that colorView.refreshSelection needs later.
		this.colorView.setColorListener(this.fixedTextView);
		this.strokeView.setFixedView(this.fixedTextView);
	}

	/**
	 * Precondition: fixedTextView already holds a drawer, because getTextDrawer is dereferenced;
	 * showTextEditor sets one before calling this.
	 */
	private void refreshStylePanels() {
		this.styleAdapter.setSelectedStyle(this.fixedTextView.getTextDrawer().getBubbleStyle());
		// The seek bar shows the inverse of the background alpha. Alpha 255 gives progress 0, and
		// alpha 55 gives 200.
		this.sizeSeekBar.setProgress(255 - this.fixedTextView.getBgAlpha());
		this.shadowView.updateSelections();
		this.colorView.refreshSelection();
		this.strokeView.updateSelections();
	}
    
	private void initStyleList() {
		this.styleAdapter = new StyleAdapter(getContext());
		this.styleAdapter.setTextFixedView(this.fixedTextView);
		this.styleList.setAdapter(this.styleAdapter);
	}
    
	/**
	 * Every child, fixedTextView above all, is found before initStyleList, initBasicPanel and
	 * initGrid bind to it. The root view joins this frame only at the end.
	 */
	private void initViews() {
		this.rootView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cr,null);
		this.containerFrame = (FrameLayout) rootView.findViewById(R.id.ff);
		this.bottomContainer = (FrameLayout) rootView.findViewById(R.id.q9);
		this.keyTabLayout = (LinearLayout) rootView.findViewById(R.id.c_);
		this.typefaceTabLayout = (LinearLayout) rootView.findViewById(R.id.cd);
		this.bubbleTabLayout = (LinearLayout) rootView.findViewById(R.id.c0);
		this.basicTabLayout = (LinearLayout) rootView.findViewById(R.id.by);
		this.colorTabLayout = (LinearLayout) rootView.findViewById(R.id.c9);
		this.styleList = (ListView) rootView.findViewById(R.id.hy);
		this.fixedTextView = (PCP_TextFixedView) rootView.findViewById(R.id.fc);
		this.keyButton = (BMSelectorImageView) rootView.findViewById(R.id.jw);
		this.keyButton.setImgPath("text/text_ui/pcp_insta_text_key.png");
		this.keyButton.setImgPressedPath("text/text_ui/pcp_insta_text_key1.png");
		this.keyButton.loadImage();
		this.typefaceButton = (BMSelectorImageView) rootView.findViewById(R.id.jz);
		this.typefaceButton.setImgPath("text/text_ui/pcp_insta_text_typeface.png");
		this.typefaceButton.setImgPressedPath("text/text_ui/pcp_insta_text_typeface1.png");
		this.typefaceButton.loadImage();
		this.bubbleButton = (BMSelectorImageView) rootView.findViewById(R.id.jt);
		this.bubbleButton.setImgPath("text/text_ui/pcp_insta_text_bubble.png");
		this.bubbleButton.setImgPressedPath("text/text_ui/pcp_insta_text_bubble1.png");
		this.bubbleButton.loadImage();
		this.basicButton = (BMSelectorImageView) rootView.findViewById(R.id.jr);
		this.basicButton.setImgPath("text/text_ui/pcp_insta_text_basic.png");
		this.basicButton.setImgPressedPath("text/text_ui/pcp_insta_text_basic1.png");
		this.basicButton.loadImage();
		this.doneButton = (BMSelectorImageView) rootView.findViewById(R.id.jv);
		this.doneButton.setImgPath("text/text_ui/pcp_insta_text_done.png");
		this.doneButton.loadImage();
		this.doneButton.setTouchFlag(false);
		// The keyboard manager is taken from the fixed view's context, and that view is the one
		// the keyboard is shown for and hidden from.
		this.inputMethodManager = (InputMethodManager) fixedTextView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		this.keyTabLayout.setOnClickListener(new EditTabClickListener(this));
		this.typefaceTabLayout.setOnClickListener(new FontTabClickListener(this));
		this.colorTabLayout.setOnClickListener(new DoneTabClickListener(this));
		this.basicTabLayout.setOnClickListener(new BasicTabClickListener(this));
		this.bubbleTabLayout.setOnClickListener(new BubbleTabClickListener(this));
		// The content frame is sized to the full screen width and height.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(getContext()), DisplayUtil.getScreenHeight(getContext()));
		this.containerFrame.setLayoutParams(params);
		initStyleList();
		initBasicPanel();
		initGrid();
		addView(this.rootView);
	}

	/**
	 * The size seek bar and the font grid both act on fixedTextView, and the font adapter also
	 * handles clicks on its own grid.
	 */
	private void initGrid() {
		this.sizePanel = (RelativeLayout) rootView.findViewById(R.id.bm);
		GridView grid = (GridView) rootView.findViewById(R.id.bn);
		this.sizeSeekBar = (SeekBar) rootView.findViewById(R.id.wf);
		this.sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(fixedTextView));
		FontGridAdapter adapter = new FontGridAdapter(getContext(),fixedTextView);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(adapter);
	}

	/**
	 * Resets the editor so no panel is open. It hides the style list, basic grid container and
	 * size panel, deselects all five tab buttons and closes the keyboard for the fixed view's
	 * window.
	 */
	final void hideEditors() {
		this.styleList.setVisibility(View.GONE);
		this.gridContainer.setVisibility(View.GONE);
		this.sizePanel.setVisibility(View.GONE);
		this.keyButton.setSelected(false);
		this.typefaceButton.setSelected(false);
		this.bubbleButton.setSelected(false);
		this.basicButton.setSelected(false);
		this.doneButton.setSelected(false);
		inputMethodManager.hideSoftInputFromWindow(this.fixedTextView.getWindowToken(), 0);
		this.editing = false;
	}
	
	/**
	 * Does nothing until setInstaTextView has linked a view. Otherwise it redraws that view and
	 * then signals that editing completed.
	 */
	public void flushInstaTextView() {
		if (this.instaTextView != null) {
			this.instaTextView.refreshView();
			this.instaTextView.onEditCompleted();
		}
	}
    
	/**
	 * Frees a button's bitmap. The drawable must be a BitmapDrawable or null, since it is cast
	 * directly. The callback is cleared, the bitmap is recycled only if not already recycled, and
	 * the image is emptied so the view never draws a recycled bitmap. A collection is requested
	 * whenever the view is non-null.
	 */
	public void recycleImage(ImageView imageView) {
		if (imageView != null) {
			BitmapDrawable bmd = (BitmapDrawable) imageView.getDrawable();
			if (bmd != null) {
				imageView.setBackgroundResource(0);
				bmd.setCallback(null);
				Bitmap bmp = bmd.getBitmap();
				if ((bmp != null) && (!bmp.isRecycled())) {
					bmp.recycle();
				}
				imageView.setImageBitmap(null);
			}
			System.gc();
		}
	}

	/**
	 * A null drawer is ignored. Otherwise hideEditors runs first to clear every panel, button and
	 * the keyboard. Only then are the keyboard shown, editing set and the key button selected, so
	 * the editor ends in keyboard mode with panels synced to the new drawer.
	 */
	public void showTextEditor(BMTextDrawer drawer) {
		if (drawer != null) {
			this.fixedTextView.setTextDrawer(drawer);
			this.fixedTextView.setFocusable(true);
			this.fixedTextView.setFocusableInTouchMode(true);
			this.fixedTextView.requestFocus();
			hideEditors();
			this.inputMethodManager.showSoftInput(fixedTextView, 0);
			this.editing = true;
			this.keyButton.setSelected(true);
			refreshStylePanels();
			if (!fixedTextView.isShowCaret()) {
				this.fixedTextView.setShowCaretFlag(true);
			}
			invalidate();
		}
	}

	/**
	 * Reloads the shadow, color and stroke icons that recycleImage frees when the editor is
	 * hidden. The normal and pressed paths are the same, so pressing shows no change. Nothing
	 * happens unless all three buttons were found.
	 */
	public void setupBasicButtons() {
		if ((shadowButton != null) && (colorButton != null)
				&& (strokeButton != null)) {
			this.shadowButton.setImgPath("text/text_ui/pcp_text_basic_shadow.png");
			this.shadowButton.setImgPressedPath("text/text_ui/pcp_text_basic_shadow.png");
			this.shadowButton.loadImage();
			this.colorButton.setImgPath("text/text_ui/pcp_text_basic_color.png");
			this.colorButton.setImgPressedPath("text/text_ui/pcp_text_basic_color.png");
			this.colorButton.loadImage();
			this.strokeButton.setImgPath("text/text_ui/pcp_text_basic_stoke.png");
			this.strokeButton.setImgPressedPath("text/text_ui/pcp_text_basic_stoke.png");
			this.strokeButton.loadImage();
		}
	}

	/**
	 * Empties the fixed view, hands the drawer to the linked BMInstaTextView and redraws it.
	 * setInstaTextView must have been called before this.
	 */
	public void detachTextDrawer(BMTextDrawer drawer) {
		this.fixedTextView.setTextDrawer(null);
		this.instaTextView.applyTextDrawer(drawer);
		if (this.instaTextView != null) {
			this.instaTextView.refreshView();
		}
	}

	public BMInstaTextView getInstaTextView() {
		return instaTextView;
	}

	/**
	 * measuredHeight keeps the first height seen, and each change posts a SizeChangedRunnable with
	 * that first height and the new one: a first height of 1800 followed by 1000 passes 1800 and
	 * 1000. Posting runs it later on the handler's thread, not inside this callback.
	 */
	protected void onSizeChanged(int w, int h, int oldW, int oldH) {
		if (this.measuredHeight == 0) {
			this.measuredHeight = h;
		}
		this.handler.post(new SizeChangedRunnable(fixedTextView, containerFrame, bottomContainer, measuredHeight, h));
	}

	/**
	 * Always returns true, so touches are consumed here and do not reach views behind the editor.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		return true;
	}

	public void setInstaTextView(BMInstaTextView instaTextView) {
		this.instaTextView = instaTextView;
	}

	/**
	 * VISIBLE reloads the basic-tab icons, while INVISIBLE recycles them and releases every tab
	 * image. GONE matches neither branch, so images stay loaded.
	 */
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (visibility == VISIBLE) {
			fixedTextView.onShow();
			setupBasicButtons();
		} else if (visibility == INVISIBLE) {
			fixedTextView.onHide();
			recycleImage(shadowButton);
			recycleImage(colorButton);
			recycleImage(strokeButton);

			keyButton.releaseImage();
			typefaceButton.releaseImage();
			bubbleButton.releaseImage();
			basicButton.releaseImage();
			doneButton.releaseImage();
		}
	}
}
