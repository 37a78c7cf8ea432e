/*
 * Sets right and bottom gaps between search items laid out by the project's FlowLayoutManager. The
 * last view in a flow row and FrameLayout views used as fillers get no right gap, and fillers get
 * no bottom gap either. With any other layout manager, outRect is left untouched.
 */
package com.pribevan.xsb_news.ItemDecoration;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.view.xrecyclerview.FlowLayoutManager;

/**
 * @info [新闻搜索] 分割线
 */
public class NewsSearchItemDecoration extends RecyclerView.ItemDecoration {

    private int rightSpacing;

    private int bottomSpacing;

    public NewsSearchItemDecoration(int rightSpacing, int bottomSpacing) {
        this.rightSpacing = rightSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof FlowLayoutManager) {

            // The right gap is dropped at the end of each row so the row's trailing edge lines up
            // with the container.
            if (((FlowLayoutManager) layoutManager).isRowLastView(view)) {
                outRect.right = 0;
            } else if (view instanceof FrameLayout) {
                //填充View 不留间距
                outRect.right = 0;
            } else {
                outRect.right = rightSpacing;
            }

            // FrameLayout children are treated as filler views, so they reserve no vertical space
            // below themselves.
            if (view instanceof FrameLayout) {
                outRect.bottom = 0;
            } else {
                outRect.bottom = bottomSpacing;
            }
        }
    }
}
