/*
 * Caps the height the frame's children are measured against at a dimension resource that is read
 * once in the constructor, by rewriting the height spec before the standard frame measurement
 * runs.
 */
package com.pribevan.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pribevan.mvp.R;

/**
 * The frame of a home float picture: never taller than mvp_home_float_max_height, however tall
 * the picture.
 */
public class HomeMaxHeightFrameLayout extends FrameLayout {
    private final int maxHeight;

    public HomeMaxHeightFrameLayout(Context context) {
        this(context, null);
    }

    public HomeMaxHeightFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMaxHeightFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxHeight = getResources().getDimensionPixelSize(R.dimen.mvp_home_float_max_height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // An UNSPECIFIED spec, or one larger than the cap, becomes AT_MOST maxHeight. For example,
        // with a cap of 300px and a parent offering EXACTLY 500px, the frame measures with AT_MOST
        // 300. A spec at or under the cap passes through unchanged.
        if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
