/*
 * Adds gaps between topic group items: a right gap between neighbors in a flow row and a bottom
 * gap under every item. The right gap depends on the project's FlowLayoutManager, but the bottom
 * gap applies under any layout manager.
 */
package com.pribevan.xsb_news.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.view.xrecyclerview.FlowLayoutManager;

public class NewsTopicGroupItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    public NewsTopicGroupItemDecoration(int size) {
        spacing = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();

        if (manager instanceof FlowLayoutManager) {
            // The last view of a flow row gets no right gap, so rows end flush.
            if (((FlowLayoutManager) manager).isRowLastView(view)) {
                outRect.right = 0;
            } else {
                outRect.right = spacing;
            }
        }
        // Set outside the layout manager check, so even non-flow layouts get the bottom spacing.
        outRect.bottom = spacing;
    }
}
