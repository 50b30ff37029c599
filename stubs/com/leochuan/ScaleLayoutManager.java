package com.leochuan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.leochuan's ScaleLayoutManager (not served): lays its items out in one row (or
 * column), one item apart, with the current item in the centre, and scales each item down with its
 * distance from the centre. A scroll that stops between items settles on the nearest one.
 */
public class ScaleLayoutManager extends RecyclerView.LayoutManager {
    private static final float MIN_SCALE = 0.8f;

    private final int orientation;
    private final int maxVisibleItemCount;
    private final boolean reverseLayout;
    /** Scroll offset along the row in px: item i is centred when offset == i * interval. */
    private int offset;
    private int interval;
    private int pendingPosition = -1;
    private RecyclerView recyclerView;

    public ScaleLayoutManager(Context context, int orientation) {
        this(context, orientation, 0, false);
    }

    public ScaleLayoutManager(Context context, int orientation, int maxVisibleItemCount) {
        this(context, orientation, maxVisibleItemCount, false);
    }

    /**
     * @param maxVisibleItemCount at most this many items are laid out around the centre; 0 for as
     *                            many as fit
     * @param reverseLayout       lays the items out from the far end
     */
    public ScaleLayoutManager(Context context, int orientation, int maxVisibleItemCount, boolean reverseLayout) {
        this.orientation = orientation;
        this.maxVisibleItemCount = maxVisibleItemCount;
        this.reverseLayout = reverseLayout;
    }

    public ScaleLayoutManager(Builder builder) {
        this(builder.context, builder.orientation);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        interval = canScrollHorizontally() ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
        detachAndScrapView(first, recycler);
        if (pendingPosition >= 0) {
            offset = clampPosition(pendingPosition) * interval;
            pendingPosition = -1;
        }
        offset = Math.min(offset, maxOffset());
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        smoothScrollBy(view, clampPosition(position) * interval - offset);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && recyclerView != null && interval > 0) {
            smoothScrollBy(recyclerView, Math.round((float) offset / interval) * interval - offset);
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        int move = reverseLayout ? -delta : delta;
        int target = Math.max(0, Math.min(maxOffset(), offset + move));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        return reverseLayout ? -consumed : consumed;
    }

    private void smoothScrollBy(RecyclerView view, int distance) {
        int delta = reverseLayout ? -distance : distance;
        if (canScrollHorizontally()) {
            view.smoothScrollBy(delta, 0);
        } else {
            view.smoothScrollBy(0, delta);
        }
    }

    /** Lays out the items around the centre, scaled by their distance from it, and recycles the rest. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        boolean horizontal = canScrollHorizontally();
        int mainSpace = horizontal ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
        int crossSpace = horizontal ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
        if (interval > 0) {
            int centre = Math.round((float) offset / interval);
            int reach = (int) Math.ceil(mainSpace / 2f / interval) + 1;
            if (maxVisibleItemCount > 0) {
                reach = Math.min(reach, maxVisibleItemCount / 2);
            }
            int last = Math.min(getItemCount() - 1, centre + reach);
            for (int i = Math.max(0, centre - reach); i <= last; i++) {
                View child = recycler.getViewForPosition(i);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                int width = getDecoratedMeasuredWidth(child);
                int height = getDecoratedMeasuredHeight(child);
                int distance = reverseLayout ? offset - i * interval : i * interval - offset;
                if (horizontal) {
                    int left = getPaddingLeft() + (mainSpace - width) / 2 + distance;
                    int top = getPaddingTop() + (crossSpace - height) / 2;
                    layoutDecoratedWithMargins(child, left, top, left + width, top + height);
                } else {
                    int left = getPaddingLeft() + (crossSpace - width) / 2;
                    int top = getPaddingTop() + (mainSpace - height) / 2 + distance;
                    layoutDecoratedWithMargins(child, left, top, left + width, top + height);
                }
                float scale = Math.max(MIN_SCALE, 1f - (1f - MIN_SCALE) * Math.abs(distance) / interval);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
        }
        List<RecyclerView.ViewHolder> unused = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : unused) {
            recycler.recycleView(holder.itemView);
        }
    }

    private int maxOffset() {
        return Math.max(0, getItemCount() - 1) * interval;
    }

    private int clampPosition(int position) {
        return Math.max(0, Math.min(getItemCount() - 1, position));
    }

    /** The settings of a ScaleLayoutManager. */
    public static class Builder {
        final Context context;
        final int orientation;

        public Builder(Context context, int orientation) {
            this.context = context;
            this.orientation = orientation;
        }
    }
}
