/*
 * Sets the submit screen's layout on MineSubmitNewActivity, or inflates it for a parent, and then
 * configures a title bar in that layout by reflection. Each constructor looks up the title view by
 * the given id and passes it to initTitleView, with R.string.xsb_mine_submit as the single
 * right-hand text. initTitleView acts only when that view's class name ends in TitleView: it
 * registers the view with the activity and then calls its setters by name. Only the ViewGroup
 * constructor sets the view field, so after the other constructors getView returns null.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

import java.lang.reflect.Method;

public class MineSubmitNewActivity_LayoutAnn {
    //总布局
    public View view;

    public MineSubmitNewActivity_LayoutAnn(MineSubmitNewActivity act) {
        // Passing 0 as the title id means no title view is looked up, so initTitleView receives
        // null and changes nothing.
        this(act, 0);
    }


    public View getView() {

        return view;

    }


    /**
     * A nonzero titleResId takes precedence over the title string. Any failed reflective lookup or
     * call is caught and printed, and the setters after it in the same try block are then skipped.
     */
    private void initTitleView(MineSubmitNewActivity activity, View titleView, String title, int titleResId, int leftImgResId, int[] rightImgResIds, int[] rightTextResIds) {
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            // The activity receives the title view before any setter runs, so it keeps the view
            // even if a later reflective call fails.
            activity.setTitleView(titleView);
            try {
                if (titleResId != 0) {
                    Method setTitle = titleView.getClass().getDeclaredMethod("setTitle", int.class);
                    setTitle.invoke(titleView, titleResId);
                } else {
                    Method setTitle = titleView.getClass().getDeclaredMethod("setTitle", String.class);
                    setTitle.invoke(titleView, title);
                }
                if (leftImgResId != 0) {
                    // A positive id sets that image and a negative value clears the image by
                    // passing 0; with 0 the left image is left untouched.
                    if (leftImgResId > 0) {
                        Method setLeftOneImge = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                        setLeftOneImge.invoke(titleView, leftImgResId);
                    } else if (leftImgResId < 0) {
                        Method setLeftOneImge = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                        setLeftOneImge.invoke(titleView, 0);
                    }
                }
                if (rightImgResIds != null) {
                    // Only arrays of length 1 or 2 are applied; an empty or longer array sets
                    // nothing. For example, {a, b} sets a as the first right image and b as the
                    // second.
                    if (rightImgResIds.length == 1) {
                        Method setRightOneImge = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                        setRightOneImge.invoke(titleView, rightImgResIds[0]);
                    } else if (rightImgResIds.length == 2) {
                        Method setRightOneImge = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                        setRightOneImge.invoke(titleView, rightImgResIds[0]);
                        Method setRightTwoImge = titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class);
                        setRightTwoImge.invoke(titleView, rightImgResIds[1]);
                    }
                }
                if (rightTextResIds != null) {
                    if (rightTextResIds.length == 1) {
                        Method setRightOneText = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                        // A 0 entry passes null text instead of looking up a string resource.
                        setRightOneText.invoke(titleView, rightTextResIds[0] != 0 ? activity.getString(rightTextResIds[0]) : null);
                    } else if (rightTextResIds.length == 2) {
                        Method setRightOneText = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                        setRightOneText.invoke(titleView, rightTextResIds[0] != 0 ? activity.getString(rightTextResIds[0]) : null);
                        Method setRightTwoText = titleView.getClass().getDeclaredMethod("setRightTwoText", String.class);
                        setRightTwoText.invoke(titleView, rightTextResIds[1] != 0 ? activity.getString(rightTextResIds[1]) : null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public MineSubmitNewActivity_LayoutAnn(MineSubmitNewActivity act, int titleResId) {
        // Uses the fixed submit layout, falling back to the activity's layoutId only if that
        // resource id is 0.
        act.setContentView(R.layout.xsb_mine_activity_new_submit != 0 ? R.layout.xsb_mine_activity_new_submit : act.layoutId());
        initTitleView(act, titleResId != 0 ? act.findViewById(titleResId) : null, null, 0, 0, null, new int[]{R.string.xsb_mine_submit});

    }

    public MineSubmitNewActivity_LayoutAnn(MineSubmitNewActivity act, int titleResId, ViewGroup viewGroup) {
        // attachToRoot is false, so the inflated view is not added to viewGroup; the caller must
        // take it from getView and attach it.
        view = act.getLayoutInflater().inflate(R.layout.xsb_mine_activity_new_submit, viewGroup, false);
        initTitleView(act, titleResId != 0 ? view.findViewById(titleResId) : null, null, 0, 0, null, new int[]{R.string.xsb_mine_submit});

    }
}
