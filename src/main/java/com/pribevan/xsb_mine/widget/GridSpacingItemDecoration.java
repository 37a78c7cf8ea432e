/*
 * Adds grid gaps around each RecyclerView item, deriving its column from its position modulo
 * spanCount and splitting spacing between neighbouring cells.
 */
package com.pribevan.xsb_mine.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private int topSpacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int topSpacing, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            position = parent.getChildLayoutPosition(view);
        }
        // Column comes from adapter position, so every row has spanCount items; a removed view
        // uses its layout position instead.
        int column = position % spanCount;
        //根据列数平分
        if (includeEdge) {
            // Example: spanCount 3, spacing 30 gives left/right of 30/10, 20/20 and 10/30, so
            // outer edges and inner gaps are all 30; integer division can lose a pixel when
            // spacing does not divide evenly.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // 如果是第一行，添加顶部间距
            if (position < spanCount) {
                outRect.top = spacing;
            }

            outRect.bottom = spacing;
        } else {
            // Here the same numbers give 0/20, 10/10 and 20/0, so only inner gaps are 30, and
            // topSpacing is used only in this branch.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            // 如果不是第一行，添加顶部间距
            if (position >= spanCount) {
                outRect.top = topSpacing;
            }
        }
    }
}
