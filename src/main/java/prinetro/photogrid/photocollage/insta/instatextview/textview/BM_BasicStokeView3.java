/*
 * Builds a stroke panel from the text_stroke_panel layout and connects its three underline buttons
 * and two spacing bars to listener objects that each receive this panel. The text view given to
 * setFixedView is kept in a package field that those listeners and subclasses can read, and it
 * stays null until that call. updateSelections carries state the other way, from that view's text
 * drawer back to the buttons and bars. It should therefore run after setFixedView, and again
 * whenever the text being edited changes.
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
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * Stroke panel: single, double or dashed underline, letter spacing and line spacing, all acting on
 * the text view given to setFixedView.
 */
public class BM_BasicStokeView3 extends FrameLayout {
    PCP_TextFixedView fixedView;
    LinearLayout singleUnderlineLayout;
    LinearLayout doubleUnderlineLayout;
    LinearLayout dashedUnderlineLayout;
    private SeekBar textSpaceSeekBar;
    private SeekBar lineSpaceSeekBar;

    public BM_BasicStokeView3(Context context) {
        super(context);
        initViews();
    }

    public BM_BasicStokeView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BM_BasicStokeView3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // Inflating with this frame as parent but not attached gives the root layout params built
        // by this frame, and addView then attaches it once.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.text_stroke_panel, this, false);
        addView(view);
        singleUnderlineLayout = (LinearLayout) view.findViewById(R.id.text_underline_single);
        doubleUnderlineLayout = (LinearLayout) view.findViewById(R.id.text_underline_double);
        dashedUnderlineLayout = (LinearLayout) view.findViewById(R.id.text_underline_dashed);
        textSpaceSeekBar = (SeekBar) view.findViewById(R.id.text_space_seek);
        lineSpaceSeekBar = (SeekBar) view.findViewById(R.id.line_space_seek);
        // Each listener is handed the panel, not a view, so it can reach the shared fields;
        // BM_BasicStokeView replaces the dashed button's listener after this method has run.
        singleUnderlineLayout.setOnClickListener(new SingleUnderlineListener(this));
        doubleUnderlineLayout.setOnClickListener(new DoubleUnderlineListener(this));
        dashedUnderlineLayout.setOnClickListener(new DashedUnderlineListener(this));
        textSpaceSeekBar.setOnSeekBarChangeListener(new TextSpaceSeekListener(this));
        lineSpaceSeekBar.setOnSeekBarChangeListener(new LineSpaceSeekListener(this));
    }

    final void resetUnderlineButtons() {
        singleUnderlineLayout.setSelected(false);
        doubleUnderlineLayout.setSelected(false);
        dashedUnderlineLayout.setSelected(false);
    }

    public void setFixedView(PCP_TextFixedView fixedView) {
        this.fixedView = fixedView;
    }

    /** Brings the buttons and bars in line with the text's drawer. */
    public void updateSelections() {
        // The reset runs before the null check, so with no text view or no drawer all three
        // buttons end up cleared while both bars keep their old values.
        resetUnderlineButtons();
        if (fixedView == null || fixedView.getTextDrawer() == null) {
            return;
        }
        BMTextDrawer drawer = fixedView.getTextDrawer();
        // A style other than these three leaves every underline button cleared.
        if (drawer.getTextUnderlinesStyle() == BMTextDrawer.UNDERLINES_STYLE.SINGLE) {
            singleUnderlineLayout.setSelected(true);
        } else if (drawer.getTextUnderlinesStyle() == BMTextDrawer.UNDERLINES_STYLE.DOUBLE) {
            doubleUnderlineLayout.setSelected(true);
        } else if (drawer.getTextUnderlinesStyle() == BMTextDrawer.UNDERLINES_STYLE.DASHED) {
            dashedUnderlineLayout.setSelected(true);
        }
        // SeekBar clamps progress to its own range, so a converted offset above the bar's maximum
        // shows the thumb at the end.
        textSpaceSeekBar.setProgress(DisplayUtil.px2dip(getContext(), drawer.getTextSpaceOffset()));
        lineSpaceSeekBar.setProgress(DisplayUtil.px2dip(getContext(), drawer.getLineSpaceOffset()));
    }
}
