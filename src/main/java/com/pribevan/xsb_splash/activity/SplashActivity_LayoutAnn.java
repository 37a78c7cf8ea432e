package com.pribevan.xsb_splash.activity;

import android.view.View;

import com.pribevan.xsb_splash.R;

/**
 * Sets up the content view of SplashActivity from activity_splash (the screen has no title bar).
 */
public class SplashActivity_LayoutAnn {

    public View view;

    public SplashActivity_LayoutAnn(SplashActivity activity, int titleId) {
        int layoutId = R.layout.activity_splash;
        // A non-null swipe-back wrapper is preferred; otherwise the layout id is set directly.
        View setContentView = activity.createSwipeBackView(layoutId);
        if (setContentView != null) {
            activity.setContentView(setContentView);
        } else {
            activity.setContentView(layoutId);
        }
    }
}
