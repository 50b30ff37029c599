/*
 * Runs the text editing screen. It inflates its layout into itself, finds one PCP_TextFixedView
 * and hands it to the list adapter, the color, stroke and shadow panels, the size seek bar and the
 * bubble grid adapter. Tab listeners share one pattern: hideAllPanels hides the list, panel frame
 * and align panel, clears every tab icon, drops the soft keyboard and marks editing inactive, then
 * the tab shows its own panel. setVisibility loads images on VISIBLE and frees them on INVISIBLE.
 * finishEditing and applyTextDrawer report to the EditingChangedListener.
 */
package prinetro.photogrid.photocollage.insta.lib.text.edit;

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
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;
import prinetro.photogrid.photocollage.insta.instatextview.edit.BasicTabClick;
import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BM_BasicStokeView;
import prinetro.photogrid.photocollage.insta.instatextview.utils.BMSelectorImageView;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

/**
 * Text editor built around PCP_TextFixedView. Its tabs switch between the list, panel frame and
 * align panel, and the done tab ends editing.
 */
public class BMEditTextView extends FrameLayout {
	/**
	 * Created on the constructing thread, so that thread needs a Looper. Posts from postShowTab
	 * and onSizeChanged run on a later pass of that thread's loop.
	 */
	private Handler handler = new Handler();
	FrameLayout contentFrame;
	FrameLayout captionFrame;
	PCP_TextFixedView textFixedView;

	private SeekBar sizeSeekBar;

	RelativeLayout alignPanel;
	BMSelectorImageView basicIcon;
	private BMSelectorImageView doneIcon;
	private LinearLayout basicTab;
	private LinearLayout doneTab;

	/**
	 * Starts true and is set false by hideAllPanels; nothing in this class sets it true again.
	 */
	boolean editingActive = true;
	private EditingChangedListener editingListener;
	BMSelectorImageView bubbleIcon;

	private LinearLayout bubbleTab;
	BMSelectorImageView keyIcon;
	private LinearLayout keyTab;
	private TextListAdapter listAdapter;
	ListView listView;

	/**
	 * Fixed by the first nonzero second argument of onSizeChanged, then posted along with each new
	 * value.
	 */
	int lastWidth = 0;

	BMSelectorImageView typefaceIcon;
	private LinearLayout typefaceTab;
	FrameLayout panelFrame;
	private BMSelectorImageView boldIcon;
	private BMSelectorImageView colorIcon;
	private BMSelectorImageView strokeIcon;

	boolean cursorShown = false;

	InputMethodManager inputMethodManager;
	BMBasicShadowView basicShadowView;
	BMBasicColorView basicColorView;

	public BMEditTextView(Context context) {
		super(context);
		initView();
	}

	public BMEditTextView(Context context, AttributeSet paramAttributeSet) {
		super(context, paramAttributeSet);
		initView();
	}

	public BMEditTextView(Context context, AttributeSet paramAttributeSet,
						  int paramInt) {
		super(context, paramAttributeSet, paramInt);
		initView();
	}

	/**
	 * Posting defers the show to a later message, so it runs after the caller's hideAllPanels and
	 * the rest of the click handler have finished.
	 */
	void postShowTab(View paramView) {
		this.handler.post(new ShowPanelRunnable(this, paramView));
	}

	private void bindViews() {
		panelFrame = (FrameLayout) findViewById(R.id.a0_);
		// These are the three basic sub-tabs. All three get a BasicTabClick built from identical
		// arguments, so the only thing that differs between them is the clicked view passed to
		// onClick.
		final LinearLayout localLinearLayout1 = (LinearLayout) findViewById(R.id.b_);
		final LinearLayout localLinearLayout2 = (LinearLayout) findViewById(R.id.b8);
		final LinearLayout localLinearLayout3 = (LinearLayout) findViewById(R.id.bb);
		this.basicShadowView = ((BMBasicShadowView) findViewById(R.id.ba));
		this.basicColorView = ((BMBasicColorView) findViewById(R.id.b9));
		this.basicStokeView = ((BM_BasicStokeView) findViewById(R.id.bc));
		// The shadow panel receives the text view twice, through setTextFixedView here and
		// setFixedView below. Only the second call installs its gallery listener.
		this.basicShadowView.setTextFixedView(this.textFixedView);

		this.boldIcon = ((BMSelectorImageView) findViewById(R.id.m8));
		this.colorIcon = ((BMSelectorImageView) findViewById(R.id.m7));
		this.strokeIcon = ((BMSelectorImageView) findViewById(R.id.m9));

		// The b8 sub-tab and the color panel start active, which makes color the default basic
		// panel.
		localLinearLayout2.setSelected(true);
		this.basicColorView.setVisibility(View.VISIBLE);
		localLinearLayout1.setOnClickListener(new BasicTabClick(
				localLinearLayout2, localLinearLayout3, localLinearLayout1, basicColorView, basicStokeView, basicShadowView));
		localLinearLayout2.setOnClickListener(new BasicTabClick(
				localLinearLayout2, localLinearLayout3, localLinearLayout1, basicColorView, basicStokeView, basicShadowView));
		localLinearLayout3.setOnClickListener(new BasicTabClick(
				localLinearLayout2, localLinearLayout3, localLinearLayout1, basicColorView, basicStokeView, basicShadowView));
		this.basicShadowView.setFixedView(this.textFixedView);
		// This fills the color grid, which stays empty until setColorListener runs.
		this.basicColorView.setColorListener(this.textFixedView);
		this.basicStokeView.setFixedView(this.textFixedView);
	}

	private void setupListView() {
		this.listAdapter = new TextListAdapter(getContext());
		this.listAdapter.setTextFixedView(this.textFixedView);
		this.listView.setAdapter(this.listAdapter);
	}

	private void initView() {
		final Context ctx = getContext();
		final LayoutInflater localLayoutInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching to this frame (true) makes the layout's root a child here, so findViewById
		// below searches it directly.
		localLayoutInflater.inflate(R.layout.cg, this, true);

		contentFrame = (FrameLayout) findViewById(R.id.ff);
		captionFrame = (FrameLayout) findViewById(R.id.q9);
		keyTab = (LinearLayout) findViewById(R.id.c_);
		this.typefaceTab = ((LinearLayout) findViewById(R.id.cd));
		this.bubbleTab = ((LinearLayout) findViewById(R.id.c0));
		this.basicTab = ((LinearLayout) findViewById(R.id.by));
		this.doneTab = ((LinearLayout) findViewById(R.id.c9));
		this.listView = ((ListView) findViewById(R.id.hy));

		// Must be found before setupListView, bindViews and setupGridView, which all pass this
		// field on; a later lookup would hand them null.
		textFixedView = ((PCP_TextFixedView) findViewById(R.id.fc));

		keyIcon = ((BMSelectorImageView) findViewById(R.id.jw));
		keyIcon.setImgPath("text/text_ui/pcp_insta_text_key.png");
		keyIcon.setImgPressedPath("text/text_ui/pcp_insta_text_key1.png");
		keyIcon.loadImage();

		typefaceIcon = ((BMSelectorImageView) findViewById(R.id.jz));
		typefaceIcon.setImgPath("text/text_ui/pcp_insta_text_typeface.png");
		typefaceIcon.setImgPressedPath("text/text_ui/pcp_insta_text_typeface1.png");
		typefaceIcon.loadImage();

		bubbleIcon = ((BMSelectorImageView) findViewById(R.id.jt));
		bubbleIcon.setImgPath("text/text_ui/pcp_insta_text_bubble.png");
		bubbleIcon.setImgPressedPath("text/text_ui/pcp_insta_text_bubble1.png");
		bubbleIcon.loadImage();

		basicIcon = ((BMSelectorImageView) findViewById(R.id.jr));
		basicIcon.setImgPath("text/text_ui/pcp_insta_text_basic.png");
		basicIcon.setImgPressedPath("text/text_ui/pcp_insta_text_basic1.png");
		basicIcon.loadImage();

		// Unlike the other tab icons, the done icon has no pressed path, and its touch flag is
		// turned off.
		doneIcon = ((BMSelectorImageView) findViewById(R.id.jv));
		doneIcon.setImgPath("text/text_ui/pcp_insta_text_done.png");
		doneIcon.loadImage();
		doneIcon.setTouchFlag(false);


		// "input_method" is the value of Context.INPUT_METHOD_SERVICE.
		inputMethodManager = (InputMethodManager) textFixedView.getContext()
				.getSystemService("input_method");
		this.keyTab.setOnClickListener(new KeyTabClickListener(this));


		this.typefaceTab.setOnClickListener(new TypefaceTabClickListener(this));
		this.doneTab.setOnClickListener(new DoneTabClickListener(this));

		this.basicTab.setOnClickListener(new ShowTabClickListener(this));
		this.bubbleTab.setOnClickListener(new ToggleVisibleClickListener(this));

		// The content frame is sized to the full screen width and height as returned by
		// DisplayUtil.
		LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
				DisplayUtil.getScreenWidth(getContext()),
				DisplayUtil.getScreenHeight(getContext()));
		contentFrame.setLayoutParams(localLayoutParams);

		// setupGridView must run before any tab click, since hideAllPanels dereferences
		// alignPanel, which only setupGridView assigns.
		setupListView();
		bindViews();

		setupGridView();
	}

	private void setupGridView() {
		alignPanel = (RelativeLayout) findViewById(R.id.bm);
		GridView localGridView = (GridView) findViewById(R.id.bn);
		this.sizeSeekBar = ((SeekBar) findViewById(R.id.wf));
		this.sizeSeekBar
				.setOnSeekBarChangeListener(new SizeSeekBarListener(textFixedView));
		// The same adapter is also the grid's item click listener, and both are bound to the text
		// view.
		final BubbleGridAdapter localB = new BubbleGridAdapter(getContext(), textFixedView);
		localGridView.setAdapter(localB);
		localGridView.setOnItemClickListener(localB);
	}


	/**
	 * Icon selection is cleared here, so a tab listener must select its own icon after calling
	 * this, not before.
	 */
	final void hideAllPanels() {
		listView.setVisibility(View.GONE);
		panelFrame.setVisibility(View.GONE);
		alignPanel.setVisibility(View.GONE);

		keyIcon.setSelected(false);
		typefaceIcon.setSelected(false);
		bubbleIcon.setSelected(false);
		basicIcon.setSelected(false);
		doneIcon.setSelected(false);

		inputMethodManager.hideSoftInputFromWindow(textFixedView.getWindowToken(), 0);
		editingActive = false;
	}

	/**
	 * Hides every panel first, then notifies the listener if one is set; with no listener it only
	 * hides.
	 */
	public void finishEditing() {
		hideAllPanels();
		if (this.editingListener != null)
			this.editingListener.onEditingEnded();
	}

	/**
	 * Expects a BitmapDrawable, so any other drawable type fails at the cast. When a drawable is
	 * present, it is detached, its bitmap is recycled unless already recycled, and the view is
	 * cleared so it never draws a recycled bitmap. System.gc runs for any non-null view, even one
	 * with no drawable.
	 */
	public void recycleImage(ImageView imageView) {
		if (imageView != null) {
			BitmapDrawable localBitmapDrawable = (BitmapDrawable) imageView
					.getDrawable();
			if (localBitmapDrawable != null) {
				imageView.setBackgroundResource(0);
				localBitmapDrawable.setCallback(null);
				Bitmap localBitmap = localBitmapDrawable.getBitmap();
				if ((localBitmap != null) && (!localBitmap.isRecycled()))
					localBitmap.recycle();
				imageView.setImageBitmap(null);
			}
			System.gc();
		}
	}

	/**
	 * Sets the text view's drawer to null and passes the given drawer only to the listener, if
	 * any.
	 */
	public void applyTextDrawer(BMTextDrawer textDrawer) {
		this.textFixedView.setTextDrawer(null);
		if (this.editingListener != null)
			this.editingListener.onDrawerChanged(textDrawer);
	}

	/**
	 * Runs only when all three basic icons were found, and reloads the images that
	 * setVisibility(INVISIBLE) recycled. Normal and pressed paths are the same, so these icons do
	 * not change when pressed.
	 */
	public void resetSelectors() {
		if ((this.boldIcon != null) && (this.colorIcon != null)
				&& (this.strokeIcon != null)) {

			this.boldIcon.setImgPath("text/text_ui/pcp_text_basic_shadow.png");
			this.boldIcon.setImgPressedPath("text/text_ui/pcp_text_basic_shadow.png");
			this.boldIcon.loadImage();

			this.colorIcon.setImgPath("text/text_ui/pcp_text_basic_color.png");
			this.colorIcon.setImgPressedPath("text/text_ui/pcp_text_basic_color.png");
			this.colorIcon.loadImage();

			this.strokeIcon.setImgPath("text/text_ui/pcp_text_basic_stoke.png");
			this.strokeIcon.setImgPressedPath("text/text_ui/pcp_text_basic_stoke.png");
			this.strokeIcon.loadImage();
		}
	}

	@Override
	protected void onSizeChanged(final int paramInt1, final int paramInt2,
								 int paramInt3, int paramInt4) {
		// Only the first call with a nonzero second argument fills lastWidth. A first call with
		// 1200 posts 1200 and 1200; a later call with 700 posts 1200 and 700.
		if (this.lastWidth == 0)
			this.lastWidth = paramInt2;
		this.handler.post(new SizeChangedRunnable(textFixedView, contentFrame, captionFrame, lastWidth, paramInt2));
	}

	// Consumes every touch so it does not reach the views below.
	@Override
	public boolean onTouchEvent(MotionEvent paramMotionEvent) {
		// super still runs, so the frame's own touch handling happens before the event is
		// consumed.
		super.onTouchEvent(paramMotionEvent);
		return true;
	}

	public void setEditingChangedListener(
			EditingChangedListener editingListener) {
		this.editingListener = editingListener;
	}

	@Override
	public void setVisibility(int paramInt) {
		super.setVisibility(paramInt);
		// GONE matches neither branch, so it neither reloads nor frees any image.
		if (paramInt == View.VISIBLE) {
			this.textFixedView.onShow();
			// Reloads the three basic icons recycled on an earlier hide.
			resetSelectors();
		} else if (paramInt == View.INVISIBLE) {
			this.textFixedView.onHide();
			// Called after onHide, so the basic-tab bitmaps are recycled only once the text view
			// has been told it is hidden.
			recycleImage(boldIcon);
			recycleImage(colorIcon);
			recycleImage(strokeIcon);

			// The five tab icons free their images through their own releaseImage rather than
			// through recycleImage.
			keyIcon.releaseImage();
			typefaceIcon.releaseImage();
			bubbleIcon.releaseImage();
			basicIcon.releaseImage();
			doneIcon.releaseImage();

		}
	}

	/**
	 * onEditingEnded fires from finishEditing after the panels are hidden; onDrawerChanged fires
	 * from applyTextDrawer with the drawer it was given.
	 */
	public static abstract interface EditingChangedListener {
		public abstract void onEditingEnded();

		public abstract void onDrawerChanged(BMTextDrawer textDrawer);
	}

	/**
	 * Declared here but assigned in bindViews from R.id.bc, before its setFixedView call.
	 */
	BM_BasicStokeView basicStokeView;
}
