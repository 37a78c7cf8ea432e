/*
 * Only the height is special: the width follows the parent's measure spec as any View's would,
 * while the height ignores both the spec and the layout attributes.
 */
package com.melnefen.torvitix.attendance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spacer as tall as the status bar, for pages drawn under a transparent status bar.
 */
public class StatusBarView extends View {
    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is looked up by name in the platform's own resources. An id of 0 means the
        // dimen is absent, and the view then measures zero pixels tall.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
