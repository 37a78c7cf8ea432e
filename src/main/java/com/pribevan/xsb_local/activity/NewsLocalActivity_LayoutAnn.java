/*
 * Installs the local news screen's layout on its activity and, given a title bar id, links that
 * bar to the activity through reflection. One constructor sets the layout as content, preferring a
 * swipe-back wrapper when one is returned. The three-argument form only builds the view and
 * exposes it through getView. No title resource is given, so initTitleView calls setTitle with a
 * null string.
 */
package com.pribevan.xsb_local.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class NewsLocalActivity_LayoutAnn {
    /**
     * Null unless the three-argument constructor ran.
     */
    public View view;

    public NewsLocalActivity_LayoutAnn(final NewsLocalActivity activity) {
        // Id 0 means no title bar is searched for, and setup ends at initTitleView's first check.
        this(activity,0);
    }

    public NewsLocalActivity_LayoutAnn(final NewsLocalActivity activity, int titleViewId) {
        int layoutId = R.layout.news_activity_newslocal;
        // The activity's own layoutId is used only when the layout constant is 0.
        if (layoutId == 0)
            layoutId = activity.layoutId();
        View layout = activity.createSwipeBackView(layoutId);
        // When no swipe-back wrapper comes back, the plain layout resource is set instead.
        if (layout != null) {
            activity.setContentView(layout);
        } else {
            activity.setContentView(layoutId);
        }
        View titleView = null;
        String title = null;
        int titleResourceId = 0;
        int leftButtonImageResourceId = 0;
        int[] rightSingleOrDoubleImageResourceIds = null;
        int[] rightSingleOrDoubleTextResourceIds = null;

        // Searched after setContentView so the lookup sees the new content.
        if (titleViewId != 0) {
            titleView = activity.findViewById(titleViewId);
        }

        // titleResourceId stays 0, so the title bar receives setTitle(String) with a null title.
        initTitleView(activity, titleView, title, titleResourceId, leftButtonImageResourceId, rightSingleOrDoubleImageResourceIds, rightSingleOrDoubleTextResourceIds);
    }

    public NewsLocalActivity_LayoutAnn(NewsLocalActivity activity, int titleViewId, ViewGroup parentLayout) {
        int layout = R.layout.news_activity_newslocal;
        
        View titleView = null;
        String title = null;
        int titleResourceId = 0;
        int leftButtonImageResourceId = 0;
        int[] rightSingleOrDoubleImageResourceIds = null;
        int[] rightSingleOrDoubleTextResourceIds = null;
        // Built without becoming the content view; the caller places it, and the title bar is
        // found inside it.
        this.view = activity.createSwipeBackView(layout);

        if (titleViewId != 0) {
            titleView = view.findViewById(titleViewId);
        }

        initTitleView(activity, titleView, title, titleResourceId, leftButtonImageResourceId, rightSingleOrDoubleImageResourceIds, rightSingleOrDoubleTextResourceIds);
    }

    public View getView() {
        return view;
    }

    private void initTitleView(NewsLocalActivity context, View titleView, String title, int titleResourceId, int leftButtonImageResourceId, int[] rightSingleOrDoubleImageResourceIds, int[] rightSingleOrDoubleTextResourceIds) {
        // Only a class name ending in TitleView passes; otherwise the activity gets no title view
        // and nothing else runs.
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            context.setTitleView(titleView);
        } else {
            return;
        }
        // getDeclaredMethod finds only methods declared on the exact class; the first exception is
        // printed and stops all later setters.
        try {
            //设置标题
            if (titleResourceId != 0) {
                titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleResourceId);
            } else {
                titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
            }
            
            // 0 leaves the left image alone, a positive id sets it, and a negative value passes 0
            // to setLeftOneImge.
            if (leftButtonImageResourceId != 0) {
                if (leftButtonImageResourceId > 0) {
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftButtonImageResourceId);
                } else if (leftButtonImageResourceId < 0) {
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                }
            }
            
            // Only lengths 1 and 2 act, with the first entry going to slot one and the second to
            // slot two.
            if (rightSingleOrDoubleImageResourceIds != null) {
                if (rightSingleOrDoubleImageResourceIds.length == 1) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightSingleOrDoubleImageResourceIds[0]);
                } else if (rightSingleOrDoubleImageResourceIds.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightSingleOrDoubleImageResourceIds[0]);
                    titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightSingleOrDoubleImageResourceIds[1]);
                }
            }
            
            if (rightSingleOrDoubleTextResourceIds != null) {
                if (rightSingleOrDoubleTextResourceIds.length == 1) {
                    // Text ids of 0 are sent as null without a getString lookup.
                    titleView.getClass().getDeclaredMethod("setRightOneText", String.class)
                            .invoke(titleView, rightSingleOrDoubleTextResourceIds[0] == 0 ? null : context.getString(rightSingleOrDoubleTextResourceIds[0]));
                } else if (rightSingleOrDoubleTextResourceIds.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneText", String.class)
                            .invoke(titleView, rightSingleOrDoubleTextResourceIds[0] == 0 ? null : context.getString(rightSingleOrDoubleTextResourceIds[0]));
                    titleView.getClass().getDeclaredMethod("setRightTwoText", String.class)
                            .invoke(titleView, rightSingleOrDoubleTextResourceIds[1] == 0 ? null : context.getString(rightSingleOrDoubleTextResourceIds[1]));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
