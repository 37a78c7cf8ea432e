package com.pribevan.xsb_splash.activity;

import android.view.View;

import com.pribevan.xsb_splash.R;

/**
 * Sets up the content view of HotStartActivity from activity_hot_start (the screen has no title bar).
 */
public class HotStartActivity_LayoutAnn {

    public View view;

    public HotStartActivity_LayoutAnn(HotStartActivity activity, int titleId) {
        int layoutId = R.layout.activity_hot_start;
        // A non-null swipe-back wrapper is preferred; otherwise the layout id is set directly.
        View setContentView = activity.createSwipeBackView(layoutId);
        if (setContentView != null) {
            activity.setContentView(setContentView);
        } else {
            activity.setContentView(layoutId);
        }
    }
}
