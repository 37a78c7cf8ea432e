/*
 * Sets the activity's content to loginregister_activity_one_click_login and sets up an optional
 * title view by reflection. The first two constructors prefer the activity's swipe-back wrapper
 * and fall back to the plain layout id. The third inflates the layout for a given parent without
 * attaching it and keeps the result in view. initTitleView only touches title views whose class
 * name ends in "TitleView"; it calls their setters by name and prints any reflection failure.
 */
package com.pribevan.xsb.loginregister.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb.loginregister.R;

import java.lang.reflect.Method;

public class LoginOneClickLoginActivity_LayoutAnn {
    public LoginOneClickLoginActivity_LayoutAnn(LoginOneClickLoginActivity activity) {
        this(activity, 0);
    }
    public LoginOneClickLoginActivity_LayoutAnn(LoginOneClickLoginActivity activity, int titleViewId) {
        int layoutId_Temp = R.layout.loginregister_activity_one_click_login;
        // The resource id is a constant, so the fallback to activity.layoutId() runs only if that
        // id is 0.
        if (layoutId_Temp == 0) layoutId_Temp = activity.layoutId();
        // createSwipeBackView may return null; the plain layout id is used in that case.
        View view_Temp = activity.createSwipeBackView(layoutId_Temp);
        if(null != view_Temp){
           activity.setContentView(view_Temp);
        }else {
            activity.setContentView(layoutId_Temp);
        }
       // A titleViewId of 0 means no title view, and initTitleView then does nothing.
       View  titleView = 0 == titleViewId ? null : activity.findViewById(titleViewId);
        // Passes a null title text with string id 0, so setTitle(String) receives null; the left
        // icon is the dark close image and no right items are set.
        initTitleView(activity, titleView, null, 0,  R.mipmap.app_navigation_icon_close_dark, null, null);
    }
    public LoginOneClickLoginActivity_LayoutAnn(LoginOneClickLoginActivity activity, int titleViewId, ViewGroup parent) {
        this.view = activity.createSwipeBackView(R.layout.loginregister_activity_one_click_login);
        if (null == this.view) {
            // The parent supplies layout params only; with attachToRoot false, the caller must add
            // view to a container itself.
            this.view = activity.getLayoutInflater().inflate(R.layout.loginregister_activity_one_click_login, parent, false);
        }
        View titleView = 0 == titleViewId ? null : view.findViewById(titleViewId);
        initTitleView(activity, titleView, null, 0,  R.mipmap.app_navigation_icon_close_dark, null, null);
    }
    /**
     * Only the three-argument constructor assigns this; after the other constructors it stays
     * null.
     */
    public View view;

    private void initTitleView(LoginOneClickLoginActivity activity, View titleView, String titleStr, int titleStrId, int leftImgId, int[] rightImgId, int[] rightStrId) {
        // Matches on the class-name suffix rather than a type, so any class named like *TitleView
        // qualifies; setTitleView runs before the setters, even if a setter later fails.
        if (null != titleView && titleView.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(titleView);
            try {
                if (titleStrId == 0) {
                    // getDeclaredMethod finds only methods declared on the exact runtime class,
                    // not inherited ones, so a subclass without its own setTitle raises an
                    // exception here.
                    Method setTitle = titleView.getClass().getDeclaredMethod("setTitle", String.class);
                    setTitle.invoke(titleView, titleStr);
                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleStrId);
                }
                // A positive id sets that image, a negative id passes 0 to the setter, and 0
                // leaves the left image unchanged.
                if (0 != leftImgId) {
                    if (leftImgId > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftImgId);
                    } else if (leftImgId < 0) titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                }
                // Arrays of length 1 or 2 are applied; null or any other length sets nothing on
                // the right side.
                if (null != rightImgId) {
                    if (rightImgId.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgId[0]);
                    } else if (rightImgId.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgId[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImgId[1]);
                    }
                }
                if (null != rightStrId) {
                    if (rightStrId.length == 1) {
                        // An id of 0 is passed as null text instead of being looked up as a string
                        // resource.
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightStrId[0] == 0 ? null : activity.getString(rightStrId[0]));
                    } else if (rightStrId.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightStrId[0] == 0 ? null : activity.getString(rightStrId[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightStrId[1] == 0 ? null : activity.getString(rightStrId[1]));
                    }
                }
            } catch (Exception e) {
                // The first missing method or failed call skips every setter after it; the
                // exception is only printed.
                e.printStackTrace();
            }
        }
    }
    public View getView() {return view;}
}
