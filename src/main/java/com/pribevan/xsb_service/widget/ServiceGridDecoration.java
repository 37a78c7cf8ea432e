/*
 * Draws thin grid lines after cells that span one column of a GridLayoutManager; full-width items
 * get no offset and no lines. getItemOffsets reserves a strip on the right and bottom of each such
 * cell and onDraw paints into that strip, so both use the same isGridItem test and size.
 */
package com.pribevan.xsb_service.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 三列服务网格的分割线：单列宽的服务项右侧和底部各一条细线，整行（标题等）不画
 */
public class ServiceGridDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;

    public ServiceGridDecoration(Context context) {
        // Half a dp rounded to pixels, and at least 1; for example density 3 gives round(1.5) = 2,
        // and density 1 gives round(0.5) = 1.
        size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density * 0.5f));
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    private boolean isGridItem(View view, RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (!(lm instanceof GridLayoutManager)) return false;
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // Once the manager is a GridLayoutManager, children are expected to carry its
        // LayoutParams.
        return lp.getSpanSize() == 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isGridItem(view, parent)) {
            outRect.set(0, 0, size, size);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isGridItem(child, parent)) continue;
            // The right line runs size pixels past the bottom, so it meets the bottom line at the
            // corner.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size, paint);
            // The bottom line spans the cell's width, just under the cell, inside the reserved
            // offset.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }
}
