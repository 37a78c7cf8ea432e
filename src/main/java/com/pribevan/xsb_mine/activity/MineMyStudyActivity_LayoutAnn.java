/*
 * Sets the content view and title bar of the "my study" screen for MineMyStudyActivity, or builds
 * the same layout as a detached view held in the view field. Every constructor ends in
 * initTitleView, which configures a title-bar view by reflection. It does this only when the
 * view's class name ends in "TitleView". Only the title is set, from the xsb_mine_my_study string;
 * no left image, right images or right texts are supplied.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

public class MineMyStudyActivity_LayoutAnn {
    /**
     * Set only by the three-argument constructor; it is null after the two-argument path, which
     * sets the activity's content instead.
     */
    public View view;

    public View getView() {
        return view;
    }

    public MineMyStudyActivity_LayoutAnn(MineMyStudyActivity activity) {
        // Passing 0 as the title view id skips the title setup entirely.
        this(activity, 0);
    }

    public MineMyStudyActivity_LayoutAnn(MineMyStudyActivity activity, int titleView) {
        // activity.layoutId() is used only if the study layout resource id is 0.
        int layoutId = R.layout.xsb_mine_activity_mine_my_study != 0 ? R.layout.xsb_mine_activity_mine_my_study : activity.layoutId();
        View swipBackView = activity.createSwipeBackView(layoutId);
        // A non-null swipe-back wrapper is used as the content; when none is returned, the plain
        // layout id is set.
        if (swipBackView!= null)
            activity.setContentView(swipBackView);
        else
            activity.setContentView(layoutId);

        String title = null;
        int titleId = R.string.xsb_mine_my_study;
        int leftOmg = 0;//左边第一张图片
        int rightOmg[] = null;//右边所有图片
        int rightTxt[] = null;//右边所有文字

        View titleView_ = null;
        // The search happens after the content is set, so the id resolves within the new layout.
        if (titleView!= 0)
            titleView_ = activity.findViewById(titleView);
        initTitleView(activity, titleView_, title, titleId, leftOmg, rightOmg, rightTxt);

    }

    public MineMyStudyActivity_LayoutAnn(MineMyStudyActivity activity, int titleView, ViewGroup parent) {
        // Nothing is attached to the activity here, so the title view is found inside this view
        // and the caller decides where to place it.
        view = activity.createSwipeBackView(R.layout.xsb_mine_activity_mine_my_study);

        String title = null;
        int titleId = R.string.xsb_mine_my_study;
        int leftOmg = 0;//左边第一张图片
        int rightOmg[] = null;//右边所有图片
        int rightTxt[] = null;//右边所有文字

        View titleView_ = null;
        if (titleView!= 0)
            titleView_ = view.findViewById(titleView);
        initTitleView(activity, titleView_, title, titleId, leftOmg, rightOmg, rightTxt);

    }

    //初始化titleView，所有control是titleView均用此函数
    private void initTitleView(MineMyStudyActivity activity, View titleView, String title, int titleId, int leftOmg, int[] rightOmg, int[] rightTxt) {
        // Leaves the view alone, and does not register it with the activity, when it is null or
        // its class name does not end with "TitleView".
        if (titleView == null || (!titleView.getClass().getName().endsWith("TitleView"))) {
            return;
        }
        activity.setTitleView(titleView);

        try {
            // Reflection looks only at methods declared on the view's exact class. A nonzero
            // titleId calls setTitle(int); 0 would call setTitle(String) with the null title.
            if (titleId != 0)
                titleView.getClass().getDeclaredMethod("setTitle", new Class[]{int.class}).invoke(titleView, titleId);
            else
                titleView.getClass().getDeclaredMethod("setTitle", new Class[]{String.class}).invoke(titleView, title);

            if (leftOmg != 0) {
                // The left image is set for a positive id, cleared with 0 for a negative id, and
                // left unchanged for 0.
                if (leftOmg > 0)
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", new Class[]{int.class}).invoke(titleView, leftOmg);
                else if (leftOmg < 0)
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", new Class[]{int.class}).invoke(titleView, 0);
            }

            if (rightOmg != null) {
                // One or two entries are applied in order; arrays of any other length set nothing.
                if (rightOmg.length == 1) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", new Class[]{int.class}).invoke(titleView, rightOmg[0]);
                } else if (rightOmg.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", new Class[]{int.class}).invoke(titleView, rightOmg[0]);
                    titleView.getClass().getDeclaredMethod("setRightTwoImge", new Class[]{int.class}).invoke(titleView, rightOmg[1]);
                }
            }
            if (rightTxt != null) {
                if (rightTxt.length == 1) {
                    // A zero entry sends null text; any other value is resolved through
                    // activity.getString.
                    titleView.getClass().getDeclaredMethod("setRightOneText", new Class[]{String.class}).invoke(titleView, rightTxt[0] != 0 ? activity.getString(rightTxt[0]) : null);
                } else if (rightTxt.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneText", new Class[]{String.class}).invoke(titleView, rightTxt[0] != 0 ? activity.getString(rightTxt[0]) : null);
                    titleView.getClass().getDeclaredMethod("setRightTwoText", new Class[]{String.class}).invoke(titleView, rightTxt[1] != 0 ? activity.getString(rightTxt[1]) : null);
                }
            }

        } catch (Exception e) {
            // The first failing reflective call stops the remaining settings; the error is printed
            // and not rethrown.
            e.printStackTrace();
        }
    }

}
