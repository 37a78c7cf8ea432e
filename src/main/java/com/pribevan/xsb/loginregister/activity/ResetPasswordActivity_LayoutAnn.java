/*
 * Sets the content view and an optional title bar for ResetPasswordActivity. The two-argument
 * constructor makes the reset-password layout the activity's content and looks up the title bar in
 * the activity. The parent-taking constructor inflates that layout as a detached view, kept in
 * view, and searches that view instead. Both then call initTitleView, which registers the bar with
 * the activity and configures it through reflective setter calls, printing any failure. This
 * screen passes the dark close icon as the left button, so besides the null String title,
 * setLeftOneImge receives that resource id.
 */
package com.pribevan.xsb.loginregister.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb.loginregister.R;

/*****************************包装动态生成的View类***********************************/
public class ResetPasswordActivity_LayoutAnn {
    /**
     * Non-null only after the parent-taking constructor; otherwise it stays null.
     */
    public View view;

    public View getView() {
        return view;
    }

    public ResetPasswordActivity_LayoutAnn(ResetPasswordActivity activity) {
        // Passing 0 means no title bar is looked up, so initTitleView leaves everything alone.
        this(activity,0);
    }

    /**
     * The layout is attached first so that findViewById on the activity can find the title bar
     * inside it. Android resource ids are positive, so the close icon reaches setLeftOneImge
     * unchanged.
     */
    public ResetPasswordActivity_LayoutAnn(ResetPasswordActivity activity, int titleViewId) {
        //主布局id
        int layoutId = R.layout.loginregister_activity_reset_password;
        //判断此页面是否使用apt自动生成的布局
        activity.setContentView((layoutId == 0) ? activity.layoutId() : layoutId);
        //获取自定义标题栏View,  titleViewId 为0时表示页面没有使用自定义标题栏View
        View mTitleView = (titleViewId == 0) ? null : activity.findViewById(titleViewId);
        //设置给默认标题栏View
        initTitleView(activity, mTitleView, null, 0, R.mipmap.app_navigation_icon_close_dark, null, null);
    }

    //拥有根布局新参数的构造函数
    public ResetPasswordActivity_LayoutAnn(ResetPasswordActivity activity, int titleViewId, ViewGroup parent) {
        //获得自定义的view
        view = activity.getLayoutInflater().inflate(R.layout.loginregister_activity_reset_password, parent, false);
        //获取自定义标题栏View
        View mTitleView = (titleViewId == 0) ? null : view.findViewById(titleViewId);
        //设置给默认标题栏View
        initTitleView(activity, mTitleView, null, 0, R.mipmap.app_navigation_icon_close_dark, null, null);
    }

    /**
     * 初始化标题栏View
     *
     * @param baseActivity 所属页面
     * @param titleView    标题栏View
     * @param title        标题
     * @param titleId      标题Id
     * @param leftBtnIcon  左边按钮图标
     * @param rightBtnIcon 右边按钮图标
     * @param rightText    右边按钮文字
     */
    private void initTitleView(ResetPasswordActivity baseActivity, View titleView, String title, int titleId,
                               int leftBtnIcon, int[] rightBtnIcon, int[] rightText) {
        //初始化标题栏View
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            // Only a view whose runtime class name ends in "TitleView" is configured; null or any
            // other view is ignored. Registering it before the reflective calls means the activity
            // keeps it even if one of them fails.
            baseActivity.setTitleView(titleView);
            // Each setter is found with getDeclaredMethod on the exact runtime class, so an
            // inherited or missing method throws NoSuchMethodException, and the setters after it
            // are skipped.
            try {
                //设置标题
                if (titleId != 0) {
                    // titleId wins when it is non-zero. Otherwise the String overload runs, with
                    // null here since this screen supplies no title.
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleId);
                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }
                //设置左边按钮
                if (leftBtnIcon != 0) {
                    // A positive id is passed through as given, and any negative value is replaced
                    // by 0 before the call.
                    if (leftBtnIcon > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftBtnIcon);
                    } else if (leftBtnIcon < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
                }

                //设置右边按钮
                if (rightBtnIcon != null) {
                    // Arrays of length 1 or 2 set one or two right icons; any other length sets
                    // none.
                    if (rightBtnIcon.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightBtnIcon[0]);
                    } else if (rightBtnIcon.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightBtnIcon[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightBtnIcon[1]);
                    }
                }
                if (rightText != null) {
                    if (rightText.length == 1) {
                        // A zero entry becomes null instead of a getString lookup, and non-zero
                        // entries are read as string resources.
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightText[0] != 0 ? baseActivity.getString(rightText[0]) : null);
                    } else if (rightText.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightText[0] != 0 ? baseActivity.getString(rightText[0]) : null);
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightText[1] != 0 ? baseActivity.getString(rightText[1]) : null);
                    }
                }

            } catch (Exception e) {
                // The exception is only printed, and setters invoked before the failure remain in
                // effect.
                e.printStackTrace();
            }
        }
    }
}
