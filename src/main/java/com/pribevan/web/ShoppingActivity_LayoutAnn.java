/*
 * Sets up ShoppingActivity's layout and title bar. The constructors inflate news_activity_web
 * through createSwipeBackView. When that returns null, the two-argument form falls back to
 * setContentView with the resource id. The container form keeps the inflated view for getView and
 * does not set content. initTitleView configures a title view by calling setter methods looked up
 * by name with reflection. It acts only when the view's class name ends with "TitleView". Every
 * constructor passes a null title and zero or null for the other settings. So only
 * setTitle(String) is invoked with null, and the other branches are skipped.
 */
package com.pribevan.web;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

import java.lang.reflect.Method;

public class ShoppingActivity_LayoutAnn {
    /**
     * Set only by the constructor that takes a container; the other constructors leave it null.
     */
    public View view;

    public View getView() {
        return view;
    }

    public ShoppingActivity_LayoutAnn(ShoppingActivity activity) {
        // A title view id of 0 means no title view is looked up or configured.
        this(activity, 0);
    }

    private void initTitleView(ShoppingActivity activity, View titleView, String title, int titleResID, int titleBackResID, int[] titleRightResID, int[] rightTextResID) {
        // Matches by class name rather than type, so any class whose name ends in "TitleView"
        // qualifies.
        if (titleView == null || !titleView.getClass().getName().endsWith("TitleView"))
            return;

        // The view is handed to the activity before any reflective call, so it stays registered
        // even if a later setter lookup fails.
        activity.setTitleView(titleView);
        try {
            //Title
            if (titleResID != 0) {
                Method titleMethod = titleView.getClass().getDeclaredMethod("setTitle", int.class);
                titleMethod.invoke(titleView, titleResID);
            } else {
                Method titleMethod = titleView.getClass().getDeclaredMethod("setTitle", String.class);
                titleMethod.invoke(titleView, title);
            }
            //LeftView
            if (titleBackResID != 0) {
                if (titleBackResID > 0) {
                    Method leftOneImgeMethod = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    leftOneImgeMethod.invoke(titleView, titleBackResID);
                } else if (titleBackResID < 0) {
                    Method leftOneImgeMethod = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    leftOneImgeMethod.invoke(titleView, 0);
                }
            }
            //RightView<Image>
            if (titleRightResID != null) {
                if (titleRightResID.length == 1) {
                    Method leftOneImgeMethod = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    leftOneImgeMethod.invoke(titleView, titleRightResID[0]);
                } else if (titleRightResID.length == 2) {
                    Method leftOneImgeMethod = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    leftOneImgeMethod.invoke(titleView, titleRightResID[0]);

                    Method leftTwoImgeMethod = titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class);
                    leftTwoImgeMethod.invoke(titleView, titleRightResID[1]);
                }
            }
            //RightView<TextView>
            if (rightTextResID != null) {
                // A zero entry is passed as a null string instead of being resolved through
                // getString.
                if (rightTextResID.length == 1) {
                    Method leftOneImgeMethod = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                    leftOneImgeMethod.invoke(titleView, rightTextResID[0] != 0 ? activity.getString(rightTextResID[0]) : null);
                } else if (rightTextResID.length == 2) {
                    Method leftOneImgeMethod = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                    leftOneImgeMethod.invoke(titleView, rightTextResID[0] == 0 ? null : activity.getString(rightTextResID[0]));

                    Method leftTwoImgeMethod = titleView.getClass().getDeclaredMethod("setRightTwoText", String.class);
                    leftTwoImgeMethod.invoke(titleView, rightTextResID[1] != 0 ? activity.getString(rightTextResID[1]) : null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ShoppingActivity_LayoutAnn(ShoppingActivity activity, int titleViewID) {
        // The fallback to activity.layoutId() applies only if this resource id is 0.
        int layoutRes = R.layout.news_activity_web;
        if (layoutRes == 0)
            layoutRes = activity.layoutId();
        View view = activity.createSwipeBackView(layoutRes);
        if (view != null)
            activity.setContentView(view);
        else
            activity.setContentView(layoutRes);

        //init titleView
        View titleViewObj = titleViewID == 0 ? null : activity.findViewById(titleViewID);
        initTitleView(activity, titleViewObj, null, 0, 0, null, null);
    }

    public ShoppingActivity_LayoutAnn(ShoppingActivity activity, int titleViewID, ViewGroup container) {
        // The title view is searched in the inflated view, since that view is not attached to the
        // activity here.
        view = activity.createSwipeBackView(R.layout.news_activity_web);
        View titleViewObj = titleViewID == 0 ? null : view.findViewById(titleViewID);
        initTitleView(activity, titleViewObj, null, 0, 0, null, null);
    }
}
