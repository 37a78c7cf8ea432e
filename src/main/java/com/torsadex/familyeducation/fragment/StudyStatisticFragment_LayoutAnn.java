/*
 * Builds the statistics fragment's view from fragment_study_statistic and optionally registers a
 * title view. The two-argument constructor sets the layout as the fragment's content view, while
 * the three-argument one inflates it against root without attaching and keeps it in view.
 * initTitleView applies title settings to the title view through reflection.
 */
package com.torsadex.familyeducation.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.torsadex.familyeducation.R;

public class StudyStatisticFragment_LayoutAnn {
    /**
     * Set only by the constructor that takes a root; the other constructors leave it null.
     */
    public View view;

    public View getView() {
        return view;
    }

    public StudyStatisticFragment_LayoutAnn(StudyStatisticFragment activity) {
        this(activity, 0);
    }

    public StudyStatisticFragment_LayoutAnn(StudyStatisticFragment activity, int titleResID) {
        // Uses fragment_study_statistic unless its resource id is 0, in which case it falls back
        // to the fragment's own layoutId().
        activity.setContentView(R.layout.fragment_study_statistic == 0 ? activity.layoutId() : R.layout.fragment_study_statistic);
        initTitleView(activity, titleResID == 0 ? null : activity.findViewById(titleResID), null, 0, 0, null, null);
    }

    public StudyStatisticFragment_LayoutAnn(StudyStatisticFragment activity, int titleResID, ViewGroup root) {
        // Passing false attaches nothing to root; the caller gets the view through getView.
        this.view = activity.getLayoutInflater().inflate(R.layout.fragment_study_statistic, root, false);
        initTitleView(activity, titleResID == 0 ? null : this.view.findViewById(titleResID), null, 0, 0, null, null);
    }

    private void initTitleView(StudyStatisticFragment activity, View titleView, String title, int resTitle, int leftRes, int[] rightImages, int[] rightTexts) {
        // Only a view whose class name ends in "TitleView" is registered and configured; a
        // titleResID of 0 passes null and skips all of this. Every shown caller passes a null
        // title and zero or null for the rest, so only setTitle(String) with null runs.
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(titleView);
            try {
                if (resTitle != 0) {
                    titleView.getClass().getDeclaredMethod("setTitle", Integer.TYPE).invoke(titleView, Integer.valueOf(resTitle));
                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }
                if (leftRes != 0) {
                    // A positive leftRes sets that image, and a negative one passes 0 instead.
                    if (leftRes > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", Integer.TYPE).invoke(titleView, Integer.valueOf(leftRes));
                    } else if (leftRes < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", Integer.TYPE).invoke(titleView, 0);
                    }
                }
                if (rightImages != null) {
                    // One or two right images or texts are applied; arrays of any other length are
                    // ignored, and a text id of 0 passes null.
                    if (rightImages.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", Integer.TYPE).invoke(titleView, Integer.valueOf(rightImages[0]));
                    } else if (rightImages.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", Integer.TYPE).invoke(titleView, Integer.valueOf(rightImages[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", Integer.TYPE).invoke(titleView, Integer.valueOf(rightImages[1]));
                    }
                }
                if (rightTexts != null) {
                    if (rightTexts.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTexts[0] == 0 ? null : activity.getString(rightTexts[0]));
                    } else if (rightTexts.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTexts[0] == 0 ? null : activity.getString(rightTexts[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightTexts[1] == 0 ? null : activity.getString(rightTexts[1]));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
