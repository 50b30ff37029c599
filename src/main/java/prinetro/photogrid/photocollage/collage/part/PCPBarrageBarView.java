/*
 * Builds a text toolbar from an inflated layout, with three tabs (keyboard, sticker grid,
 * background style), a close button and three text background buttons. Each tab listener first
 * calls hideAllPanels, which hides the sticker grid and background panel, deselects all tabs and
 * dismisses the soft keyboard, and then selects its own tab and shows its panel if it has one, so
 * at most one tab ends up selected. The background buttons update three preview icons through
 * setTextBgPicSelect and report a text and background color pair through BarrageBarListener. Panel
 * sizes are applied later on the handler, and release frees the tab images and the sticker
 * adapter.
 */
package prinetro.photogrid.photocollage.collage.part;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.collage.view.StickerGridAdapter;
import prinetro.photogrid.photocollage.collage.view.StickerLoader;
import prinetro.photogrid.photocollage.insta.instatextview.utils.BMSelectorImageView;

public class PCPBarrageBarView extends FrameLayout {
    Context context;
    View textTabLayout;
    BMSelectorImageView keyTab;
    BMSelectorImageView stickerTab;
    BMSelectorImageView backgroundTab;
    GridView gridView;
    FrameLayout topPanel;
    FrameLayout bottomPanel;
    FrameLayout backgroundPanel;
    private EditText editText;
    private InputMethodManager inputMethodManager;
    private ImageView bgIconTop;
    private ImageView bgIconMiddle;
    private ImageView bgIconBottom;
    StickerLoader stickerLoader;
    private StickerGridAdapter gridAdapter;
    /**
     * Package-visible so the click listener classes can call it; while null, no events are
     * reported, though tab and icon changes still happen.
     */
    public BarrageBarListener listener;

    /**
     * Created on the constructing thread, so runnables posted by setPanelSizes run on that
     * thread's looper.
     */
    private Handler handler = new Handler();

    /**
     * Host callbacks: onCloseClicked after the close button resets the panels, onBgColorSelected
     * with a text and background color from one of three background buttons, onKeyTabClicked after
     * the keyboard tab becomes selected.
     */
    public interface BarrageBarListener {
        void onCloseClicked();

        void onBgColorSelected(int textColor, int bgColor);

        void onKeyTabClicked();
    }

    /**
     * The EditText goes to the sticker adapter and supplies the window token for hiding the
     * keyboard; inputMethodManager may be null, and then the keyboard is never hidden here.
     */
    public PCPBarrageBarView(Context context, EditText editText, InputMethodManager inputMethodManager) {
        super(context);
        this.context = context;
        this.editText = editText;
        this.inputMethodManager = inputMethodManager;
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with attach set to true, so this view becomes the parent and the findViewById
        // lookups below find its children.
        layoutInflater.inflate(R.layout.ix, this, true);
        findViewById(R.id.cv).setOnClickListener(new StickerTabClickListener(this));
        textTabLayout = findViewById(R.id.cq);
        // The keyboard tab's listener sits on the whole text tab layout rather than on keyTab,
        // which is why clickKeyTab clicks textTabLayout.
        textTabLayout.setOnClickListener(new KeyTabClickListener(this));
        findViewById(R.id.cl).setOnClickListener(new BackgroundTabClickListener(this));
        findViewById(R.id.cn).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.zy).setOnClickListener(new TextBgOneClickListener(this));
        findViewById(R.id.zw).setOnClickListener(new TextBgTwoClickListener(this));
        findViewById(R.id.zx).setOnClickListener(new TextBgThreeClickListener(this));
        bgIconTop = (ImageView) findViewById(R.id.kc);
        bgIconMiddle = (ImageView) findViewById(R.id.k8);
        bgIconBottom = (ImageView) findViewById(R.id.k9);
        keyTab = (BMSelectorImageView) findViewById(R.id.l6);
        // Each tab gets a normal and a pressed image path before loadImage; release later frees
        // these images.
        keyTab.setImgPath("text/text_ui/pcp_insta_text_key.png");
        keyTab.setImgPressedPath("text/text_ui/pcp_insta_text_key1.png");
        keyTab.loadImage();
        stickerTab = (BMSelectorImageView) findViewById(R.id.lu);
        stickerTab.setImgPath("text/text_ui/pcp_text_sticker.png");
        stickerTab.setImgPressedPath("text/text_ui/pcp_text_sticker_press.png");
        stickerTab.loadImage();
        backgroundTab = (BMSelectorImageView) findViewById(R.id.kr);
        backgroundTab.setImgPath("text/text_ui/pcp_text_background.png");
        backgroundTab.setImgPressedPath("text/text_ui/pcp_text_background1.png");
        backgroundTab.loadImage();

        gridView = (GridView) findViewById(R.id.fp);
        topPanel = (FrameLayout) findViewById(R.id.ff);
        bottomPanel = (FrameLayout) findViewById(R.id.q9);
        backgroundPanel = (FrameLayout) findViewById(R.id.b4);
        stickerLoader = new StickerLoader(context);
        gridAdapter = new StickerGridAdapter(context, editText, stickerLoader);
        gridView.setAdapter(gridAdapter);
        // The adapter is both the grid's data source and its item click handler.
        gridView.setOnItemClickListener(gridAdapter);
    }

    /**
     * Shared reset run by every tab listener and the close button before they select anything; the
     * top and bottom panels are left as they are.
     */
    final void hideAllPanels() {
        gridView.setVisibility(View.GONE);
        backgroundPanel.setVisibility(View.GONE);
        keyTab.setSelected(false);
        stickerTab.setSelected(false);
        backgroundTab.setSelected(false);
        // The keyboard is hidden only when a manager was given and it reports an active input
        // method.
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Frees the sticker adapter once and drops the reference, then the three tab images; the tab
     * fields are not null-checked, so they must still be set.
     */
    public void release() {
        if (gridAdapter != null) {
            gridAdapter.release();
            gridAdapter = null;
        }
        keyTab.releaseImage();
        stickerTab.releaseImage();
        backgroundTab.releaseImage();
        gridAdapter = null;
    }

    /**
     * Defers the resize by posting a PanelSizeRunnable, so it runs after the current message; both
     * panels get the same width.
     */
    public void setPanelSizes(final int width, final int topHeight, final int bottomHeight) {
        handler.post(new PanelSizeRunnable(this, width, topHeight, bottomHeight));
    }

    /**
     * Runs the keyboard tab's click path in code, including its already-selected guard and the
     * listener callback.
     */
    public void clickKeyTab() {
        textTabLayout.performClick();
    }

    public void setOnSnapBarListener(BarrageBarListener listener) {
        this.listener = listener;
    }

    /**
     * Option 1 gives the top icon pq, option 2 gives the middle icon pm and option 3 gives the
     * bottom icon po, while the other icons show pp, pl or pn; e.g. 2 yields pp, pm, pn. Any other
     * number leaves the icons unchanged.
     */
    public void setTextBgPicSelect(int selectNum) {
        switch (selectNum) {
            case 1:
                bgIconTop.setImageResource(R.drawable.pq);
                bgIconMiddle.setImageResource(R.drawable.pl);
                bgIconBottom.setImageResource(R.drawable.pn);
                break;
            case 2:
                bgIconTop.setImageResource(R.drawable.pp);
                bgIconMiddle.setImageResource(R.drawable.pm);
                bgIconBottom.setImageResource(R.drawable.pn);
                break;
            case 3:
                bgIconTop.setImageResource(R.drawable.pp);
                bgIconMiddle.setImageResource(R.drawable.pl);
                bgIconBottom.setImageResource(R.drawable.po);
                break;
        }
    }
}
