/*
 * Keeps only the adapter's visible cells as children, positioned by a scroll offset in pixels.
 * Touches go to a gesture detector, which changes the offset directly on a drag or through an
 * OverScroller on a fling. Each change requests a layout, and onLayout calls fill to shift, drop
 * and add cells, then places them left to right. Removed cells go to a pool and are handed back to
 * the adapter as convert views. The right scroll limit is learned only once the last item has been
 * laid out.
 */
package prinetro.photogrid.photocollage.insta.lib.resource.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

import java.util.ArrayDeque;

/**
 * A horizontally scrolling list: lays out only the adapter's visible cells, scrolls and flings
 * with the finger and reports taps through the item click listener.
 */
public class BMWBHorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private final OverScroller scroller;
    public final GestureDetector gestureDetector;
    /**
     * Holds views removed by recycle. Each is offered to getView before a new view is made, with
     * no split by view type.
     */
    private final ArrayDeque<View> recycled = new ArrayDeque<View>();
    /**
     * Adapter position of child 0.
     */
    private int firstPosition;
    /**
     * X of child 0's left edge, usually 0 or negative.
     */
    private int firstLeft;
    /**
     * Requested scroll, clamped to 0..maxOffset.
     */
    private int offset;
    /**
     * Offset at the last fill; its difference from offset is how far the cells must move.
     */
    private int laidOutOffset;
    /**
     * Unbounded until fill reaches the last item. It then becomes the offset at which the
     * content's right end meets the view's right edge.
     */
    private int maxOffset = Integer.MAX_VALUE;
    public boolean dataChanged;

    protected DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // The flag defers the rebuild to onLayout, which keeps the scroll position.
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            // Invalidation returns the list to the start instead.
            reset();
            requestLayout();
        }
    };

    public BMWBHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching down stops a fling. Returning true lets the detector see the rest of
                // the gesture.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // dx is the previous x minus the current x, so dragging left gives a positive dx
                // and moves the content left.
                scrollToOffset(offset + (int) dx);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Velocity is negated because offset grows as the content moves left. The fling
                // stops at 0 and at maxOffset.
                scroller.fling(offset, 0, (int) -vx, 0, 0, maxOffset, 0, 0);
                // Starts the frames in which computeScroll applies the scroller's position.
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        // Children are in adapter order, starting at firstPosition.
                        int position = firstPosition + i;
                        performItemClick(child, position, adapter.getItemId(position));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // The old cells and pool came from the previous adapter, so everything starts over at
        // offset 0.
        reset();
        requestLayout();
    }

    public void reset() {
        removeAllViewsInLayout();
        recycled.clear();
        firstPosition = 0;
        firstLeft = 0;
        offset = 0;
        laidOutOffset = 0;
        maxOffset = Integer.MAX_VALUE;
        scroller.forceFinished(true);
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** Scrolls so that the list starts at the given pixel offset (kept within the content). */
    public void scrollToOffset(int x) {
        offset = Math.max(0, Math.min(x, maxOffset));
        requestLayout();
    }

    public void scrollToX(int x) {
        scrollToOffset(x);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The non-short-circuit | sends each event to both the detector and the children.
        return gestureDetector.onTouchEvent(ev) | super.dispatchTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollToOffset(scroller.getCurrX());
            // Requests another frame while the fling runs.
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            dataChanged = false;
            int keep = offset;
            // Rebuilds from position 0 with the old offset. Example with offset 250 and cells 100
            // wide: fill sets firstLeft to -250. It then drops positions 0 and 1 as they land
            // wholly left, and keeps position 2 at x -50.
            reset();
            offset = keep;
        }
        fill(getWidth());
        // fill may have just learned maxOffset, for instance after the data shrank. The offset is
        // clamped and the cells are filled again.
        if (offset > maxOffset) {
            offset = maxOffset;
            fill(getWidth());
        }
        int x = firstLeft;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Cells sit side by side from firstLeft, with their top at 0, at their measured sizes.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /** Moves the cells by the scroll since the last fill, drops those that left, fills both ends. */
    private void fill(int width) {
        // An offset grown by 30 moves every cell 30 px left.
        firstLeft -= offset - laidOutOffset;
        laidOutOffset = offset;
        // Drops leading cells whose right edge is at or left of 0.
        while (getChildCount() > 0 && firstLeft + getChildAt(0).getMeasuredWidth() <= 0) {
            View child = getChildAt(0);
            firstLeft += child.getMeasuredWidth();
            recycle(child);
            firstPosition++;
        }
        int end = firstLeft;
        for (int i = 0; i < getChildCount(); i++) {
            end += getChildAt(i).getMeasuredWidth();
        }
        // Drops trailing cells whose left edge is at or right of the view width.
        while (getChildCount() > 0 && end - getChildAt(getChildCount() - 1).getMeasuredWidth() >= width) {
            View child = getChildAt(getChildCount() - 1);
            end -= child.getMeasuredWidth();
            recycle(child);
        }
        // Fills a gap at the left with earlier positions, inserting each at index 0.
        while (firstLeft > 0 && firstPosition > 0) {
            View child = obtain(firstPosition - 1, 0);
            firstPosition--;
            firstLeft -= child.getMeasuredWidth();
        }
        int last = firstPosition + getChildCount();
        // Appends later positions until the right edge passes the width or the data ends.
        while (end < width && last < adapter.getCount()) {
            View child = obtain(last++, -1);
            end += child.getMeasuredWidth();
            if (end <= 0) {
                // wholly left of the view after a long jump
                recycle(child);
                firstPosition = last;
                firstLeft = end;
            }
        }
        if (last >= adapter.getCount()) {
            // offset + end is the content's right end in scroll terms. Example: offset 100, end
            // 350 and width 300 give 150; content narrower than the view gives 0.
            maxOffset = Math.max(0, offset + end - width);
        }
    }

    private View obtain(int position, int index) {
        // poll gives null when the pool is empty, and the adapter then builds a new view.
        View child = adapter.getView(position, recycled.poll(), this);
        LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            // A default cell wraps its width and fills the height.
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        // addViewInLayout adds the child without requesting another layout, since this runs during
        // one.
        addViewInLayout(child, index, lp, true);
        // A positive width is exact, while WRAP_CONTENT, MATCH_PARENT or 0 lets the cell be at
        // most the view's width. The height is the given pixels, or else exactly the view's full
        // height.
        int ws = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);
        int hs = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY);
        child.measure(ws, hs);
        return child;
    }

    private void recycle(View child) {
        // Removed without a layout request and kept for obtain.
        removeViewInLayout(child);
        recycled.offer(child);
    }
}
