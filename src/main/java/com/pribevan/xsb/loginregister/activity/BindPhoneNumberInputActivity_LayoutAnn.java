/*
 * Sets up the input-SMS layout for BindPhoneNumberInputActivity and optionally configures a title
 * bar found in it. One constructor path sets the activity's content view directly, while another
 * inflates the layout under a container and keeps it in view. The title bar is handled through
 * reflection, so it works with any view whose class name ends in "TitleView" and that declares the
 * expected setter methods.
 */
package com.pribevan.xsb.loginregister.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb.loginregister.R;

import java.lang.reflect.Method;

public class BindPhoneNumberInputActivity_LayoutAnn {
    /**
     * Set only by the container constructor; after the other constructors it stays null, and so
     * does getView().
     */
    public View view;

    public BindPhoneNumberInputActivity_LayoutAnn(BindPhoneNumberInputActivity activity) {
        this(activity, 0);
    }

    public BindPhoneNumberInputActivity_LayoutAnn(BindPhoneNumberInputActivity activity, int titleViewId) {
        int layoutId = R.layout.loginregister_activity_input_sms;
        // The layout resource is fixed, so activity.layoutId() is only the fallback when that id
        // is 0.
        activity.setContentView(layoutId != 0 ? layoutId : activity.layoutId());
        //初始化TitleView
        initTitleView(activity, titleViewId == 0 ? null : activity.findViewById(titleViewId), null, 0, R.mipmap.app_navigation_icon_back_dark, null, null);
    }

    public View getView() {
        return view;
    }

    /**
     * Inflates with attachToRoot false, so the container gives layout parameters but the caller
     * must add the view itself; the content view is not set here.
     */
    public BindPhoneNumberInputActivity_LayoutAnn(BindPhoneNumberInputActivity activity, int titleViewId, ViewGroup container) {
        this.view = activity.getLayoutInflater().inflate(R.layout.loginregister_activity_input_sms, container, false);
        //初始化TitleView
        initTitleView(activity, titleViewId == 0 ? null : view.findViewById(titleViewId), null, 0, R.mipmap.app_navigation_icon_back_dark, null, null);
    }

    /**
     * 简单处理头部
     *
     * @param titleView     标题栏
     * @param titleString   标题文字，titleStrId为0时使用
     * @param titleStrId    标题文字资源id
     * @param leftImgId     左侧图片资源id，大于0生效，小于0时传0，等于0不处理
     * @param rightImgId    右侧图片资源id
     * @param rightStringId 右侧文字资源id，为0时传null
     */
    private void initTitleView(BindPhoneNumberInputActivity activity, View titleView, String titleString, int titleStrId, int leftImgId, int[] rightImgId, int[] rightStringId) {
        // The check is on the class's simple suffix, so subclasses with other names are skipped
        // silently; a matching view is also registered on the activity.
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(titleView);
            // getDeclaredMethod only finds methods declared on that exact class, not inherited
            // ones; any lookup or call failure is printed, and the setters after it are skipped.
            try {//用反射调用TitleView的方法
                // A string id of 0 means titleString is used instead; both calls here pass null
                // and 0, so setTitle(String) receives null.
                if (titleStrId != 0) {
                    Method method = titleView.getClass().getDeclaredMethod("setTitle", int.class);
                    method.invoke(titleView, titleStrId);
                } else {
                    Method method = titleView.getClass().getDeclaredMethod("setTitle", String.class);
                    method.invoke(titleView, titleString);
                }
                // Zero leaves the left image alone, a positive id sets it, and any negative value
                // clears it by passing 0; the calls here pass the dark back icon.
                if (leftImgId != 0) {
                    if (leftImgId > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftImgId);
                    } else if (leftImgId < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
                }
                if (rightImgId != null) {
                    // Only arrays of length 1 or 2 are applied; any other length is ignored.
                    if (rightImgId.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgId[0]);
                    } else if (rightImgId.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgId[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImgId[1]);
                    }
                }
                if (rightStringId != null) {
                    if (rightStringId.length == 1) {
                        Method method = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                        // An entry of 0 sets the text to null instead of looking up resource 0.
                        method.invoke(titleView, rightStringId[0] != 0 ? activity.getString(rightStringId[0]) : null);
                    } else if (rightStringId.length == 2) {
                        Method method = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                        method.invoke(titleView, rightStringId[0] != 0 ? activity.getString(rightStringId[0]) : null);
                        method = titleView.getClass().getDeclaredMethod("setRightTwoText", String.class);
                        method.invoke(titleView, rightStringId[1] != 0 ? activity.getString(rightStringId[1]) : null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
