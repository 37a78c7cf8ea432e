/*
 * Reports a vertical scroll offset that stays correct when items differ in height. It keeps a
 * table from adapter position to the item's last seen height, refreshed after every layout pass
 * and every vertical scroll. computeVerticalScrollOffset adds up the stored heights of all
 * positions above the first visible item, plus the part of that item already scrolled past the
 * top.
 */
package com.pribevan.widget;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that reports its real scroll offset (the sum of the heights of the items above
 * the first visible one), also when the items differ in height.
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {
    /**
     * Entries stay after their items scroll out of view. A position never laid out counts as 0, so
     * the offset can come out low until those items have been seen.
     */
    private final SparseIntArray heights = new SparseIntArray();

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                heights.put(getPosition(child), child.getHeight());
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                heights.put(getPosition(child), child.getHeight());
            }
        }
        return scrolled;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int first = findFirstVisibleItemPosition();
        View firstView = findViewByPosition(first);
        if (firstView == null) {
            return 0;
        }
        // Once the first visible item is partly scrolled off, its y is zero or negative, so
        // negating it gives the hidden part. With heights 100 and 150 above it and y = -30, the
        // result is 280.
        int offset = -(int) firstView.getY();
        for (int i = 0; i < first; i++) {
            offset += heights.get(i, 0);
        }
        return offset;
    }
}
