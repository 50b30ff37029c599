/*
 * Inflates a layout into this frame and fills its inner container with thin bar views, one per
 * page. setViewCount throws away the old bars and builds count new ones, then selects the first.
 * setSelected sets the selected flag on every bar, true only at the given position. Both setters
 * use container, which init assigns from either constructor.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.viewpagerindicator.PageIndicator;

public class PCPHomeTopViewPagerIndicator extends FrameLayout implements PageIndicator {
    private ViewGroup container;

    public PCPHomeTopViewPagerIndicator(@NonNull Context context) {
        super(context);
        init();
    }

    public PCPHomeTopViewPagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated views become children of this frame.
        LayoutInflater.from(getContext()).inflate(R.layout.fc, this, true);

        // The inflated layout must contain this id, or the setters fail on a null container.
        container = (ViewGroup) findViewById(R.id.mf);
    }

    /**
     * In dp, converted with dpToPx: bars are 2 dp high.
     */
    private static final int HEIGHT = 2;

    /**
     * Selects the bar at position; a position with no bar (as before setViewCount) selects none.
     */
    public void setSelected(int position) {
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * count bars, width dp wide, margin px apart.
     */
    public void setViewCount(int count, int width, int margin) {
        // Clears old bars so that repeated calls do not stack up.
        container.removeAllViews();

        for (int i = 0; i < count; i++) {
            View view = new View(getContext());
            // Width is converted from dp, but margin is used as raw px and split in half per side.
            // For example, margin 10 gives 5 px each side, so neighbours sit 10 px apart, while
            // margin 7 gives 3 + 3.
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(getContext(), width),
                    DisplayUtil.dpToPx(getContext(), HEIGHT));
            ll.leftMargin = margin / 2;
            ll.rightMargin = margin / 2;
            ll.gravity = Gravity.CENTER_HORIZONTAL;

            view.setBackgroundResource(R.drawable.af);
            container.addView(view, ll);
            // Called inside the loop, so bar 0 ends up selected; when count is 0 it never runs and
            // no bar exists.
            setSelected(0);
        }
    }
}
