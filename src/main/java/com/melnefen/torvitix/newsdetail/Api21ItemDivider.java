/*
 * Spaces RecyclerView items by half of a requested gap on every side and hands each child to a
 * ColorDrawer for its four edges. The constructor halves the width and height once, and both
 * getItemOffsets and the ColorDrawer use those halves, so the space reserved and the size handed
 * to the drawer stay equal.
 */
package com.melnefen.torvitix.newsdetail;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通过 ItemDecoration 在每个子项四周绘制纯色分割线
 */
public class Api21ItemDivider extends MDivider {

    /* 分割线宽度 */
    private final int mWidth;
    /* 分割线高度 */
    private final int mHeight;

    /* 分割线的矩形器 */
    private final MDrawer mDrawer;


    public Api21ItemDivider(@ColorInt int color) {
        // The default 4 by 4 gap becomes 2 on each side of every item.
        this(color, 4, 4);
    }

    @SuppressWarnings("All")
    public Api21ItemDivider(@ColorInt int color, int width, int heigth) {

        // Rounds half up, so two touching items together give back about the full gap; e.g. width
        // 4 gives 2 per side, while width 5 gives Math.round(2.5) = 3, so 6 between items.
        this.mWidth = Math.round(width / 2.0F);
        this.mHeight = Math.round(heigth / 2.0F);
        mDrawer = new ColorDrawer(color, mWidth, mHeight);
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        // Every child gets the same offsets, including the first and last, so the list's outer
        // edges also get a half gap.
        outRect.set(mWidth, mHeight, mWidth, mHeight);
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent,
            RecyclerView.State state) {
        // Saving and restoring keeps any canvas change made by the drawer from leaking into later
        // drawing.
        c.save();

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Only the children the layout manager currently holds are drawn, not every adapter item.
        final int count = layoutManager.getChildCount();
        View child;

        for (int i = 0; i < count; i ++) {
            child = layoutManager.getChildAt(i);

            mDrawer.drawLeft(child, c);
            mDrawer.drawTop(child, c);
            mDrawer.drawRight(child, c);
            mDrawer.drawBottom(child, c);
        }

        c.restore();
    }

}
