/*
 * Attaches the report screen's layout to the activity and sets up its title bar. The two-argument
 * constructor uses the report layout, or activity.layoutId() when that resource id is 0, and
 * prefers the swipe-back wrapper from createSwipeBackView, falling back to the plain layout when
 * it returns null. The three-argument form only builds the swipe-back view into the public field
 * without attaching it, and searches for the title view inside it. Both pass the title view to
 * initTitleView, which sets the title "举报" through reflection.
 */
package com.pribevan.community.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class CommunityReportVideoActivity_LayoutAnn {
    public View view;

    public CommunityReportVideoActivity_LayoutAnn(CommunityReportVideoActivity activity) {
        // Passing 0 skips the title lookup, so initTitleView gets null and returns at once.
        this(activity, 0);
    }

    public View getView() {return view;}

    public CommunityReportVideoActivity_LayoutAnn(CommunityReportVideoActivity activity, int resourceId) {
        int layout_id = R.layout.news_activity_community_report_video == 0 ? activity.layoutId() : R.layout.news_activity_community_report_video;
        View view = activity.createSwipeBackView(layout_id);
        if (view != null) {
            //支持滑动返回
            activity.setContentView(view);
        } else {
            activity.setContentView(layout_id);
        }
        // The title view is searched for in the activity only after setContentView, since it lives
        // in the attached layout.
        View titleView = resourceId == 0 ? null : activity.findViewById(resourceId);
        initTitleView(activity, titleView, "举报", 0, 0, null, null);
    }

    public CommunityReportVideoActivity_LayoutAnn(CommunityReportVideoActivity activity,int resourceId,ViewGroup root) {
        view = activity.createSwipeBackView(R.layout.news_activity_community_report_video);
        // With no id or no swipe-back view the title view stays null and no title is set.
        View titleView = resourceId == 0 || view == null ? null : view.findViewById(resourceId);
        initTitleView(activity, titleView, "举报", 0, 0, null, null);
    }

    /**
     * Acts only on views whose class name ends in "TitleView". Each setter is looked up with
     * getDeclaredMethod on the view's own class, so a setter declared only in a superclass throws
     * NoSuchMethodException; the catch below then skips every later step.
     */
    private void initTitleView(CommunityReportVideoActivity activity,View titleView, String title, int title_id, int leftImageId, int[] imgIds, int[] txtIds) {
        if (titleView == null || !titleView.getClass().getName().endsWith("TitleView")) {return;}
        activity.setTitleView(titleView);
        try {
            // A non-zero string resource id wins over the title text.
            if (title_id != 0) {
                titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, title_id);
            } else {
                titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
            }
            if (leftImageId != 0) {
                // A positive id sets that image, a negative one passes 0, and 0 leaves the left
                // image unchanged.
                if (leftImageId > 0) {
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftImageId);
                } else if (leftImageId < 0) {
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                }
            }
            if (imgIds != null) {
                // Only arrays of length 1 or 2 are applied; other lengths are ignored.
                if (imgIds.length == 1) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, imgIds[0]);
                } else if (imgIds.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, imgIds[0]);
                    titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, imgIds[1]);
                }
            }
            if (txtIds != null) {
                if (txtIds.length == 1) {
                    // A 0 entry becomes null text instead of a getString lookup.
                    titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, txtIds[0] == 0 ? null : activity.getString(txtIds[0]));
                } else if (txtIds.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, txtIds[0] == 0 ? null : activity.getString(txtIds[0]));
                    titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, txtIds[1] == 0 ? null : activity.getString(txtIds[1]));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
