/*
 * Flows the items left to right and wraps to a new row when the next item, margins and decorations
 * included, would pass the right padding. Rows stack from the top padding and scroll vertically by
 * a stored offset. Each layout pass rebuilds every row from scratch, and records each row's
 * positions, top and height along with its rightmost view for getLineRows and isRowLastView.
 */
package com.pribevan.view.xrecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out like words: left to right, starting a new row when the next item does not fit
 * the width; the rows scroll vertically when taller than the list.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /** One row: the adapter positions it holds and its height. */
    public static class Row {
        /**
         * Adapter positions in left-to-right order.
         */
        public final List<Integer> positions = new ArrayList<>();
        public int top;
        /**
         * The tallest item in the row, margins included; the next row starts this far below top.
         */
        public int height;
    }

    private final List<Row> lineRows = new ArrayList<>();
    /**
     * Runs in step with lineRows: entry i is the last view placed in row i.
     */
    private final List<View> rowLastViews = new ArrayList<>();
    /**
     * How far the content is scrolled up, kept between 0 and totalHeight minus the view height.
     */
    private int verticalOffset;
    /**
     * Content height from the top padding through the last row plus the bottom padding.
     */
    private int totalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is detached and laid out again in every pass, not only the visible ones.
        detachAndScrapAttachedViews(recycler);
        lineRows.clear();
        rowLastViews.clear();
        if (getItemCount() == 0) {
            verticalOffset = 0;
            totalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        Row row = new Row();
        row.top = y;
        View last = null;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Wraps only when the row already has an item, so an item wider than the whole row
            // sits alone on its own row rather than leaving an empty row before it.
            if (x + w > right && !row.positions.isEmpty()) {
                rowLastViews.add(last);
                lineRows.add(row);
                y += row.height;
                row = new Row();
                row.top = y;
                x = left;
            }
            // Subtracting verticalOffset keeps the current scroll position across relayouts.
            layoutDecoratedWithMargins(child, x, y - verticalOffset, x + w, y + h - verticalOffset);
            row.positions.add(i);
            row.height = Math.max(row.height, h);
            x += w;
            last = child;
        }
        rowLastViews.add(last);
        lineRows.add(row);
        totalHeight = y + row.height + getPaddingBottom();
        int max = Math.max(0, totalHeight - getHeight());
        // Pulls the offset back when the content has shrunk. For example, total 800 and height 600
        // give a max of 200; an offset of 300 becomes 200 and the children move down by 100.
        if (verticalOffset > max) {
            int fix = verticalOffset - max;
            verticalOffset = max;
            offsetChildrenVertical(fix);
        }
    }

    /** The rows of the last layout, top to bottom. */
    public List<Row> getLineRows() {
        return lineRows;
    }

    /** Whether view is the last (rightmost) item of its row. */
    public boolean isRowLastView(View view) {
        // A linear search through one view per row.
        return rowLastViews.contains(view);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, totalHeight - getHeight());
        // Clamps the scroll to [0, max]. For example, offset 150, dy 100 and max 200 give target
        // 200, so only 50 is consumed and the children move up by 50.
        int target = Math.max(0, Math.min(max, verticalOffset + dy));
        int consumed = target - verticalOffset;
        verticalOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
