package com.pribevan.xsb_news.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 双列瀑布流间距: each column keeps edgeSpace to the screen edge and half of gridSpace to the
 * other column (so a column is (width - 2 * edgeSpace - gridSpace) / 2 wide), and every item
 * bottomSpace below it. Full-span items (headers, footers) get no spacing.
 */
public class StaggeredGridLayoutItemDecoration extends RecyclerView.ItemDecoration {
    private final int edgeSpace;
    private final int gridSpace;
    private final int bottomSpace;

    public StaggeredGridLayoutItemDecoration(int edgeSpace, int gridSpace, int bottomSpace) {
        this.edgeSpace = edgeSpace;
        this.gridSpace = gridSpace;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.isFullSpan()) {
            return;
        }
        if (params.getSpanIndex() == 0) {
            outRect.left = edgeSpace;
            outRect.right = gridSpace / 2;
        } else {
            outRect.left = gridSpace - gridSpace / 2;
            outRect.right = edgeSpace;
        }
        outRect.bottom = bottomSpace;
    }
}
