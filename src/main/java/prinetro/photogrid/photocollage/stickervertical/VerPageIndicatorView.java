/*
 * Draws a centred horizontal row of dots, one per page, and highlights the selected one.
 * setPageCount rebuilds the dots and must run before setSelectedPage, which reads the list it
 * creates. Dot size and margin start as 5 dp and are converted to pixels once in init.
 */
package prinetro.photogrid.photocollage.stickervertical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.action.ActionListener;

import java.util.ArrayList;
import java.util.List;

public class VerPageIndicatorView extends LinearLayout implements ActionListener {
    private Context context;
    private int dotSize;
    private int dotMargin;
    private List<View> dots;

    public VerPageIndicatorView(Context context) {
        this(context, (AttributeSet) null);
    }

    public VerPageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerPageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These defaults are set before init, which converts dotSize and dotMargin from dp to
        // pixels.
        this.context = null;
        this.dotSize = 5;
        this.dotMargin = 5;
        this.dots = null;
        this.init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.setGravity(Gravity.CENTER);
        this.setOrientation(LinearLayout.HORIZONTAL);
        // From here on both fields hold pixels.
        this.dotSize = DisplayUtil.dpToPx(context, this.dotSize);
        this.dotMargin = DisplayUtil.dpToPx(context, this.dotMargin);
    }

    /**
     * Replaces every dot; a count of zero or less leaves the row empty. The first dot gets its own
     * background until setSelectedPage restyles all dots.
     */
    public void setPageCount(int pageCount) {
        if(this.dots == null) {
            this.dots = new ArrayList<>();
        } else {
            this.dots.clear();
            this.removeAllViews();
        }

        // One LayoutParams instance is shared by all dots, each square with the same margin on
        // every side.
        LayoutParams layoutParams = new LayoutParams(this.dotSize, this.dotSize);
        layoutParams.setMargins(this.dotMargin, this.dotMargin, this.dotMargin, this.dotMargin);

        for(int i = 0; i < pageCount; ++i) {
            View view = new View(this.context);
            view.setBackgroundResource(R.drawable.aq);
            this.addView(view, layoutParams);
            this.dots.add(view);
        }

        if(this.dots.size() > 0) {
            ((View)this.dots.get(0)).setBackgroundResource(R.drawable.ar);
        }

    }

    /**
     * An index outside 0 to count - 1 leaves every dot unselected.
     */
    public void setSelectedPage(int selectedPage) {
        for(int i = 0; i < this.dots.size(); ++i) {
            if(i == selectedPage) {
                this.dots.get(i).setBackgroundResource(R.drawable.aj);
            } else {
                this.dots.get(i).setBackgroundResource(R.drawable.ae);
            }
        }

    }
}
