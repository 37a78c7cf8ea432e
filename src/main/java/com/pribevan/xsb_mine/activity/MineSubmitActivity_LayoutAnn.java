/*
 * Inflates the submit screen's layout for MineSubmitActivity and sets up its title bar. One
 * constructor makes the layout the activity's content view, another inflates it as a detached view
 * for getView; both pass the title view they find to initTitleView, which calls its setters by
 * reflection. The title view is registered and set up only when its class name ends with
 * "TitleView", and reflection errors are printed and swallowed.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

import java.lang.reflect.Method;

public class MineSubmitActivity_LayoutAnn {

    public View view;

    /**
     * Passing 0 means no title view is looked up, so initTitleView does nothing.
     */
    public MineSubmitActivity_LayoutAnn(
            MineSubmitActivity activity) {
        this(activity, 0);
    }

    public MineSubmitActivity_LayoutAnn(
            MineSubmitActivity activity, int titleViewId, ViewGroup viewgroup) {
        // attachToRoot is false, so the view is not added to viewgroup; the caller must add the
        // view that getView returns.
        view = activity.getLayoutInflater().inflate( com.pribevan.xsb_mine.R.layout.xsb_mine_activity_submit,viewgroup,false);
        View titleView = titleViewId == 0 ? null : view.findViewById(titleViewId);
        // Only the right text is given; intTitle is 0, so the title is set through
        // setTitle(String) with null.
        initTitleView(activity, titleView, null, 0,0, null, new int[]{com.pribevan.xsb_mine.R.string.xsb_mine_submit});
    }

    public MineSubmitActivity_LayoutAnn(
            MineSubmitActivity activity, int titleViewId) {
        int layoutId = com.pribevan.xsb_mine.R.layout.xsb_mine_activity_submit;
        // The layout id is a fixed resource, so activity.layoutId() is used only when it is 0.
        activity.setContentView(layoutId == 0 ? activity.layoutId() : layoutId);
        View titleView = titleViewId == 0 ? null : activity.findViewById(titleViewId);
        initTitleView(activity, titleView, null, 0,0, null, new int[]{com.pribevan.xsb_mine.R.string.xsb_mine_submit});
    }

    public View getView() {
        return view ;
    }

    /**
     * init titleview
     * @param iconLeft if >0 set as left icon, if <0 set to 0, if ==0 unchanged
     */
    private void initTitleView(MineSubmitActivity activity, View view, String strTitle,int intTitle,int iconLeft, int[] iconRight, int[] strRight) {
        // getDeclaredMethod finds only methods declared on the view's own class, not inherited
        // ones; a missing method jumps to the catch and skips every setter after it.
        if (view != null && view.getClass().getName().endsWith(
                "TitleView")) {
            activity.setTitleView(view);
            try {
                if (intTitle != 0) {
                    Method setTitle = view.getClass().getDeclaredMethod(
                            "setTitle", int.class);
                    setTitle.invoke(view, intTitle);
                } else {
                    Method setTitle = view.getClass().getDeclaredMethod(
                            "setTitle", String.class);
                    setTitle.invoke(view, strTitle);
                }

                if (iconLeft != 0) {
                    if (iconLeft > 0) {
                        view.getClass().getDeclaredMethod(
                                "setLeftOneImge", int.class).invoke(view, iconLeft);
                    } else if (iconLeft < 0) {
                        view.getClass().getDeclaredMethod(
                                "setLeftOneImge", int.class).invoke(view, 0);
                    }
                }

                // Only arrays of length 1 or 2 are applied; other lengths are ignored.
                if (iconRight != null) {
                    if (iconRight.length == 1) {
                        view.getClass().getDeclaredMethod(
                                "setRightOneImge", int.class).invoke(view, iconRight[0]);
                    } else if (iconRight.length == 2) {
                        view.getClass().getDeclaredMethod(
                                "setRightOneImge", int.class)
                                .invoke(view, iconRight[0]);
                        view.getClass().getDeclaredMethod(
                                "setRightTwoImge", int.class)
                                .invoke(view, iconRight[1]);
                    }
                }

                if (strRight != null) {
                    if (strRight.length == 1) {
                        // A resource id of 0 is passed as null text.
                        view.getClass().getDeclaredMethod(
                                "setRightOneText", String.class).invoke(view, strRight[0]==0?null:activity.getString(strRight[0]));
                    } else if (strRight.length == 2) {
                        view.getClass().getDeclaredMethod(
                                "setRightOneText", String.class).invoke(view, strRight[0]==0?null:activity.getString(strRight[0]));
                        view.getClass().getDeclaredMethod(
                                "setRightTwoText", String.class).invoke(view, strRight[1]==0?null:activity.getString(strRight[1]));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
