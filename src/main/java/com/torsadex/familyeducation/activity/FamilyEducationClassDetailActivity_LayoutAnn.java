/*
 * Installs the course-detail layout for FamilyEducationClassDetailActivity and prepares its title
 * bar. The one- and two-argument constructors put the layout on the activity itself, preferring
 * the wrapper view from createSwipeBackView, and they look up the title view in the activity. The
 * three-argument constructor instead stores the swipe-back view in the view field and looks up the
 * title view inside it. Both paths end in initTitleView, which here passes a null title and no
 * icons or side texts.
 */
package com.torsadex.familyeducation.activity;

import android.view.View;
import android.view.ViewGroup;

import com.torsadex.familyeducation.R;

public class FamilyEducationClassDetailActivity_LayoutAnn {
    /**
     * Only the three-argument constructor assigns this field, so getView returns it only for that
     * path.
     */
    public View view;

    public FamilyEducationClassDetailActivity_LayoutAnn(FamilyEducationClassDetailActivity activity) {
        // A title view id of 0 means no title view is looked up, so initTitleView does nothing.
        this(activity,0);
    }

    public FamilyEducationClassDetailActivity_LayoutAnn(FamilyEducationClassDetailActivity activity, int titleViewId) {
        int layoutId = R.layout.familyeducation_activity_course_detail;
        // The activity's own layoutId() is used only when the layout resource id is 0.
        if (layoutId == 0) layoutId = activity.layoutId();
        // When createSwipeBackView returns null, the layout id is installed directly instead, so
        // content is set either way.
        View    view = activity.createSwipeBackView(layoutId);
        if (view != null) activity.setContentView((View) view);
        else activity.setContentView(layoutId);
        View titleView = titleViewId == 0 ? null : activity.findViewById(titleViewId);

        initTitleView(activity, titleView, null, 0, 0, null, null);

    }

    public View getView() {
        return view;
    }

    public FamilyEducationClassDetailActivity_LayoutAnn(FamilyEducationClassDetailActivity activity, int titleViewId,
            ViewGroup container) {
        int layoutId = R.layout.familyeducation_activity_course_detail;
        view = activity.createSwipeBackView(layoutId);
        View titleView = titleViewId == 0 ? null : view.findViewById(titleViewId);

        initTitleView(activity, titleView, null, 0, 0, null, null);

    }


    /**
     * Runs only when the title view is non-null and its class name ends with TitleView, and
     * registers that view with setTitleView first. A nonzero titleRes takes priority over title. A
     * positive leftImge sets that icon, a negative one passes 0, and 0 leaves the icon alone. The
     * right-hand arrays are applied only at length 1 or 2, and a zero text id becomes null.
     * getDeclaredMethod sees only setters declared on the view's exact class, so a missing one
     * throws, skips the remaining steps, and is printed.
     */
    private void initTitleView(FamilyEducationClassDetailActivity activity, View titleView, String title,
            int titleRes, int leftImge,
            int[] rightRes, int[] rightText) {
        //通过反射设置标题栏的标题、图标和文字
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(titleView);
            try {
                if ((titleRes != 0)) {
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, (int) titleRes);

                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }
                if (leftImge != 0)
                    if (leftImge > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, (int) leftImge);
                    } else if (leftImge < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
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
                e.printStackTrace();
            }
        }
    }
}
