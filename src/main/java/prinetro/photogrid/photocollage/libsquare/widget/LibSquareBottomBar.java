/*
 * Bottom toolbar of six clickable items, each wired to its own click listener when the bar is
 * built. The effect and common listeners write the shared state field, call back into
 * setBottomBarState, and then report an item code through OnBottomBarItemClickListener.
 * setBottomBarState paints the chosen item with background oa and sets the other highlightable
 * items (edit, effect, picker, common) to o_. States with no highlightable view leave every
 * background as it is, and NONE clears all four. The content container is given a minimum width of
 * the screen width or 336dp.
 */
package prinetro.photogrid.photocollage.libsquare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

public class LibSquareBottomBar extends LinearLayout {
    View commonView;
    /**
     * Starts at NONE. The item click listeners read and write this field directly before they call
     * setBottomBarState.
     */
    public BottomBarState state = BottomBarState.NONE;
    protected ImageView commonIcon;
    View effectView;
    protected ImageView effectIcon;
    View editView;
    protected ImageView editIcon;
    View frameView;
    ImageView frameIcon;
    View labelView;
    protected ImageView labelIcon;
    private LinearLayout container;
    /**
     * May stay null, so every shown caller checks it before reporting a click.
     */
    protected OnBottomBarItemClickListener listener;
    View pickerView;
    protected ImageView pickerIcon;

    public enum BottomBarState {
        NONE,
        EDIT,
        PICKER,
        EFFECT,
        FRAME,
        LABEL,
        STICKER,
        COMMON,
        MIRROR
    }

    public interface OnBottomBarItemClickListener {
        void onBottomBarItemClick(int item);
    }

    public LibSquareBottomBar(Context context) {
        super(context);
        initViews(context);
    }

    public LibSquareBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Returns the four highlightable items to o_. The frame and label items are not touched.
     */
    public void resetBackgrounds() {
        this.editView.setBackgroundResource(R.drawable.o_);
        this.commonView.setBackgroundResource(R.drawable.o_);
        this.pickerView.setBackgroundResource(R.drawable.o_);
        this.effectView.setBackgroundResource(R.drawable.o_);
    }

    /**
     * Restores o_ on each highlightable item except the one that matches state, so after that item
     * is painted it is the only one marked.
     */
    private void updateBackgrounds(BottomBarState state) {
        if (state != BottomBarState.EDIT) {
            this.editView.setBackgroundResource(R.drawable.o_);
        }
        if (state != BottomBarState.EFFECT) {
            this.effectView.setBackgroundResource(R.drawable.o_);
        }
        if (state != BottomBarState.PICKER) {
            this.pickerView.setBackgroundResource(R.drawable.o_);
        }
        if (state != BottomBarState.COMMON) {
            this.commonView.setBackgroundResource(R.drawable.o_);
        }
    }

    /**
     * Called from both constructors. A subclass override therefore runs before that subclass's own
     * field initializers.
     */
    protected void initViews(Context context) {
        // -1 is LayoutParams.MATCH_PARENT, so both the bar and the inflated layout fill their
        // parent in both directions.
        LayoutParams params = new LayoutParams(-1, -1);
        setLayoutParams(params);
        // The layout is inflated without a root and then added with explicit params. All the
        // findViewById lookups below depend on it already being added.
        addView(LayoutInflater.from(context).inflate(R.layout.gg, null), params);
        this.effectView = findViewById(R.id.qx);
        this.effectIcon = (ImageView) findViewById(R.id.c7);
        this.effectView.setOnClickListener(new BottomBarEffectClickListener(this));
        this.commonView = findViewById(R.id.qr);
        this.commonIcon = (ImageView) findViewById(R.id.c3);
        this.commonView.setOnClickListener(new BottomBarCommonClickListener(this));
        this.editView = findViewById(R.id.qv);
        this.editIcon = (ImageView) findViewById(R.id.c6);
        this.editView.setOnClickListener(new BottomBarEditClickListener(this));
        this.frameView = findViewById(R.id.rq);
        this.frameIcon = (ImageView) findViewById(R.id.py);
        this.frameView.setOnClickListener(new BottomBarFrameClickListener(this));
        this.labelView = findViewById(R.id.rm);
        this.labelIcon = (ImageView) findViewById(R.id.cb);
        this.labelView.setOnClickListener(new BottomBarLabelClickListener(this));
        this.pickerView = findViewById(R.id.qf);
        this.pickerIcon = (ImageView) findViewById(R.id.ca);
        this.pickerView.setOnClickListener(new BottomBarPickerClickListener(this));
        this.container = (LinearLayout) findViewById(R.id.c1);
        // Fill the screen width when it is wider than 336dp, otherwise keep at least 336dp
        if (DisplayUtil.screenWidthDp(getContext()) > 336) {
            this.container.setMinimumWidth(DisplayUtil.screenWidth(getContext()));
        } else {
            this.container.setMinimumWidth(DisplayUtil.dip2px(getContext(), 336));
        }
    }

    /**
     * Highlights the item for state and resets the others. It does not write the state field, so
     * getBottomBarState keeps returning whatever was last assigned to that field.
     */
    public void setBottomBarState(BottomBarState state) {
        View which;
        if (state == BottomBarState.EDIT) {
            which = this.editView;
        } else if (state == BottomBarState.COMMON) {
            which = this.commonView;
        } else if (state == BottomBarState.EFFECT) {
            which = this.effectView;
        } else if (state == BottomBarState.FRAME) {
            // FRAME has no highlightable view, so this returns with every background unchanged.
            return;
        } else {
            if (state == BottomBarState.PICKER) {
                which = this.pickerView;
            } else if (state == BottomBarState.LABEL || state == BottomBarState.STICKER || state == BottomBarState.MIRROR) {
                return;
            } else {
                // Reached for NONE, the only enum value not matched above, and for null. It clears
                // every highlight.
                resetBackgrounds();
                return;
            }
        }
        // Paints the item first and then clears the rest. For example, EFFECT paints effectView
        // with oa and resets edit, picker and common to o_.
        which.setBackgroundResource(R.drawable.oa);
        updateBackgrounds(state);
    }

    public BottomBarState getBottomBarState() {
        return this.state;
    }

    public void setOnBottomBarListener(OnBottomBarItemClickListener l) {
        this.listener = l;
    }
}
