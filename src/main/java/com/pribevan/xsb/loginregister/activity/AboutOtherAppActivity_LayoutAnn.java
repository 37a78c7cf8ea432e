/*
 * Sets up the content view and title bar for AboutOtherAppActivity. The two activity constructors
 * install loginregister_activity_about_other_app as the content view and prefer the activity's
 * swipe-back wrapper. The container constructor only builds that wrapper and stores it in the
 * public view field for getView. Each constructor then passes the title "关联客户端" to initTitleView,
 * which configures a title view by reflection when one is found under the given id.
 */
package com.pribevan.xsb.loginregister.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb.loginregister.R;

import java.lang.reflect.Method;

public class AboutOtherAppActivity_LayoutAnn {
    public View view;
    public AboutOtherAppActivity_LayoutAnn(AboutOtherAppActivity mActivity) {
        // An id of 0 means no title view is looked up.
        this(mActivity,0);
    }
    public View getView() {
        return view;
    }

    public AboutOtherAppActivity_LayoutAnn(AboutOtherAppActivity mActivity, int id) {
        int layoutId = R.layout.loginregister_activity_about_other_app;
        // The activity's own layoutId() is used only if the resource constant is 0.
        if (layoutId == 0) {
            layoutId = mActivity.layoutId();
        }
        // When createSwipeBackView returns null, the layout id is set as the content view
        // directly.
        View view = mActivity.createSwipeBackView(layoutId);
        if (view != null) {
            mActivity.setContentView(view);
        } else {
            mActivity.setContentView(layoutId);
        }
        View titleView = id == 0 ? null : mActivity.findViewById(id);
        initTitleView(mActivity, titleView, "关联客户端", 0, 0, null, null);
    }

    public AboutOtherAppActivity_LayoutAnn(AboutOtherAppActivity mActivity, int id, ViewGroup container){
        int layoutId = R.layout.loginregister_activity_about_other_app;
        // Only this constructor fills the view field, so getView returns null after either of the
        // other two; the container argument is not used and nothing is set as content.
        view = mActivity.createSwipeBackView(layoutId);
        View titleView = id == 0 ? null : view.findViewById(id);
        initTitleView(mActivity, titleView, "关联客户端", 0, 0, null, null);
    }

    private void initTitleView(AboutOtherAppActivity mActivity, View titleView, String title, int titleResId, int leftImageResId, int rightImageResIds[], int rightTextResIds[]) {
        // Only a view whose runtime class name ends in "TitleView" is configured, and
        // getDeclaredMethod finds only methods declared on that exact class, not inherited ones.
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            mActivity.setTitleView(titleView);
            try {
                // A title resource id takes precedence over the string; callers here pass 0, so
                // setTitle(String) runs.
                if (titleResId != 0) {
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleResId);
                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }
                // A positive id sets the left image, a negative id passes 0 (for example -1
                // becomes setLeftOneImge(0)), and 0 leaves the left image untouched.
                if (leftImageResId != 0) {
                    if (leftImageResId > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftImageResId);
                    } else if (leftImageResId < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
                }
                // Arrays of one or two entries are applied and any other length is ignored; for
                // the text ids, an entry of 0 passes null instead of a string.
                if (rightImageResIds != null) {
                    if (rightImageResIds.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImageResIds[0]);
                    } else if (rightImageResIds.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImageResIds[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImageResIds[1]);
                    }
                }
                if (rightTextResIds != null) {
                    if (rightTextResIds.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextResIds[0] == 0 ? null : mActivity.getString(rightTextResIds[0]));
                    } else if (rightTextResIds.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextResIds[0] == 0 ? null : mActivity.getString(rightTextResIds[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightTextResIds[1] == 0 ? null : mActivity.getString(rightTextResIds[1]));
                    }
                }
            } catch (Exception e) {
                // A failed lookup or call is printed, and the setters after it are skipped.
                e.printStackTrace();
            }
        }
    }
}
