/*
 * Builds the screen for CommunityVideoListActivity from the video grid layout. The one- and
 * two-argument constructors make it the activity's content, while the three-argument one only
 * builds a detached view kept in view. Each constructor passes an optional title view to
 * initTitleView, which registers it with the activity and sets its title, images and texts through
 * reflection.
 */
package com.pribevan.community.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

/**
 * 布局工具类
 */
public class CommunityVideoListActivity_LayoutAnn {
    /**
     * Null unless the three-argument constructor ran.
     */
    public View view;

    public CommunityVideoListActivity_LayoutAnn(CommunityVideoListActivity instance) {
        this(instance, 0);
    }

    public CommunityVideoListActivity_LayoutAnn(CommunityVideoListActivity instance, int titleViewId) {
        int layout = R.layout.news_activity_community_video_grid;
        // Only a resource id of 0 makes the activity's layoutId() the layout.
        if (layout == 0)
            layout = instance.layoutId();
        // The swipe-back wrapper is preferred as content; when it is null the layout id is set
        // directly.
        View contentView = instance.createSwipeBackView(layout);
        if (contentView != null) {
            instance.setContentView(contentView);
        } else {
            instance.setContentView(layout);
        }
        View titleView = titleViewId == 0 ? null : instance.findViewById(titleViewId);
        initTitleView(instance, titleView, null, 0, 0, null, null);
    }

    public CommunityVideoListActivity_LayoutAnn(CommunityVideoListActivity instance, int titleViewId, ViewGroup group) {
        view = instance.createSwipeBackView(R.layout.news_activity_community_video_grid);
        // With no swipe-back wrapper the layout is inflated without a parent, so view is non-null
        // before findViewById.
        if (view == null)
            view = View.inflate(instance, R.layout.news_activity_community_video_grid, null);
        View titleView = titleViewId == 0 ? null : view.findViewById(titleViewId);
        initTitleView(instance, titleView, null, 0, 0, null, null);
    }

    private void initTitleView(CommunityVideoListActivity instance, View titleView, String title, int resTitle, int resLeftImge, int[] resRightImge, int[] ResRightText) {
        // Used only if the class name ends in TitleView; getDeclaredMethod skips inherited
        // methods, and a failure stops the remaining setters and is only printed.
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            instance.setTitleView(titleView);
            try {
                if (resTitle != 0) {
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, resTitle);
                } else {
                    // With resTitle 0, as in every call here, setTitle(String) receives the title
                    // argument, which these constructors pass as null.
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }

                if (resLeftImge != 0) {
                    // The sign picks the action: e.g. 5 sets image 5, -3 passes 0, and 0 skips the
                    // call.
                    if (resLeftImge > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, resLeftImge);
                    } else if (resLeftImge < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
                }

                if (resRightImge != null) {
                    // Arrays of lengths other than 1 or 2 change nothing.
                    if (resRightImge.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, resRightImge[0]);
                    } else if (resRightImge.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, resRightImge[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, resRightImge[1]);
                    }
                }

                if (ResRightText != null) {
                    if (ResRightText.length == 1) {
                        // Each non-zero id is resolved with getString; a 0 entry sends null.
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, ResRightText[0] != 0 ? instance.getString(ResRightText[0]) : null);
                    } else if (ResRightText.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, ResRightText[0] != 0 ? instance.getString(ResRightText[0]) : null);
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, ResRightText[1] != 0 ? instance.getString(ResRightText[1]) : null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null after the one- or two-argument constructors.
     */
    public View getView() {
        return view;
    }
}
