/*
 * Gives the fragment its content view from xsb_mine_layout_recyclerview and can fill in a title
 * view by reflection. The two-argument constructor calls setContentView on the fragment. The
 * three-argument constructor inflates the layout under root without attaching it and keeps the
 * result in view. Both look up a title view by id, where 0 means none, and pass empty defaults: no
 * title text or id, no left image, no right images or texts.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

public class MineMessageSystemNoticeFragment_LayoutAnn {
    public View view;

    /**
     * Acts only on views whose class name ends in TitleView. getDeclaredMethod finds only methods
     * declared on that exact class, so inherited setters are not found. Any exception is printed,
     * and the setters after the failing one are skipped.
     */
    private void initTitleView(MineMessageSystemNoticeFragment activity, View titleView, String title, int titleId, int leftOne, int[] rightImage, int[] rightText) {
        if (titleView == null || !titleView.getClass().getName().endsWith("TitleView")) return;
        activity.setTitleView(titleView);
        try {
            // A nonzero string resource id takes precedence over the plain title string.
            if (titleId != 0) {
                titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleId);
            } else {
                titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
            }
            // A positive value sets that image, a negative value passes 0, and 0 leaves the left
            // image untouched.
            if (leftOne != 0) {
                if (leftOne > 0) {
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftOne);
                } else if (leftOne < 0) {
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                }
            }
            // Only arrays of length 1 or 2 are applied; any other length is ignored.
            if (rightImage != null) {
                if (rightImage.length == 1) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImage[0]);
                } else if (rightImage.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImage[0]);
                    titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImage[1]);
                }
            }
            if (rightText != null) {
                if (rightText.length == 1) {
                    // Entries are string resource ids, and 0 becomes a null text.
                    titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightText[0] == 0 ? null : activity.getString(rightText[0]));
                } else if (rightText.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightText[0] == 0 ? null : activity.getString(rightText[0]));
                    titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightText[1] == 0 ? null : activity.getString(rightText[1]));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing titleViewId 0 means no title view is looked up or configured.
     */
    public MineMessageSystemNoticeFragment_LayoutAnn(MineMessageSystemNoticeFragment activity) {
        this(activity, 0);
    }

    public MineMessageSystemNoticeFragment_LayoutAnn(MineMessageSystemNoticeFragment activity, int titleViewId) {
        int id = R.layout.xsb_mine_layout_recyclerview;
        // layoutId() is used only when the resource id is 0.
        activity.setContentView(id == 0 ? activity.layoutId() : id);
        View titleView;
        //是否需要绑定titleView
        titleView = titleViewId == 0 ? null : (activity.findViewById(titleViewId));
        String messageTitle = null;
        int messageTitleId = 0;
        int leftOne = 0;
        int[] rightImage = null;
        int[] rightText = null;
        initTitleView(activity, titleView, messageTitle, messageTitleId, leftOne, rightImage, rightText);
    }

    public MineMessageSystemNoticeFragment_LayoutAnn(MineMessageSystemNoticeFragment activity, int titleViewId, ViewGroup root) {
        // attachToRoot is false, so the caller must add the view to a parent.
        view = activity.getLayoutInflater().inflate(R.layout.xsb_mine_layout_recyclerview, root, false);
        View titleView;
        //是否需要绑定titleView
        titleView = titleViewId == 0 ? null : (view.findViewById(titleViewId));
        String messageTitle = null;
        int messageTitleId = 0;
        int leftOne = 0;
        int[] rightImage = null;
        int[] rightText = null;
        initTitleView(activity, titleView, messageTitle, messageTitleId, leftOne, rightImage, rightText);
    }

    /**
     * Returns null unless the three-argument constructor was used.
     */
    public View getView() {
        return view;
    }
}
