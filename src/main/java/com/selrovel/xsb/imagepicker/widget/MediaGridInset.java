package com.selrovel.xsb.imagepicker.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @function 适用于相册九宫格显示
 */
public class MediaGridInset extends RecyclerView.ItemDecoration {
    /**
     * Splits spacing among columns so every cell gets the same total horizontal inset.
     */
    private int spanCount;
    private int spacing;
    private boolean includeEdge;


    public MediaGridInset(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // With edges, left + right per cell always equals spacing. E.g. spanCount 3, spacing
            // 9: column 0 gets left 9 and right 3, column 1 gets 6 and 6, column 2 gets 3 and 9.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets top spacing; every row gets bottom spacing.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Without edges the outer columns touch the border. E.g. spanCount 3, spacing 9:
            // column 0 gets right 6, column 2 gets left 6.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Rows after the first are separated by a top gap, so the first row sits flush.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
