/*
 * Spaces RecyclerView items apart and draws a colored line under each one. Both given sizes are
 * halved; getItemOffsets pads every side of each item by the half, and onDraw passes each visible
 * child to a ColorDrawer built with the same half sizes, inset by the space_12 dimension on left
 * and right.
 */
package com.melnefen.torvitix.newsdetail;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.melnefen.torvitix.djh.R;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

public class RecycleViewApi21ItemDivider extends MDivider {

    private final MDrawer mDrawer;
    private final int mWidth;
    private final int mHeight;
    private int paddingLeft;
    private int paddingRight;

    public RecycleViewApi21ItemDivider(@ColorInt int color) {
        // The default of 4 by 4 becomes 2 by 2 after halving.
        this(color, 4, 4);
    }

    public RecycleViewApi21ItemDivider(@ColorInt int color, int width, int height) {
        // Rounded half, so an odd size rounds up: a width of 5 gives round(2.5) = 3.
        this.mWidth = Math.round(width / 2f);
        this.mHeight = Math.round(height / 2f);
        this.mDrawer = new ColorDrawer(color, mWidth, mHeight);
        paddingLeft = XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_12);
        paddingRight = XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_12);
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public void getItemOffsets(Rect rect, View itemView, RecyclerView parent, RecyclerView.State state) {
        // Two neighboring items each add mHeight, so the gap between them is about the full height
        // passed in, for example 2 + 2 = 4.
        rect.set(mWidth, mHeight, mWidth, mHeight);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Only children currently attached to the layout manager get a divider.
        final int count = lm.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = lm.getChildAt(i);
            // Header, footer and the user-list group get no divider
            if (child instanceof ArrowRefreshHeader
                    || child instanceof LoadingMoreFooter
                    || child.getId() == R.id.freely_user_list_group_root) {
                continue;
            }
            mDrawer.drawBottom(paddingLeft, paddingRight, child, canvas);
        }
        canvas.restore();
    }
}
