/*
 * Sets the content view and an optional title bar for ResetInputSmsActivity. The two-argument
 * constructor makes the SMS-input layout the activity's content and looks up the title bar in the
 * activity. The parent-taking constructor inflates the same layout as a detached view, keeps it in
 * view, and looks up the title bar there. Both pass the result to initTitleView, which hands it to
 * the activity and configures it by reflection, calling setters by name and printing reflection
 * failures rather than throwing. This screen passes no title, icons or texts, so only the String
 * setTitle call runs, and its argument is null.
 */
package com.pribevan.xsb.loginregister.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb.loginregister.R;

/*****************************包装动态生成的View类***********************************/
public class ResetInputSmsActivity_LayoutAnn {
    /**
     * Set only by the parent-taking constructor; the other constructors leave it null.
     */
    public View view;

    public View getView() {
        return view;
    }

    public ResetInputSmsActivity_LayoutAnn(ResetInputSmsActivity activity) {
        // A titleViewId of 0 means no title bar is looked up, so initTitleView does nothing.
        this(activity,0);
    }

    /**
     * setContentView must run before findViewById, because the title bar can only be found once
     * the layout is attached to the activity.
     */
    public ResetInputSmsActivity_LayoutAnn(ResetInputSmsActivity activity, int titleViewId) {
        //主布局id
        int layoutId = R.layout.loginregister_activity_input_sms;
        //判断此页面是否使用apt自动生成的布局
        activity.setContentView((layoutId == 0) ? activity.layoutId() : layoutId);
        //获取自定义标题栏View,  titleViewId 为0时表示页面没有使用自定义标题栏View
        View mTitleView = (titleViewId == 0) ? null : activity.findViewById(titleViewId);
        //设置给默认标题栏View
        initTitleView(activity, mTitleView, null, 0, 0, null, null);
    }

    //拥有根布局新参数的构造函数
    public ResetInputSmsActivity_LayoutAnn(ResetInputSmsActivity activity, int titleViewId, ViewGroup parent) {
        //获得自定义的view
        view = activity.getLayoutInflater().inflate(R.layout.loginregister_activity_input_sms, parent, false);
        //获取自定义标题栏View
        View mTitleView = (titleViewId == 0) ? null : view.findViewById(titleViewId);
        //设置给默认标题栏View
        initTitleView(activity, mTitleView, null, 0, 0, null, null);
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
    private void initTitleView(ResetInputSmsActivity baseActivity, View titleView, String title, int titleId,
                               int leftBtnIcon, int[] rightBtnIcon, int[] rightText) {
        //初始化标题栏View
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            // The title bar is accepted only when its runtime class name ends with "TitleView";
            // null or any other view skips all setup. It is handed to the activity first, so the
            // activity keeps it even if a later reflective call fails.
            baseActivity.setTitleView(titleView);
            // getDeclaredMethod looks only at methods declared on the exact runtime class, not
            // inherited ones. A missing method throws NoSuchMethodException, which is caught below
            // and skips every setter after it.
            try {
                //设置标题
                if (titleId != 0) {
                    // A non-zero titleId takes priority over title. With titleId 0, the String
                    // overload is called even when title is null.
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleId);
                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }
                //设置左边按钮
                if (leftBtnIcon != 0) {
                    // A positive leftBtnIcon is used as the icon resource, and any negative value
                    // becomes 0 before setLeftOneImge is called.
                    if (leftBtnIcon > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftBtnIcon);
                    } else if (leftBtnIcon < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
                }

                //设置右边按钮
                if (rightBtnIcon != null) {
                    // Only arrays of length 1 or 2 are applied; any other length, including an
                    // empty array, sets no right icons.
                    if (rightBtnIcon.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightBtnIcon[0]);
                    } else if (rightBtnIcon.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightBtnIcon[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightBtnIcon[1]);
                    }
                }
                if (rightText != null) {
                    if (rightText.length == 1) {
                        // A zero entry is passed as null instead of being resolved with getString;
                        // non-zero entries are looked up as string resources.
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightText[0] != 0 ? baseActivity.getString(rightText[0]) : null);
                    } else if (rightText.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightText[0] != 0 ? baseActivity.getString(rightText[0]) : null);
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightText[1] != 0 ? baseActivity.getString(rightText[1]) : null);
                    }
                }

            } catch (Exception e) {
                // Failures are only printed, and setters that already ran stay applied.
                e.printStackTrace();
            }
        }
    }
}
