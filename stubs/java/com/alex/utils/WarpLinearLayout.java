// Stand-in for com.alex.utils.WarpLinearLayout (unidentified, not served): a layout that wraps its
// children onto new rows when a row is full.
package com.alex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class WarpLinearLayout extends ViewGroup {
    public WarpLinearLayout(Context context) { super(context); }
    public WarpLinearLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxW = Integer.MAX_VALUE;
        int x = 0, y = 0, rowH = 0, usedW = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            measureChild(c, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + c.getMeasuredWidth() > maxW) { x = 0; y += rowH; rowH = 0; }
            x += c.getMeasuredWidth();
            usedW = Math.max(usedW, x);
            rowH = Math.max(rowH, c.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(usedW, widthMeasureSpec), resolveSize(y + rowH, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxW = r - l, x = 0, y = 0, rowH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            if (x > 0 && x + c.getMeasuredWidth() > maxW) { x = 0; y += rowH; rowH = 0; }
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
            x += c.getMeasuredWidth();
            rowH = Math.max(rowH, c.getMeasuredHeight());
        }
    }
}
