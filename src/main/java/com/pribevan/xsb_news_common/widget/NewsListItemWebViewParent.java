package com.pribevan.xsb_news_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Holds the web view of a list item; when set to intercept, it takes every touch so a tap opens
 * the item's page instead of acting inside the web page.
 */
public class NewsListItemWebViewParent extends LinearLayout {
    private boolean interceptTouchEvent;

    public NewsListItemWebViewParent(Context context) {
        super(context);
    }

    public NewsListItemWebViewParent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsListItemWebViewParent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnInterceptTouchEvent(boolean interceptTouchEvent) {
        this.interceptTouchEvent = interceptTouchEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptTouchEvent || super.onInterceptTouchEvent(ev);
    }
}
