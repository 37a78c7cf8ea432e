package com.pribevan.lib_annotation;

import android.view.View;

/**
 * What the generated {@code <Class>_LayoutAnn} binders call on the activity or fragment they
 * lay out: the content view, the swipe-back container, the title view and a fallback layout id.
 */
public interface LayoutAnnInterface {
    void setContentView(int layoutResID);

    void setContentView(View view);

    <T extends View> T findViewById(int id);

    void setTitleView(View titleView);

    View createSwipeBackView(int layoutId);

    int layoutId();
}
