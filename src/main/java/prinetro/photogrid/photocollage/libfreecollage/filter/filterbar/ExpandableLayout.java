/*
 * Makes the first child a toggle: onFinishInflate attaches this layout as that child's click
 * listener, and each tap calls collapse or expand according to the expanded flag. Both methods
 * then show or hide every later child and report to the optional listener. The flag starts false,
 * so the children after the header keep their inflated visibility until the first tap.
 */
package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A filter group: its header, the first child, opens and closes the rest of its children with a
 * tap.
 */
public class ExpandableLayout extends LinearLayout implements View.OnClickListener {

    public interface ExpandableLayoutListener {
        void onExpandStart();

        void onExpandEnd();

        void onCollapsed();

        void onExpandUpdate();
    }

    private ExpandableLayoutListener listener;
    private boolean expanded;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A layout with no children gets no toggle, though expand can still be called on it
        // directly.
        if (getChildCount() > 0) {
            getChildAt(0).setOnClickListener(this);
        }
    }

    public void setonExpandableLayoutListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    /** Shows the group's content; the listener hears the start before it shows, then the end. */
    public void expand() {
        if (listener != null) {
            listener.onExpandStart();
        }
        expanded = true;
        setContentVisibility(VISIBLE);
        if (listener != null) {
            // onExpandUpdate and then onExpandEnd come only after the children are already shown.
            listener.onExpandUpdate();
            listener.onExpandEnd();
        }
    }

    public void collapse() {
        // Repeated collapse calls do nothing, so onCollapsed fires once per close; expand has no
        // such guard and reports on every call.
        if (!expanded) {
            return;
        }
        expanded = false;
        setContentVisibility(GONE);
        if (listener != null) {
            listener.onCollapsed();
        }
    }

    private void setContentVisibility(int visibility) {
        // Starts at 1 so the header itself never hides; with a single child nothing changes.
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }
}
