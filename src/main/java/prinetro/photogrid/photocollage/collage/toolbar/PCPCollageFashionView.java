/*
 * Builds the fashion toolbar panel: a title, cancel and confirm buttons, and a CommonBarView of
 * items with a seek bar area. A tap on an item goes through FashionBarItemListener, which marks
 * the item with setselectedBg and calls hideSeekBars. For item 2 it opens the primary seek bar and
 * for item 4 the secondary one. The progress of whichever bar is open is then reported through its
 * seek listener. The helper listeners read the package-visible listener field and seek bar fields,
 * which are shared with this class. initView must add the container before initBarView uses it.
 */
package prinetro.photogrid.photocollage.collage.toolbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader2;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.CommonBarView;
import prinetro.photogrid.photocollage.action.ActionObserver;

public class PCPCollageFashionView extends LinearLayout implements ActionObserver {
    /**
     * Package-private so the helper listener classes can read it; every callback checks it for
     * null.
     */
    FashionChangeListener listener;
    private Context context;
    private TextView titleView;
    private View cancelButton;
    private View confirmButton;
    private FrameLayout container;
    private CommonBarView barView;
    /**
     * After a show method runs, at most one of the two seek bars is non-null, because each show
     * method first calls clearSeekBars.
     */
    protected SeekBar primarySeekBar;
    protected SeekBar secondarySeekBar;
    protected View seekBarLayout;
    /**
     * A cache: once it is set and not recycled, setBlurImage reuses it instead of scaling again.
     */
    Bitmap blurBitmap = null;

    public PCPCollageFashionView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.dt, this, true);
        // Title
        titleView = (TextView) findViewById(R.id.hu);
        // Reuses the same layout dt as the background panel; only the title text differs.
        titleView.setText(R.string.dp);
        // Cancel
        cancelButton = findViewById(R.id.hl);
        cancelButton.setOnClickListener(new FashionCancelListener(this));
        // Confirm
        confirmButton = findViewById(R.id.ht);
        confirmButton.setOnClickListener(new FashionConfirmListener(this));
        // Container
        container = (FrameLayout) findViewById(R.id.hn);
        // bar view
        initBarView();
    }

    private void initBarView() {
        barView = new CommonBarView(context);
        barView.setOnCommonClickedListener(new FashionBarItemListener(this));
        container.addView(barView);
        // The seek bar area stays hidden until item 2 or 4 is chosen.
        barView.setSeekBarVisible(false);
    }

    final void onCancelClicked() {
        if(listener!=null){
            listener.onCancel();
        }
    }

    final void onConfirmClicked() {
        if(listener!=null){
            listener.onConfirm();
        }
    }

    /**
     * Empties the bar's seek bar container and drops all three references, so the next show method
     * inflates a fresh layout.
     */
    void clearSeekBars() {
        barView.seekBarLayout.removeAllViews();
        if (seekBarLayout != null)
            seekBarLayout = null;
        if (primarySeekBar != null)
            primarySeekBar = null;
        if (secondarySeekBar != null)
            secondarySeekBar = null;
    }


    /**
     * clearSeekBars has just nulled primarySeekBar, so the null check always passes and layout ir
     * is inflated again on each call. It is inflated with a null parent so it can then be added to
     * barView.seekBarLayout. Only the primary bar turns the image-add control on.
     */
    protected void showPrimarySeekBar() {
        clearSeekBars();
        barView.setSeekBarVisible(true);
        if (primarySeekBar == null) {
            seekBarLayout = LayoutInflater.from(context).inflate(
                    R.layout.ir, null);
            primarySeekBar = (SeekBar) seekBarLayout
                    .findViewById(R.id.wd);
            primarySeekBar
                    .setOnSeekBarChangeListener(new FashionPrimarySeekListener(this));
        }
        barView.seekBarLayout.addView(seekBarLayout);
        setImgAddVisible(true);
    }

    /**
     * Drops whichever seek bar is set, turns the image-add control off only if the primary bar was
     * set, and always hides the seek bar area.
     */
    protected void hideSeekBars() {
        if (primarySeekBar != null) {
            primarySeekBar.destroyDrawingCache();
            barView.seekBarLayout.removeView(primarySeekBar);
            setImgAddVisible(false);
            primarySeekBar = null;
        }
        if (secondarySeekBar != null) {
            secondarySeekBar.destroyDrawingCache();
            barView.seekBarLayout.removeView(secondarySeekBar);
            secondarySeekBar = null;
        }
        barView.setSeekBarVisible(false);
    }

    /**
     * Does the same as showPrimarySeekBar, but attaches FashionSecondarySeekListener and leaves
     * the image-add control unchanged.
     */
    protected void showSecondarySeekBar() {
        clearSeekBars();
        barView.setSeekBarVisible(true);
        if (secondarySeekBar == null) {
            seekBarLayout = LayoutInflater.from(context).inflate(
                    R.layout.ir, null);
            secondarySeekBar = (SeekBar) seekBarLayout
                    .findViewById(R.id.wd);
            secondarySeekBar
                    .setOnSeekBarChangeListener(new FashionSecondarySeekListener(this));
        }
        barView.seekBarLayout.addView(seekBarLayout);
    }

    // Consume all touches so they don't reach the views underneath.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Scales only when no cached bitmap exists or the cached one was recycled, using
     * BitmapLoader2.scaleBitmap with 50 and 50. A later call with a different bitmap still shows
     * the first cached result.
     */
    public void setBlurImage(Bitmap bitmap) {
        if (blurBitmap == null || blurBitmap.isRecycled()) {
            blurBitmap = BitmapLoader2.scaleBitmap(bitmap, 50, 50);
        }
        barView.setBlurImage(blurBitmap);
    }

    public void setImgAddVisible(boolean visible) {
        barView.setImgAddVisible(visible);
    }

    public void setOnCollageFashionChangeListener(FashionChangeListener listener) {
        this.listener=listener;
    }


    /**
     * The caller implements this to get item taps by index, the value of each seek bar, and the
     * cancel and confirm clicks.
     */
    public interface FashionChangeListener {

        void onItemSelected(int index);

        void onPrimaryProgressChanged(int progress);

        void onSecondaryProgressChanged(int progress);

        void onCancel();

        void onConfirm();

    }

    /**
     * Hides all five marker views first, then shows one of them for index 0, 1, 2 or 4. For
     * example, i = 4 shows nx, and i = 3 returns with every marker hidden. No index shows n3.
     */
    void setselectedBg(int i) {
       findViewById(R.id.nm).setVisibility(View.GONE);
        findViewById(R.id.nx).setVisibility(View.GONE);
        findViewById(R.id.mr).setVisibility(View.GONE);
        findViewById(R.id.n3).setVisibility(View.GONE);
        findViewById(R.id.nu).setVisibility(View.GONE);

        View view=null;

        if(i==2)
            view=findViewById(R.id.mr);
        else if(i==4)
            view=findViewById(R.id.nx);
        else if(i==0)
            view=findViewById(R.id.nm);
        else if(i==1)
            view=findViewById(R.id.nu);
        else
            return;

        view.setVisibility(View.VISIBLE);
    }
}
