/*
 * An item decoration that spaces grid columns evenly. Each item gets the same total
 * left-plus-right offset, split so the outer edges get edgeSpacing and inner gaps get
 * horizontalSpacing. Every row after the first also gets verticalSpacing above it.
 */
package com.pribevan.xsb_mine.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItem extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int horizontalSpacing;
    private int verticalSpacing;
    private int edgeSpacing;

    /**
     * @param spanCount         列数
     * @param horizontalSpacing 水平间距
     * @param verticalSpacing   垂直间距
     * @param edgeSpacing       边距
     */
    public SpaceItem(int spanCount, int horizontalSpacing, int verticalSpacing, int edgeSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int index = parent.getChildAdapterPosition(view);
        int column = index % spanCount;
        if (index / spanCount != 0) {
            outRect.top = verticalSpacing;
        }
        //每个item左右偏移之和
        int width = (int) (1.0f * ((spanCount - 1) * horizontalSpacing + edgeSpacing * 2) / spanCount);
        //偏移left值
        float left = (edgeSpacing + column * (horizontalSpacing - width));
        outRect.left = (Math.round(left));
        outRect.right = (Math.round(width - left));

    }


}
