package com.pribevan.xsb_news.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the items of a video (or image) list: space pixels between neighbours along the
 * orientation (RecyclerView.HORIZONTAL or VERTICAL); with hasEdge the first item's leading side
 * and the last item's trailing side get it too.
 */
public class NewsVideoDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int space;
    private final boolean hasEdge;

    public NewsVideoDividerItemDecoration(Context context, int orientation, int space, boolean hasEdge) {
        this.orientation = orientation;
        this.space = space;
        this.hasEdge = hasEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int leading = position == 0 && hasEdge ? space : 0;
        int trailing = position < count - 1 || hasEdge ? space : 0;
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(leading, 0, trailing, 0);
        } else {
            outRect.set(0, leading, 0, trailing);
        }
    }
}
