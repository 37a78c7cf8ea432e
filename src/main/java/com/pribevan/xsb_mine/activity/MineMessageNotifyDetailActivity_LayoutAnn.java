/*
 * Sets up the notification detail screen's layout and title bar for
 * MineMessageNotifyDetailActivity. The first two constructors install the layout as the activity's
 * content, wrapped in a swipe-back view when the activity supplies one. The third only builds that
 * view and keeps it in view for the caller to place. Each constructor then looks up an optional
 * title view by id and configures it through reflection with a fixed title. getView returns null
 * unless the third constructor was used.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

import java.lang.reflect.Method;

public class MineMessageNotifyDetailActivity_LayoutAnn {
    public View getView() {
        return view;
    }

    /**
     * Assigned only by the three-argument constructor, and still null if createSwipeBackView
     * returns null there.
     */
    public View view;

    public MineMessageNotifyDetailActivity_LayoutAnn(MineMessageNotifyDetailActivity activity) {
        // Passing 0 as titleViewId means no title view is looked up, so initTitleView returns at
        // once.
        this(activity, 0);
    }

    public MineMessageNotifyDetailActivity_LayoutAnn(MineMessageNotifyDetailActivity activity, int titleViewId) {
        int layoutId = R.layout.xsb_mine_activity_message_notify_detail;
        if (layoutId == 0) {//如果没有指定layout，使用layoutId方法
            layoutId = activity.layoutId();
        }

        //侧滑返回效果
        View swipeBackView = activity.createSwipeBackView(layoutId);
        // A null from createSwipeBackView means there is no swipe-back wrapper, so the plain
        // layout id is set instead.
        if (swipeBackView != null) {
            activity.setContentView(swipeBackView);
        } else {
            activity.setContentView(layoutId);
        }

        View titileView;
        if (titleViewId == 0) {
            titileView = null;
        } else {
            titileView = activity.findViewById(titleViewId);
        }
        initTitleView(activity, titileView, "通知详情", 0, 0, null, null);
    }

    public MineMessageNotifyDetailActivity_LayoutAnn(MineMessageNotifyDetailActivity activity, int titleViewId, ViewGroup contentView) {
        //侧滑返回效果
        view = activity.createSwipeBackView(R.layout.xsb_mine_activity_message_notify_detail);

        View titileView;
        // Without a wrapper view there is nowhere to search, so the title view is treated as
        // absent.
        if (titleViewId == 0 || view == null) {
            titileView = null;
        } else {
            titileView = view.findViewById(titleViewId);
        }
        initTitleView(activity, titileView, "通知详情", 0, 0, null, null);
    }


    /**
     * 初始化自定义的TitleView
     *
     * @param titleView     title的view
     * @param title         title的文字，如果titleId不为0，则无效
     * @param titleId       title的res的Id，不为0生效
     * @param leftImageId   左边按钮图片id，大于0需要设置图片，小于0时设置为0
     * @param rightImageIds 右边按钮，图片id,1或者2个按钮
     * @param rightTextIds  右边文字，最多两个，参数为strings 的id
     */
    private void initTitleView(MineMessageNotifyDetailActivity activity, View titleView, String title, int titleId, int leftImageId, int[] rightImageIds, int[] rightTextIds) {
        if (titleView == null)
            return;
        Class titleCls = titleView.getClass();

        // Only a view whose runtime class name ends in TitleView is registered with the activity
        // and configured; any other view is left untouched.
        if (titleCls.getName().endsWith("TitleView")) {
            activity.setTitleView(titleView);
        } else {
            return;
        }


        Method setTitle;
        int methodLen = 0;
        // All reflective calls share one try block, so a failure at any step, such as
        // NoSuchMethodException, skips every later step and is only printed. getDeclaredMethod
        // finds only methods declared on the view's own class, not inherited ones.
        try {
            //设置title
            if (titleId != 0) {
                setTitle = titleCls.getDeclaredMethod("setTitle", int.class);
                setTitle.invoke(titleView, titleId);
            } else {
                // Every caller in this class passes titleId 0, leftImageId 0 and null arrays, so
                // this String overload is the only setter actually invoked.
                setTitle = titleCls.getDeclaredMethod("setTitle", String.class);
                setTitle.invoke(titleView, title);
            }

            //设置左边按钮

            if (leftImageId > 0) {
                // A positive id sets the left image, a negative id resets it with 0, and 0 leaves
                // the left button unchanged.
                Method setLeftImageRes = titleCls.getDeclaredMethod("setLeftOneImge", int.class);
                setLeftImageRes.invoke(titleView, leftImageId);
            } else if (leftImageId < 0) {
                Method setLeftImageRes = titleCls.getDeclaredMethod("setLeftOneImge", int.class);
                setLeftImageRes.invoke(titleView, 0);
            }
            //设置右边按钮
            Method rightOneImge, rightTwoImge;
            if (rightImageIds != null) {
                methodLen = rightImageIds.length;
                // Only arrays of length 1 or 2 are applied; empty or longer arrays are ignored.
                switch (methodLen) {
                    case 1:
                        rightOneImge = titleCls.getDeclaredMethod("setRightOneImge", int.class);
                        rightOneImge.invoke(titleView, rightImageIds[0]);
                        break;
                    case 2:
                        rightOneImge = titleCls.getDeclaredMethod("setRightOneImge", int.class);
                        rightOneImge.invoke(titleView, rightImageIds[0]);
                        rightTwoImge = titleCls.getDeclaredMethod("setRightTwoImge", int.class);
                        rightTwoImge.invoke(titleView, rightImageIds[1]);
                        break;
                }
            }
            Method rightOneText, rightTwoText;
            if (rightTextIds != null) {
                methodLen = rightTextIds.length;
                switch (methodLen) {
                    case 1:
                        rightOneText = titleCls.getDeclaredMethod("setRightOneText", String.class);
                        // A text id of 0 is passed as null instead of being resolved.
                        rightOneText.invoke(titleView, rightTextIds[0] != 0 ? activity.getString(rightTextIds[0]) : null);
                        break;
                    case 2:
                        rightOneText = titleCls.getDeclaredMethod("setRightOneText", String.class);
                        rightOneText.invoke(titleView, rightTextIds[0] != 0 ? activity.getString(rightTextIds[0]) : null);
                        rightTwoText = titleCls.getDeclaredMethod("setRightTwoText", String.class);
                        rightTwoText.invoke(titleView, rightTextIds[1] != 0 ? activity.getString(rightTextIds[1]) : null);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
