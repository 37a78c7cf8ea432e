package com.pribevan.xsb_news_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Container of the floating picture shown over the news list (the under-floor float view).
 */
public class FloatLayoutView extends FrameLayout {
    public FloatLayoutView(Context context) {
        super(context);
    }

    public FloatLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
