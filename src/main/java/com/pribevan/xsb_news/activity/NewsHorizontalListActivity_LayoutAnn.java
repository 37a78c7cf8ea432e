/*
 * Installs the horizontal list layout for NewsHorizontalListActivity in one of two ways: as the
 * activity content, wrapped in a swipe-back view when the activity provides one, or as a detached
 * view returned by getView. It then optionally configures the title bar. Only a view found by a
 * nonzero root id whose class name ends in TitleView qualifies; it is registered with the
 * activity, and its title and side controls are set through reflected setters. The only right-side
 * text requested is the share string.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class NewsHorizontalListActivity_LayoutAnn
{
    public View view;
    /**
     * Returns null unless the three-argument constructor built the view.
     */
    public View getView(){ return view; }

    public NewsHorizontalListActivity_LayoutAnn(NewsHorizontalListActivity activity)
    {
        this(activity, 0);
    }

    public NewsHorizontalListActivity_LayoutAnn(NewsHorizontalListActivity activity, int rootViewId)
    {
        // The layout constant is used as is unless it is 0, in which case the activity's layoutId
        // supplies it.
        int layoutId = R.layout.news_activity_horizontal_list;
        if (layoutId == 0){
            layoutId = activity.layoutId();
        }
        View rootView = activity.createSwipeBackView(layoutId);
        if (rootView != null) {
            activity.setContentView(rootView);
        } else {
            activity.setContentView(layoutId);
        }
        initTitleView(activity, rootViewId == 0?null:activity.findViewById(rootViewId), null, 0, 0, null, new int[]{R.string.news_title_share});
    }

    public NewsHorizontalListActivity_LayoutAnn(NewsHorizontalListActivity activity, int rootViewId, ViewGroup parent)
    {
        this.view = activity.createSwipeBackView(R.layout.news_activity_horizontal_list);
        if (view == null) {
            view = View.inflate(activity, R.layout.news_activity_horizontal_list, null);
        }
        // The lookup searches the inflated view rather than the activity, since nothing is on
        // screen yet.
        initTitleView(activity, rootViewId == 0?null:view.findViewById(rootViewId), null, 0, 0, null, new int[]{R.string.news_title_share});
    }

    private void initTitleView(NewsHorizontalListActivity activity, View titleView, String title, int titleResId, int leftOneImgId, int[] rightImgIds, int[] rightTextIds)
    {
        // A missing or differently named view ends setup here, before setTitleView is called.
        if (titleView == null || !(titleView.getClass().getName().endsWith("TitleView"))){
            return;
        }
        activity.setTitleView(titleView);
        try {
            if (titleResId != 0) {
                // A nonzero resource id takes priority; otherwise the String setter runs, here
                // with a null title.
                titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleResId);
            } else {
                titleView.getClass().getDeclaredMethod("setTitle", java.lang.String.class).invoke(titleView, title);
            }
            // The sign selects the action: positive sets the left image, negative clears it with
            // 0, and 0 skips it.
            if (leftOneImgId != 0) {
                if (leftOneImgId > 0){
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftOneImgId);
                } else if (leftOneImgId < 0) {
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0); // 负值清除leftOne图片
                }
            }

            if (rightImgIds != null){
                if (rightImgIds.length == 1) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgIds[0]);
                } else if (rightImgIds.length == 2){
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgIds[0]);
                    titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImgIds[1]);
                }
            }

            if (rightTextIds != null){
                if (rightTextIds.length == 1) {
                    // A nonzero id resolves through getString and 0 passes null; with the share id
                    // this fills the first right text.
                    titleView.getClass().getDeclaredMethod("setRightOneText", java.lang.String.class).invoke(titleView, rightTextIds[0] != 0? activity.getString(rightTextIds[0]):null);
                } else if (rightTextIds.length == 2){
                    titleView.getClass().getDeclaredMethod("setRightOneText", java.lang.String.class).invoke(titleView, rightTextIds[0] != 0? activity.getString(rightTextIds[0]):null);
                    titleView.getClass().getDeclaredMethod("setRightTwoText", java.lang.String.class).invoke(titleView, rightTextIds[1] != 0? activity.getString(rightTextIds[1]):null);
                }
            }
        } catch (Exception e) {
            // Any failing reflective call lands here, so the setters after it are skipped and only
            // a stack trace records it.
            e.printStackTrace();
        }
    }
}
