/*
 * Full-screen overlay for editing one piece of text. It inflates a single layout and ties a style
 * list, a font grid with a seek bar, and shadow, color and stroke panels to one shared
 * PCP_TextFixedView. It also moves that view between two frames as the window height changes. Each
 * constructor runs initView once to wire everything. setInstaTextView must be called before
 * refresh or setTextDrawer can reach the insta text view. Visibility changes load or release the
 * button images, and hideEditor closes the panels and the soft keyboard.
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

public class PCPEditTextView extends FrameLayout implements ActionReceiver {
    View rootView;

    private LinearLayout keyboardTab;
    private LinearLayout alignTab;
    private StyleAdapter adapter;

    FrameLayout mainFrame;

    ListView styleList;
    /**
     * The one text view that every panel, the list and the grid write into; onSizeChanged moves it
     * between mainFrame and secondFrame.
     */
    PCP_TextFixedView textFixedView;
    InputMethodManager inputMethodManager;
    private LinearLayout styleTab, colorTab;
    private BMInstaTextView instaTextView;
    LinearLayout sizeTab;

    FrameLayout secondFrame;
    FrameLayout panelFrame;

    private SeekBar seekBar;

    RelativeLayout fontPanel;

    BMSelectorImageView keyButton;
    BMSelectorImageView typefaceButton;
    BMSelectorImageView bubbleButton;
    BMSelectorImageView basicButton;
    private BMSelectorImageView doneButton;
    private BMSelectorImageView shadowButton, colorButton, strokeButton;


    /**
     * Starts true and is set false by hideEditor; nothing else in this file writes it.
     */
    boolean editing = true;

    BM_BasicShadowView shadowView;
    BM_BasicColorView colorView;
    BM_BasicStokeView strokeView;

    /**
     * Height taken from the first onSizeChanged call; 0 means not yet recorded, and later sizes
     * are compared against it to tell how much of the window is left.
     */
    int initialHeight = 0;
    /**
     * Created on the constructing thread, which is the UI thread for a view, so posted work runs
     * there after the current callback returns.
     */
    private Handler handler = new Handler();
    boolean pending = false;

    public PCPEditTextView(Context context) {
        super(context);
        initView();
    }

    public PCPEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PCPEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Posts, rather than runs, the clearing of an ImageView: clears its background, recycles its
     * bitmap if it is present and not already recycled, then clears the image. It assumes the
     * drawable is a BitmapDrawable or null, because any other type makes the cast throw
     * ClassCastException. Views that are not ImageViews are ignored.
     */
    private void postView(final View view) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    imageView.setBackgroundResource(0);
                    BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
                    if (drawable != null && drawable.getBitmap() != null && !drawable.getBitmap().isRecycled()) {
                        // The image is detached before the recycle so the view no longer draws a
                        // bitmap that is being freed.
                        imageView.setImageBitmap(null);
                        drawable.getBitmap().recycle();
                    }
                    imageView.setImageBitmap(null);
                }
            }
        });
    }

    /**
     * Binds the shadow, color and stroke tabs and panels. Each tab gets its own BasicTabClick over
     * the same three tabs and three panels, so those listeners do the switching, and color is the
     * default. It needs rootView and textFixedView, which initView assigns first.
     */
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

        // All three panels send their edits into the shared textFixedView.
        shadowView.setFixedView(textFixedView);
        colorView.setColorListener(textFixedView);
        strokeView.setFixedView(textFixedView);
    }

    /**
     * The adapter edits textFixedView directly, so styleList and textFixedView must already be
     * bound.
     */
    private void setupAdapter() {
        adapter = new StyleAdapter(getContext());
        adapter.setTextFixedView(textFixedView);
        styleList.setAdapter(adapter);
    }

    /**
     * Inflates with a null parent and adds the result as the only child at the very end, after
     * every lookup and listener is wired. Each button gets a normal and a pressed asset path
     * before loadImage, while the done button gets only a normal one.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootView = inflater.inflate(R.layout.cr, null);
        mainFrame = (FrameLayout) rootView.findViewById(R.id.ff);
        secondFrame = (FrameLayout) rootView.findViewById(R.id.q9);
        keyboardTab = (LinearLayout) rootView.findViewById(R.id.c_);
        styleTab = (LinearLayout) rootView.findViewById(R.id.cd);
        alignTab = (LinearLayout) rootView.findViewById(R.id.c0);
        sizeTab = (LinearLayout) rootView.findViewById(R.id.by);
        colorTab = (LinearLayout) rootView.findViewById(R.id.c9);

        styleList = (ListView) rootView.findViewById(R.id.hy);
        textFixedView = (PCP_TextFixedView) rootView.findViewById(R.id.fc);
        keyButton = (BMSelectorImageView) rootView.findViewById(R.id.jw);
        keyButton.setImgPath("text/text_ui/pcp_insta_text_key.png");
        keyButton.setImgPressedPath("text/text_ui/pcp_insta_text_key1.png");
        keyButton.loadImage();
        typefaceButton = (BMSelectorImageView) rootView.findViewById(R.id.jz);
        typefaceButton.setImgPath("text/text_ui/pcp_insta_text_typeface.png");
        typefaceButton.setImgPressedPath("text/text_ui/pcp_insta_text_typeface1.png");
        typefaceButton.loadImage();

        bubbleButton = (BMSelectorImageView) rootView.findViewById(R.id.jt);
        bubbleButton.setImgPath("text/text_ui/pcp_insta_text_bubble.png");
        bubbleButton.setImgPressedPath("text/text_ui/pcp_insta_text_bubble1.png");
        bubbleButton.loadImage();

        basicButton = (BMSelectorImageView) rootView.findViewById(R.id.jr);
        basicButton.setImgPath("text/text_ui/pcp_insta_text_basic.png");
        basicButton.setImgPressedPath("text/text_ui/pcp_insta_text_basic1.png");
        basicButton.loadImage();

        doneButton = (BMSelectorImageView) rootView.findViewById(R.id.jv);
        doneButton.setImgPath("text/text_ui/pcp_insta_text_done.png");
        doneButton.loadImage();
        doneButton.setTouchFlag(false);

        // The input-method service is taken from textFixedView's context; hideEditor uses it
        // together with that view's window token.
        inputMethodManager = (InputMethodManager) textFixedView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        keyboardTab.setOnClickListener(new KeyboardTabClick(this));

        styleTab.setOnClickListener(new StyleTabClick(this));

        // This colorTab is the field bound to R.id.c9, which is separate from the local colorTab
        // in initStyleViews; every tab listener receives this view.
        colorTab.setOnClickListener(new AlignTabClick(this));

        sizeTab.setOnClickListener(new SizeTabClick(this));

        alignTab.setOnClickListener(new FontTabClick(this));

        // Sizes the main frame to the full screen in pixels, as reported by DisplayUtil.
        mainFrame.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(getContext()), DisplayUtil.getScreenHeight(getContext())));
        // Adapter, panels and grid all need rootView and textFixedView set above, and addView
        // comes last.
        setupAdapter();
        initStyleViews();
        initGrid();
        addView(rootView);
    }

    /**
     * The font adapter is also the item-click listener, so a tap applies a font to textFixedView;
     * seek bar changes go to a SizeSeekBarListener bound to the same view.
     */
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
     * Hides the style list, panel frame and font panel, deselects all five toolbar buttons, hides
     * the soft keyboard and clears editing.
     */
    final void hideEditor() {
        styleList.setVisibility(GONE);
        panelFrame.setVisibility(GONE);
        fontPanel.setVisibility(GONE);

        keyButton.setSelected(false);
        typefaceButton.setSelected(false);
        bubbleButton.setSelected(false);
        basicButton.setSelected(false);
        doneButton.setSelected(false);
        inputMethodManager.hideSoftInputFromWindow(textFixedView.getWindowToken(), 0);
        editing = false;
    }

    /**
     * Does nothing until setInstaTextView has been called; it redraws first and then reports the
     * edit as completed.
     */
    public void refresh() {
        if (instaTextView != null) {
            instaTextView.refreshView();
            instaTextView.onEditCompleted();
        }
    }

    /**
     * Frees the image of a view holding a BitmapDrawable. It clears the background, detaches the
     * drawable's callback, recycles the bitmap unless it is already recycled, and clears the
     * image. A null view returns at once, but a null drawable still reaches System.gc(). Any other
     * drawable type throws ClassCastException on the cast.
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
     * Removes the drawer from textFixedView, hands the given drawer to instaTextView and redraws
     * it. setInstaTextView must have been called first, because applyTextDrawer is invoked on the
     * field directly.
     */
    public void setTextDrawer(BMTextDrawer textDrawer) {
        textFixedView.setTextDrawer(null);
        instaTextView.applyTextDrawer(textDrawer);
        if (instaTextView != null) {
            instaTextView.refreshView();
        }
    }

    /**
     * Reloads the three basic-panel icons, but only once initStyleViews has bound all three
     * buttons. Normal and pressed paths are the same, so pressing shows no change.
     * setVisibility(VISIBLE) calls this to restore images recycled on hide.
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
     * Records the first height, then chooses a frame for textFixedView from the new height h
     * relative to it. With an initialHeight of 1600, h up to 400 selects alignTab, 401 to 800
     * selects styleTab, and above 1280 (1600*4/5) puts the view back in mainFrame. Any h from 801
     * to 1280 changes nothing. All the arithmetic is integer division.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        if (initialHeight == 0) {
            initialHeight = h;
        }
        // Posting defers the re-parenting until this layout callback has returned, so the
        // hierarchy is not changed mid-layout.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (h <= initialHeight / 4) {
                    alignTab.setSelected(true);
                    mainFrame.setVisibility(GONE);
                    secondFrame.setVisibility(VISIBLE);
                    // Both frames are emptied before addView because a view that still has a
                    // parent cannot be added again; addView would throw IllegalStateException.
                    mainFrame.removeAllViews();
                    secondFrame.removeAllViews();
                    secondFrame.addView(textFixedView);
                } else if (h <= initialHeight / 2) {
                    styleTab.setSelected(true);
                    mainFrame.setVisibility(GONE);
                    secondFrame.setVisibility(VISIBLE);
                    mainFrame.removeAllViews();
                    secondFrame.removeAllViews();
                    secondFrame.addView(textFixedView);
                } else if (h > initialHeight * 4 / 5) {
                    keyboardTab.setSelected(true);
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
     * Always reports the touch as consumed, so touches on this overlay do not pass to views
     * beneath it; super still gets the event.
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
     * VISIBLE reloads the basic icons and notifies textFixedView. INVISIBLE recycles the three
     * basic icons and releases all five toolbar images. GONE only reaches super.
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
            keyButton.releaseImage();
            typefaceButton.releaseImage();
            bubbleButton.releaseImage();
            basicButton.releaseImage();
            doneButton.releaseImage();
        }
    }
}
