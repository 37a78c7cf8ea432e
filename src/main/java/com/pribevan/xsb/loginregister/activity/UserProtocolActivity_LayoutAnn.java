/*
 * Inflates the web-view screen layout for UserProtocolActivity, either setting it as the
 * activity's content or keeping it as a detached view, and then configures a title bar found by
 * id. Both inflating constructors end in initTitleView. It acts only when the found view's class
 * name ends with "TitleView", hands that view to the activity, then calls setter methods looked up
 * by name at run time.
 */
package com.pribevan.xsb.loginregister.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb.loginregister.R;

/**
 * 说明: 加载Activity的布局文件，并通过反射更新titleview的ui。
 */
public class UserProtocolActivity_LayoutAnn {

    /**
     * Assigned only by the ViewGroup constructor; the other constructors write a local of the same
     * name, so getView returns null after them.
     */
    public View view;

    public UserProtocolActivity_LayoutAnn(UserProtocolActivity activity) {
        // Passing 0 as the title id leaves viewTitle null, which makes initTitleView return at
        // once.
        this(activity, 0);
    }

    public UserProtocolActivity_LayoutAnn(UserProtocolActivity activity, int titleViewId) {
        int resid = R.layout.loginregister_activity_webview;
        if (resid == 0)
            resid = activity.layoutId();
        View view = activity.createSwipeBackView(resid);
        // createSwipeBackView can give null; then the raw layout id is set as content instead of a
        // wrapped view.
        if (view != null)
            activity.setContentView(view);
        else
            activity.setContentView(resid);
        View viewTitle = null;
        if (titleViewId != 0)
            viewTitle = activity.findViewById(titleViewId);
        // With title null and titleRid 0, setTitle(String) receives null; the close icon id is
        // positive and goes to setLeftOneImge, and both null arrays skip the right-side slots.
        initTitleView(activity, viewTitle, null, 0, R.mipmap.app_navigation_icon_close_dark, null, null);
    }

    public UserProtocolActivity_LayoutAnn(UserProtocolActivity activity, int titleViewId, ViewGroup viewGroup) {
        // The view is built but not attached to the activity; the caller gets it through getView.
        this.view = activity.createSwipeBackView(R.layout.loginregister_activity_webview);
        View viewTitle = null;
        if (titleViewId != 0)
            viewTitle = view.findViewById(titleViewId);
        initTitleView(activity, viewTitle, null, 0, R.mipmap.app_navigation_icon_close_dark, null, null);
    }

    public View getView() {
        return view;
    }

    /**
     * leftOne is read by sign: positive is an icon resource, negative passes 0 to clear the icon,
     * and 0 leaves it alone. Arrays of length 1 fill the first right slot, length 2 fill both,
     * other lengths are ignored; a rightText entry of 0 becomes a null string.
     */
    private void initTitleView(UserProtocolActivity activity, View viewTitle, String title, int titleRid, int leftOne, int[] rightImge, int[] rightText) {
        if (viewTitle == null || !viewTitle.getClass().getName().endsWith("TitleView"))
            return;
        activity.setTitleView(viewTitle);
        // getDeclaredMethod searches only the view's own class, not its superclasses; a missing
        // method throws, lands in the catch below, and every setter after it is skipped.
        try {
            if (titleRid != 0)
                viewTitle.getClass().getDeclaredMethod("setTitle", int.class).invoke(viewTitle, titleRid);
            else
                viewTitle.getClass().getDeclaredMethod("setTitle", String.class).invoke(viewTitle, title);
            if (leftOne != 0) {
                if (leftOne > 0)
                    viewTitle.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(viewTitle, leftOne);
                else if (leftOne < 0)
                    viewTitle.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(viewTitle, 0);
            }
            if (rightImge != null) {
                if (rightImge.length == 1)
                    viewTitle.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(viewTitle, rightImge[0]);
                else if (rightImge.length == 2) {
                    viewTitle.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(viewTitle, rightImge[0]);
                    viewTitle.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(viewTitle, rightImge[1]);
                }
            }
            if (rightText != null) {
                if (rightText.length == 1)
                    viewTitle.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(viewTitle, rightText[0] != 0 ? activity.getString(rightText[0]) : null);
                else if (rightText.length == 2) {
                    viewTitle.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(viewTitle, rightText[0] != 0 ? activity.getString(rightText[0]) : null);
                    viewTitle.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(viewTitle, rightText[1] != 0 ? activity.getString(rightText[1]) : null);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
