/*
 * Variant of the text-edit overlay with a toolbar tab, a color tab and a color gallery instead of
 * per-feature toolbar buttons. It keeps the same style list, font grid, and shadow, color and
 * stroke panels bound to a shared PCP_TextFixedView, and onSizeChanged still moves that view
 * between two frames. setTextDrawer starts an edit: it installs the drawer, focuses the view,
 * opens the keyboard and syncs every control to the drawer's state. clearTextDrawer hands a drawer
 * back to the insta text view.
 */
package prinetro.photogrid.photocollage.insta.instatextview.edit;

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
import prinetro.photogrid.photocollage.action.ActionReceiver;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BMInstaTextView;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BM_BasicColorView;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BM_BasicShadowView;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BM_BasicStokeView;
import prinetro.photogrid.photocollage.insta.instatextview.utils.BMSelectorImageView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;
import prinetro.photogrid.photocollage.insta.lib.text.edit.SizeSeekBarListener;
import prinetro.photogrid.photocollage.insta.lib.widget.colorgallery.BMColorGalleryView;

public class PCPEditTextView2 extends FrameLayout implements ActionReceiver {
	View rootView;
	
	RelativeLayout toolbarTab;
	private RelativeLayout colorTab;
	
	FrameLayout mainFrame;
	
	ListView styleList;
	PCP_TextFixedView textFixedView;
	InputMethodManager inputMethodManager;
	
	private BMInstaTextView instaTextView;

	FrameLayout secondFrame;
	FrameLayout panelFrame;
	
	private SeekBar seekBar;
	
	RelativeLayout fontPanel;

	BMSelectorImageView typefaceButton;
	private BMSelectorImageView doneButton;
	private BMSelectorImageView shadowButton, colorButton, strokeButton;
	
	/**
	 * Starts true; hideEditor clears it and setTextDrawer sets it again.
	 */
	boolean editing = true;
	
	BM_BasicShadowView shadowView;
	BM_BasicColorView colorView;
	BM_BasicStokeView strokeView;
	
	private StyleAdapter adapter;
	
	int initialHeight = 0;
	private Handler handler = new Handler();
	boolean pending = false;
	boolean ready = false;
	
	private BMColorGalleryView galleryView;

	public PCPEditTextView2(Context context) {
		super(context);
		initView();
	}

	public PCPEditTextView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public PCPEditTextView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initStyleViews() {
		panelFrame = (FrameLayout) rootView.findViewById(R.id.a0_);
		LinearLayout shadowTab = (LinearLayout) rootView.findViewById(R.id.b_);
		LinearLayout colorTab = (LinearLayout) rootView.findViewById(R.id.b8);
		LinearLayout strokeTab = (LinearLayout) rootView.findViewById(R.id.bb);
		shadowView = (BM_BasicShadowView) rootView.findViewById(R.id.ba);
		colorView = (BM_BasicColorView) rootView.findViewById(R.id.b9);
		strokeView = (BM_BasicStokeView) rootView.findViewById(R.id.bc);
		shadowView.setTextFixedView(textFixedView);
		
		shadowButton = (BMSelectorImageView) rootView.findViewById(R.id.m8);
		colorButton = (BMSelectorImageView) rootView.findViewById(R.id.m7);
		strokeButton = (BMSelectorImageView) rootView.findViewById(R.id.m9);
		
		//select color tab
		colorTab.setSelected(true);
		colorView.setVisibility(VISIBLE);
		
		shadowTab.setOnClickListener(new BasicTabClick(colorTab, strokeTab, shadowTab, colorView, strokeView, shadowView));
		
		colorTab.setOnClickListener(new BasicTabClick(colorTab, strokeTab, shadowTab, colorView, strokeView, shadowView));
		
		strokeTab.setOnClickListener(new BasicTabClick(colorTab, strokeTab, shadowTab, colorView, strokeView, shadowView));
		
		shadowView.setFixedView(textFixedView);
		colorView.setColorListener(textFixedView);
		strokeView.setFixedView(textFixedView);
	}
	
	/**
	 * Copies the current drawer's state into the controls: the bubble style into the adapter, the
	 * background alpha inverted into the seek bar, and the selections of the three panels. It
	 * needs a drawer on textFixedView, so setTextDrawer calls it only after installing one. For
	 * example, a bgAlpha of 255 gives progress 0, and 55 gives 200.
	 */
	private void refreshViews() {
		adapter.setSelectedStyle(textFixedView.getTextDrawer().getBubbleStyle());
		seekBar.setProgress(255 - textFixedView.getBgAlpha());
		shadowView.updateSelections();
		colorView.refreshSelection();
		strokeView.updateSelections();
	}
	
	private void setupAdapter() {
		adapter = new StyleAdapter(getContext());
		adapter.setTextFixedView(textFixedView);
		styleList.setAdapter(adapter);
	}
	
	/**
	 * Follows the same inflate-then-add order as the other overlay; only the done button loads an
	 * image here, while typefaceButton is bound without one.
	 */
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(R.layout.cs, null);
		mainFrame = (FrameLayout) rootView.findViewById(R.id.ff);
		secondFrame = (FrameLayout) rootView.findViewById(R.id.q9);
		toolbarTab = (RelativeLayout) rootView.findViewById(R.id.cd);
		colorTab = (RelativeLayout) rootView.findViewById(R.id.c9);
		
		styleList = (ListView) rootView.findViewById(R.id.hy);
		textFixedView = (PCP_TextFixedView) rootView.findViewById(R.id.fc);

		typefaceButton = (BMSelectorImageView) rootView.findViewById(R.id.jz);

		doneButton = (BMSelectorImageView) rootView.findViewById(R.id.jv);
		doneButton.setImgPath("text/text_ui/pcp_insta_text_done.png");
		doneButton.loadImage();
		doneButton.setTouchFlag(false);

		// color gallery
		galleryView = (BMColorGalleryView) rootView.findViewById(R.id.e1);
        // The gallery starts at position 33, and setTextDrawer later moves it to the drawer's
        // color index; its changes go to a GalleryListener holding this view.
        galleryView.setFocusable(true);
        galleryView.setGalleryItemSize(10, 30, 0, true);
        galleryView.setPointTo(33);
        galleryView.setListener(new GalleryListener(this));
		inputMethodManager = (InputMethodManager) textFixedView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		
		toolbarTab.setOnClickListener(new ToolbarTabClick(this));
		
		colorTab.setOnClickListener(new ColorGalleryTabClick(this));
		
		mainFrame.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(getContext()), DisplayUtil.getScreenHeight(getContext())));
		// Adapter, panels and grid all depend on rootView and textFixedView being bound above.
		setupAdapter();
		initStyleViews();
		initGrid();
		
		addView(rootView);
	}

	private void initGrid() {
		fontPanel = (RelativeLayout) rootView.findViewById(R.id.bm);
		GridView fontGrid = (GridView) rootView.findViewById(R.id.bn);
		seekBar = (SeekBar) rootView.findViewById(R.id.wf);
		seekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(textFixedView));
		FontGridAdapter adapter = new FontGridAdapter(getContext(), textFixedView);
		fontGrid.setAdapter(adapter);
		fontGrid.setOnItemClickListener(adapter);
	}

	/**
	 * Unlike the other overlay, it leaves the panels as they are: it only deselects done, hides
	 * the keyboard and clears editing.
	 */
	final void hideEditor() {
		doneButton.setSelected(false);
		inputMethodManager.hideSoftInputFromWindow(textFixedView.getWindowToken(), 0);
		editing = false;
	}

	/**
	 * No-op until setInstaTextView; redraws first, then reports the edit as completed.
	 */
	public void refresh() {
		if (instaTextView != null) {
			instaTextView.refreshView();
			instaTextView.onEditCompleted();
		}
	}

	/**
	 * Same image release as the other overlay: a null view returns at once, a non-bitmap drawable
	 * throws on the cast, and System.gc() runs whenever the view is non-null.
	 */
	public void recycleImage(ImageView view) {
		if (view == null) return;
		BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
		if (drawable != null) {
			view.setBackgroundResource(0);
			drawable.setCallback(null);
			Bitmap bitmap = drawable.getBitmap();
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			view.setImageBitmap(null);
		}
		System.gc();
	}

	/**
	 * A null drawer is ignored. Otherwise it installs the drawer and makes textFixedView focusable
	 * and focused. hideEditor then hides the keyboard and clears editing, after which the keyboard
	 * is requested again and editing ends true. Finally it syncs the controls, forces the caret
	 * on, and points the gallery at the color index when that index is 0 or more (5 moves to 5, -1
	 * leaves it). It then redraws.
	 */
	public void setTextDrawer(BMTextDrawer textDrawer) {
		if (textDrawer != null) {
            textFixedView.setTextDrawer(textDrawer);
            textFixedView.setFocusable(true);
            textFixedView.setFocusableInTouchMode(true);
            textFixedView.requestFocus();
            hideEditor();
            // The request comes after requestFocus because the keyboard attaches to the focused
            // view.
            inputMethodManager.showSoftInput(textFixedView, 0);
            editing = true;

            refreshViews();
            if (!textFixedView.isShowCaret()) {
                textFixedView.setShowCaretFlag(true);
            }
            if (textFixedView != null && textFixedView.getTextDrawer() != null) {
                int color = textFixedView.getTextDrawer().getColorIndex();
                if (color >= 0) {
                    galleryView.setPointTo(color);
                }
            }
            invalidate();
        }
	}
	
	/**
	 * Removes the drawer from textFixedView and passes the given one to instaTextView;
	 * setInstaTextView must have been called first.
	 */
	public void clearTextDrawer(BMTextDrawer textDrawer) {
		textFixedView.setTextDrawer(null);
		instaTextView.applyTextDrawer(textDrawer);
		if (instaTextView != null) {
			instaTextView.refreshView();
		}
	}
	
	/**
	 * Does nothing until initStyleViews has bound all three buttons; normal and pressed paths are
	 * the same.
	 */
	public void loadBasicIcons() {
		if (shadowButton != null && colorButton != null && strokeButton != null) {
			shadowButton.setImgPath("text/text_ui/pcp_text_basic_shadow.png");
			shadowButton.setImgPressedPath("text/text_ui/pcp_text_basic_shadow.png");
			shadowButton.loadImage();
			colorButton.setImgPath("text/text_ui/pcp_text_basic_color.png");
			colorButton.setImgPressedPath("text/text_ui/pcp_text_basic_color.png");
			colorButton.loadImage();
			strokeButton.setImgPath("text/text_ui/pcp_text_basic_stoke.png");
			strokeButton.setImgPressedPath("text/text_ui/pcp_text_basic_stoke.png");
			strokeButton.loadImage();
		}
	}

	public BMInstaTextView getInstaTextView() {
		return instaTextView;
	}

	/**
	 * Uses the same height bands as the other overlay and also clears the other tab, so at most
	 * one of the two shows as selected, and neither does when the view returns to mainFrame. With
	 * an initialHeight of 1000, h above 800 uses mainFrame, while an h of 700 falls between 500
	 * and 800 and changes nothing.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldW, int oldH) {
		if (initialHeight == 0) {
			initialHeight = h;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (h <= initialHeight / 4) {
					toolbarTab.setSelected(true);
					colorTab.setSelected(false);
					mainFrame.setVisibility(GONE);
					secondFrame.setVisibility(VISIBLE);
					// Both frames are emptied first because the view cannot be added while it
					// still has a parent.
					mainFrame.removeAllViews();
					secondFrame.removeAllViews();
					secondFrame.addView(textFixedView);
				} else if (h <= initialHeight / 2) {
					colorTab.setSelected(true);
					toolbarTab.setSelected(false);
					mainFrame.setVisibility(GONE);
					secondFrame.setVisibility(VISIBLE);
					mainFrame.removeAllViews();
					secondFrame.removeAllViews();
					secondFrame.addView(textFixedView);
				} else if (h > initialHeight * 4 / 5) {
					toolbarTab.setSelected(false);
					colorTab.setSelected(false);
					mainFrame.setVisibility(VISIBLE);
					secondFrame.setVisibility(GONE);
					secondFrame.removeAllViews();
					mainFrame.removeAllViews();
					mainFrame.addView(textFixedView);
				}
			}
		});
	}

	/**
	 * Consumes every touch so none reaches views under the overlay.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		return true;
	}

	public void setInstaTextView(BMInstaTextView instaTextView) {
		this.instaTextView = instaTextView;
	}
	
	/**
	 * INVISIBLE releases only the done button's image and the three basic icons; GONE only reaches
	 * super.
	 */
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			textFixedView.onShow();
			loadBasicIcons();
		} else if (visibility == View.INVISIBLE) {
			textFixedView.onHide();
			recycleImage(shadowButton);
			recycleImage(colorButton);
			recycleImage(strokeButton);
			doneButton.releaseImage();
		}
	}
}
