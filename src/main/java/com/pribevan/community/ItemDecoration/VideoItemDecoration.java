/*
 * Sets the gaps for grid items. An item in span 0 gets half the space on its right, any other item
 * gets the rest on its left, and every item except a row-wide one gets the full space below.
 */
package com.pribevan.community.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 互动视频两列网格的间距: 两列之间 space, 每行下方 space
 */
public class VideoItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public VideoItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (params instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) params;
            // a row-wide cell (header, footer) gets no gap
            if (parent.getLayoutManager() instanceof GridLayoutManager
                    && lp.getSpanSize() == ((GridLayoutManager) parent.getLayoutManager()).getSpanCount()) {
                return;
            }
            if (lp.getSpanIndex() == 0) {
                // The two halves add up to space even when it is odd: 15 gives 7 on the right of
                // the left cell and 8 on the left of the right cell.
                outRect.right = space / 2;
            } else {
                outRect.left = space - space / 2;
            }
        }
        // Items without grid layout params get only this bottom gap.
        outRect.bottom = space;
    }
}
