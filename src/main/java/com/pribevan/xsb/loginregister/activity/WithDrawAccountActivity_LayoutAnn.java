/*
 * Inflates the withdrawal screen layout for WithDrawAccountActivity, either as the activity's
 * content view or as a standalone view kept in a field, and then sets up a title bar by id. Each
 * inflating constructor finishes in initTitleView, which returns unless the found view's class
 * name ends in "TitleView". For a match it registers the view with the activity and calls its
 * setters by reflection, here with a back icon on the left and no title text or right-side
 * buttons.
 */
package com.pribevan.xsb.loginregister.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb.loginregister.R;

public class WithDrawAccountActivity_LayoutAnn {

    /**
     * Holds a view only after the three-argument constructor; the two-argument one stores its view
     * in a local, so getView returns null in that case.
     */
    public View view;

    public WithDrawAccountActivity_LayoutAnn(WithDrawAccountActivity activity) {
        // A title id of 0 means no title lookup, so only the layout is applied.
        this(activity, 0);
    }


    public WithDrawAccountActivity_LayoutAnn(WithDrawAccountActivity activity, int titleViewId) {
        int resid = R.layout.loginregister_activity_withdraw;
        if (resid == 0)
            resid = activity.layoutId();
        View view = activity.createSwipeBackView(resid);
        // When no swipe-back wrapper is produced, setContentView falls back to the plain layout
        // id.
        if (view != null)
            activity.setContentView(view);
        else
            activity.setContentView(resid);
        View viewTitle = null;
        if (titleViewId != 0)
            viewTitle = activity.findViewById(titleViewId);
        // title null with titleRid 0 calls setTitle(String) with null; the positive back icon id
        // is sent to setLeftOneImge; null arrays leave the right slots untouched.
        initTitleView(activity, viewTitle, null, 0, R.mipmap.app_navigation_icon_back_dark, null, null);
    }

    public WithDrawAccountActivity_LayoutAnn(WithDrawAccountActivity activity, int titleViewId, ViewGroup viewGroup) {
        // The title is searched inside this detached view rather than the activity, since it is
        // never set as content here.
        this.view = activity.createSwipeBackView(R.layout.loginregister_activity_withdraw);
        View viewTitle = null;
        if (titleViewId != 0)
            viewTitle = view.findViewById(titleViewId);
        initTitleView(activity, viewTitle, null, 0, R.mipmap.app_navigation_icon_back_dark, null, null);
    }

    public View getView() {
        return view;
    }

    /**
     * For leftOne, a positive value is an icon id, a negative value clears the icon through 0, and
     * 0 skips the call. rightImge and rightText only act at lengths 1 or 2; a text id of 0 is sent
     * as null.
     */
    private void initTitleView(WithDrawAccountActivity activity, View viewTitle, String title, int titleRid, int leftOne, int[] rightImge, int[] rightText) {
        if (viewTitle == null || !viewTitle.getClass().getName().endsWith("TitleView"))
            return;
        activity.setTitleView(viewTitle);
        // Methods are found with getDeclaredMethod on the runtime class only, so an inherited
        // setter is not found; the resulting exception is printed and the remaining setters do not
        // run.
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
