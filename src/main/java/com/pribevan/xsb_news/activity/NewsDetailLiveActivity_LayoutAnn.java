/*
 * Inflates the live news detail layout for an activity, either as a detached view or as the
 * activity's content. If a view id is given, it then looks up that view and sets it up as the
 * title bar through reflection. The constructors differ only in where the layout goes. All of them
 * end in initTitleView, which here gets no title text and no icons.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class NewsDetailLiveActivity_LayoutAnn{
    /**
     * Only the three-argument constructor sets this field, so after the other constructors getView
     * returns null.
     */
    public View view;
    public View getView() {
        return view;
    }

    public NewsDetailLiveActivity_LayoutAnn(NewsDetailLiveActivity activity, int viewId, ViewGroup parent) {
        // Asks the activity's swipe-back helper for the layout and keeps the result in view
        // instead of setting it as the content.
        view = activity.createSwipeBackView(com.pribevan.xsb_news.R.layout.news_activity_news_detail_live);

        // A viewId of 0 passes a null title view, so initTitleView does nothing.
        initTitleView(activity,viewId == 0 ? null : view.findViewById(viewId),null,0,0,null,null);
    }
    public NewsDetailLiveActivity_LayoutAnn(NewsDetailLiveActivity activity) {
        this(activity, 0);
    }
    public NewsDetailLiveActivity_LayoutAnn(NewsDetailLiveActivity activity, int viewId) {
        int realId = R.layout.news_activity_news_detail_live;
        // Uses the activity's own layoutId only when the resource constant is 0.
        if (realId == 0) {
            realId = activity.layoutId();
        }
        View view = activity.createSwipeBackView(realId);
        // If createSwipeBackView returns null, the layout id is set as the content directly.
        if(view != null){
            activity.setContentView(view);
        }else{
            activity.setContentView(realId);
        }

        initTitleView(activity,viewId == 0 ? null : activity.findViewById(viewId),null,0,0,null,null);
    }

    /**
     * Applies title settings only to a view whose class name ends with "TitleView", calling its
     * setters by reflection. getDeclaredMethod finds only methods declared on that exact class,
     * not inherited ones. A missing setter throws, the stack trace is printed, and every later
     * setter in the block is skipped. Example: titleTextId 0 with title null calls
     * setTitle(String) with null.
     */
    private void initTitleView(NewsDetailLiveActivity activity, View titleView, String title, int titleTextId, int leftImageId, int[] rightImageIds, int[] rightTextIds){
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(titleView);
            try {
                //设置标题
                if (titleTextId != 0) {
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleTextId);
                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }
                //设置左侧图标
                if (leftImageId != 0) {
                    // A positive id sets the left icon, a negative id passes 0 instead, and 0
                    // leaves the icon untouched.
                    if (leftImageId > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftImageId);
                    } else if (leftImageId < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
                }
                //设置右侧图标
                if (rightImageIds != null) {
                    // Arrays with a length other than 1 or 2 are ignored.
                    if (rightImageIds.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImageIds[0]);
                    } else if (rightImageIds.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImageIds[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImageIds[1]);
                    }
                }
                //设置右侧文字
                if (rightTextIds != null) {
                    if (rightTextIds.length == 1) {
                        // A text id of 0 passes null instead of looking up a string resource.
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextIds[0] == 0 ? null : activity.getString(rightTextIds[0]));
                    } else if (rightTextIds.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextIds[0] == 0 ? null : activity.getString(rightTextIds[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightTextIds[1] == 0 ? null : activity.getString(rightTextIds[1]));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
