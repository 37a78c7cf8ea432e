/*
 * Installs the course-list layout for FamilyEducationCourseActivity and gives its title bar a
 * fixed title string. The one- and two-argument constructors attach the layout to the activity,
 * using the createSwipeBackView wrapper when it is non-null, and they search the activity for the
 * title view. The three-argument constructor stores the swipe-back view in the view field and
 * searches only that view. Each path finishes in initTitleView, which configures the title view by
 * reflection.
 */
package com.torsadex.familyeducation.activity;

import android.view.View;
import android.view.ViewGroup;

import com.torsadex.familyeducation.R;

public class FamilyEducationCourseActivity_LayoutAnn {
    public View view;

    public FamilyEducationCourseActivity_LayoutAnn(FamilyEducationCourseActivity activity) {
        // With a title view id of 0, no title view is found and the title is not set.
        this(activity,0);
    }

    public FamilyEducationCourseActivity_LayoutAnn(FamilyEducationCourseActivity activity, int titleViewId) {
        int layoutId = R.layout.familyeducation_activity_familye_education_course;
        // The activity's layoutId() is consulted only when the layout resource id is 0.
        if (layoutId == 0) layoutId = activity.layoutId();
        View    view = activity.createSwipeBackView(layoutId);
        if (view != null) activity.setContentView((View) view);
        else activity.setContentView(layoutId);
        View titleView = titleViewId == 0 ? null : activity.findViewById(titleViewId);

        // Passes only a string title: with titleRes 0, setTitle(String) is chosen, and leftImge 0
        // and null arrays leave icons and side texts alone.
        initTitleView(activity, titleView, "课程列表", 0, 0, null, null);

    }

    public View getView() {
        // Returns the field assigned by the three-argument constructor.
        return view;
    }

    public FamilyEducationCourseActivity_LayoutAnn(FamilyEducationCourseActivity activity, int titleViewId,
            ViewGroup container) {
        int layoutId = R.layout.familyeducation_activity_familye_education_course;
        view = activity.createSwipeBackView(layoutId);
        // The lookup stays inside the swipe-back view, since this path does not set the activity's
        // content view.
        View titleView = titleViewId == 0 ? null : view.findViewById(titleViewId);

        initTitleView(activity, titleView, "课程列表", 0, 0, null, null);

    }


    /**
     * Works only for a non-null title view whose class name ends with TitleView; that view is
     * first passed to setTitleView.
     */
    private void initTitleView(FamilyEducationCourseActivity activity, View titleView, String title, int titleRes,
            int leftImge,
            int[] rightRes, int[] rightText) {
        //通过反射设置标题栏的标题、图标和文字
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(titleView);
            try {
                // A nonzero titleRes wins over the title string.
                if ((titleRes != 0)) {
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, (int) titleRes);

                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }
                // A positive leftImge sets that icon, a negative value passes 0, and 0 skips the
                // left icon.
                if (leftImge != 0)
                    if (leftImge > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, (int) leftImge);
                    } else if (leftImge < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
                // Only arrays of length 1 or 2 are applied; other lengths do nothing.
                if (rightRes != null) {
                    if (rightRes.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class)
                                .invoke(titleView, (int) rightRes[0]);
                    } else if (rightRes.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class)
                                .invoke(titleView, (int) rightRes[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class)
                                .invoke(titleView, (int) rightRes[1]);
                    }
                }
                // A zero entry is sent as null text, and any other entry is resolved with
                // getString.
                if (rightText != null) {
                    if (rightText.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class)
                                .invoke(titleView, rightText[0] == 0 ? null : activity.getString(rightText[0]));

                    } else if (rightText.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class)
                                .invoke(titleView, rightText[0] == 0 ? null : activity.getString(rightText[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class)
                                .invoke(titleView, rightText[1] == 0 ? null : activity.getString(rightText[1]));
                    }
                }
            } catch (Exception e) {
                // A setter not declared on the view's exact class throws here, and the setters
                // after it are not called.
                e.printStackTrace();
            }
        }
    }
}
