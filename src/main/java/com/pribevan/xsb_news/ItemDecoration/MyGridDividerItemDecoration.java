/*
 * Spaces the cells of a three-column grid evenly, using offsets only and no drawing. The color
 * argument is not kept; only the spacing is stored. Each cell's column decides its left and right
 * insets, and every row after the first gets spacing on top.
 */
package com.pribevan.xsb_news.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * @info 三列网格 ItemDecoration
 */
public class MyGridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing ;

    /**
     * Only the size is stored, so the decoration never paints.
     */
    public MyGridDividerItemDecoration(int size, @ColorInt int color) {
        spacing = size;
    }

    //获得列数
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = -1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Uses the adapter position. While a view is being removed this can be
        // RecyclerView.NO_POSITION (-1); then -1 % 3 is -1, no column branch runs, and the item
        // counts as first-row.
        int itemPosition = parent.getChildAdapterPosition(view);

        //计算列数
        int spanCount = getSpanCount(parent);

        // Only columns 0 to 2 are handled; with a larger span count, other columns keep whatever
        // offsets outRect already held.
        int column = itemPosition % spanCount;

        // With spacing 30, column 0 gets right 20, column 1 gets 10 on each side, and column 2
        // gets left 20. Each gap between cells is then 30, and every cell gives up 20 in width.
        if (column == 0){
            outRect.left = 0;
            outRect.right = 2*spacing / 3;
        } else if (column == 1){
            outRect.left = spacing / 3;
            outRect.right = spacing / 3;
        } else if (column == 2){
            outRect.left = 2*spacing / 3;
            outRect.right = 0;
        }
        // The first spanCount items form the top row and get no top gap, so spacing appears only
        // between rows.
        if (itemPosition < spanCount) {
            outRect.top = 0;
        } else {
            outRect.top = spacing;
        }

    }
}
