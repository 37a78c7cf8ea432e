/*
 * Builds the screen for CommunityVideoHorizontalListActivity from a fixed layout resource, either
 * as the activity's content or as a detached view kept in view. Each constructor then looks up an
 * optional title view by id and passes it to initTitleView. initTitleView registers that view with
 * the activity and calls its setters by reflection on its runtime class.
 */
package com.pribevan.community.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

/**
 * 布局工具类
 */
public class CommunityVideoHorizontalListActivity_LayoutAnn {
    /**
     * Set only by the three-argument constructor; after the other constructors it stays null.
     */
    public View view;

    public CommunityVideoHorizontalListActivity_LayoutAnn(CommunityVideoHorizontalListActivity instance) {
        this(instance, 0);
    }

    public CommunityVideoHorizontalListActivity_LayoutAnn(CommunityVideoHorizontalListActivity instance, int titleViewId) {
        int layout = R.layout.news_activity_community_video_horizontal_list;
        // Only a resource id of 0 makes the activity's own layoutId() the layout.
        if (layout == 0)
            layout = instance.layoutId();
        // A non-null swipe-back wrapper becomes the content; on null the plain layout id is set
        // instead.
        View contentView = instance.createSwipeBackView(layout);
        if (contentView != null) {
            instance.setContentView(contentView);
        } else {
            instance.setContentView(layout);
        }
        // A titleViewId of 0 gives no title view, which makes initTitleView do nothing.
        View titleView = titleViewId == 0 ? null : instance.findViewById(titleViewId);
        initTitleView(instance, titleView, null, 0, 0, null, null);
    }

    public CommunityVideoHorizontalListActivity_LayoutAnn(CommunityVideoHorizontalListActivity instance, int titleViewId, ViewGroup group) {
        // Builds the view without making it the activity's content; the caller takes it through
        // getView.
        view = instance.createSwipeBackView(R.layout.news_activity_community_video_horizontal_list);
        View titleView = titleViewId == 0 ? null : view.findViewById(titleViewId);
        initTitleView(instance, titleView, null, 0, 0, null, null);
    }

    private void initTitleView(CommunityVideoHorizontalListActivity instance, View titleView, String title, int resTitle, int resLeftImge, int[] resRightImge, int[] ResRightText) {
        // Matches any class whose name ends in TitleView; getDeclaredMethod sees only methods
        // declared on that exact class, and a lookup or invoke failure is caught below, skipping
        // every setter after it.
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            instance.setTitleView(titleView);
            try {
                if (resTitle != 0) {
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, resTitle);
                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }

                if (resLeftImge != 0) {
                    // Positive ids are passed through, negative ones pass 0 (e.g. -1 gives
                    // setLeftOneImge(0)), and 0 skips the call.
                    if (resLeftImge > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, resLeftImge);
                    } else if (resLeftImge < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
                }

                if (resRightImge != null) {
                    // Only arrays of length 1 or 2 are applied; other lengths change nothing.
                    if (resRightImge.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, resRightImge[0]);
                    } else if (resRightImge.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, resRightImge[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, resRightImge[1]);
                    }
                }

                if (ResRightText != null) {
                    if (ResRightText.length == 1) {
                        // A text id of 0 sends null; other ids are resolved with getString.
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

    public View getView() {
        return view;
    }
}
