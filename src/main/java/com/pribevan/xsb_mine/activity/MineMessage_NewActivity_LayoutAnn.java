/*
 * Sets up the message-center screen's content view and title bar for a MineMessage_NewActivity,
 * either as the activity's own content or as a detached view kept in the view field. Each
 * constructor picks the layout and then passes fixed title settings to initTitleView.
 * initTitleView drives the title bar by reflection, and only when the view it finds has a class
 * name ending in "TitleView". The title text comes from the xsb_mine_message_center string, and no
 * left image, right images or right texts are set.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

public class MineMessage_NewActivity_LayoutAnn {
    /**
     * Filled only by the three-argument constructor; it stays null when the layout is set as the
     * activity's content view instead.
     */
    public View view;

    public View getView() {
        return view;
    }

    public MineMessage_NewActivity_LayoutAnn(MineMessage_NewActivity activity) {
        // A title view id of 0 means no title view is looked up, so initTitleView returns at once
        // and nothing is registered.
        this(activity, 0);
    }

    public MineMessage_NewActivity_LayoutAnn(MineMessage_NewActivity activity, int titleView) {
        // The fallback to activity.layoutId() is taken only if the layout resource id is 0.
        int layoutId = R.layout.xsb_mine_layout_parent_container != 0 ? R.layout.xsb_mine_layout_parent_container : activity.layoutId();
        View swipBackView = activity.createSwipeBackView(layoutId);
        // A non-null swipe-back wrapper becomes the content; when the activity returns null, the
        // bare layout id is set instead.
        if (swipBackView!= null)
            activity.setContentView(swipBackView);
        else
            activity.setContentView(layoutId);

        String title = null;
        int titleId = R.string.xsb_mine_message_center;
        int leftOmg = 0;//左边第一张图片
        int rightOmg[] = null;//右边所有图片
        int rightTxt[] = null;//右边所有文字

        View titleView_ = null;
        // The lookup runs after setContentView, so the id is resolved inside the content just set.
        if (titleView!= 0)
            titleView_ = activity.findViewById(titleView);
        initTitleView(activity, titleView_, title, titleId, leftOmg, rightOmg, rightTxt);

    }

    public MineMessage_NewActivity_LayoutAnn(MineMessage_NewActivity activity, int titleView, ViewGroup parent) {
        // The view is built without being attached to the activity, so the title view is searched
        // in this view rather than through the activity.
        view = activity.createSwipeBackView(R.layout.xsb_mine_layout_parent_container);

        String title = null;
        int titleId = R.string.xsb_mine_message_center;
        int leftOmg = 0;//左边第一张图片
        int rightOmg[] = null;//右边所有图片
        int rightTxt[] = null;//右边所有文字

        View titleView_ = null;
        if (titleView!= 0)
            titleView_ = view.findViewById(titleView);
        initTitleView(activity, titleView_, title, titleId, leftOmg, rightOmg, rightTxt);

    }

    //初始化titleView，所有control是titleView均用此函数
    private void initTitleView(MineMessage_NewActivity activity, View titleView, String title, int titleId, int leftOmg, int[] rightOmg, int[] rightTxt) {
        // A null view, or one whose class name does not end with "TitleView", gets no settings and
        // is not registered on the activity.
        if (titleView == null || (!titleView.getClass().getName().endsWith("TitleView"))) {
            return;
        }
        activity.setTitleView(titleView);

        try {
            // getDeclaredMethod finds only methods declared on the view's own class. A nonzero
            // titleId picks the int overload; otherwise the String title, which is null here, is
            // passed.
            if (titleId != 0)
                titleView.getClass().getDeclaredMethod("setTitle", new Class[]{int.class}).invoke(titleView, titleId);
            else
                titleView.getClass().getDeclaredMethod("setTitle", new Class[]{String.class}).invoke(titleView, title);

            if (leftOmg != 0) {
                // A positive id sets that image, a negative id passes 0, and 0 leaves the left
                // image as it is.
                if (leftOmg > 0)
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", new Class[]{int.class}).invoke(titleView, leftOmg);
                else if (leftOmg < 0)
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", new Class[]{int.class}).invoke(titleView, 0);
            }

            if (rightOmg != null) {
                // Only arrays of length 1 or 2 are applied; any other length is ignored.
                if (rightOmg.length == 1) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", new Class[]{int.class}).invoke(titleView, rightOmg[0]);
                } else if (rightOmg.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", new Class[]{int.class}).invoke(titleView, rightOmg[0]);
                    titleView.getClass().getDeclaredMethod("setRightTwoImge", new Class[]{int.class}).invoke(titleView, rightOmg[1]);
                }
            }
            if (rightTxt != null) {
                if (rightTxt.length == 1) {
                    // A 0 entry passes null text instead of looking up a string resource.
                    titleView.getClass().getDeclaredMethod("setRightOneText", new Class[]{String.class}).invoke(titleView, rightTxt[0] != 0 ? activity.getString(rightTxt[0]) : null);
                } else if (rightTxt.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneText", new Class[]{String.class}).invoke(titleView, rightTxt[0] != 0 ? activity.getString(rightTxt[0]) : null);
                    titleView.getClass().getDeclaredMethod("setRightTwoText", new Class[]{String.class}).invoke(titleView, rightTxt[1] != 0 ? activity.getString(rightTxt[1]) : null);
                }
            }

        } catch (Exception e) {
            // Any reflection failure ends up here, and every setting after the failing call is
            // skipped; construction still completes.
            e.printStackTrace();
        }
    }

}
