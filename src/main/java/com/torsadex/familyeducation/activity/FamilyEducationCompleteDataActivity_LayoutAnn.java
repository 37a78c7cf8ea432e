/*
 * Installs the follow-categories layout for FamilyEducationCompleteDataActivity and gives its
 * title bar a fixed title string. The one- and two-argument constructors set the layout on the
 * activity, preferring the swipe-back wrapper from createSwipeBackView, and they find the title
 * view in the activity. The three-argument constructor keeps the swipe-back view in the view field
 * and finds the title view inside it. Both end in initTitleView, which fills the title view by
 * reflection.
 */
package com.torsadex.familyeducation.activity;

import android.view.View;
import android.view.ViewGroup;

import com.torsadex.familyeducation.R;

public class FamilyEducationCompleteDataActivity_LayoutAnn {
    public View view;

    public FamilyEducationCompleteDataActivity_LayoutAnn(FamilyEducationCompleteDataActivity activity) {
        // Passing 0 as the title view id skips all title setup.
        this(activity,0);
    }

    public FamilyEducationCompleteDataActivity_LayoutAnn(FamilyEducationCompleteDataActivity activity, int titleViewId) {
        int layoutId = R.layout.familyeducation_activity_complete_data;
        // The activity's layoutId() is used only when the layout resource id is 0.
        if (layoutId == 0) layoutId = activity.layoutId();
        View    view = activity.createSwipeBackView(layoutId);
        if (view != null) activity.setContentView((View) view);
        else activity.setContentView(layoutId);
        View titleView = titleViewId == 0 ? null : activity.findViewById(titleViewId);

        // Only the string title is set: titleRes and leftImge are 0 and both arrays are null, so
        // icons and side texts are left untouched.
        initTitleView(activity, titleView, "完善关注信息", 0, 0, null, null);

    }

    public View getView() {
        return view;
    }

    public FamilyEducationCompleteDataActivity_LayoutAnn(FamilyEducationCompleteDataActivity activity,
            int titleViewId, ViewGroup container) {
        int layoutId = R.layout.familyeducation_activity_complete_data;
        view = activity.createSwipeBackView(layoutId);
        // The title view is searched inside the swipe-back view, which this constructor does not
        // attach to the activity.
        View titleView = titleViewId == 0 ? null : view.findViewById(titleViewId);

        initTitleView(activity, titleView, "完善关注信息", 0, 0, null, null);

    }


    /**
     * Does nothing unless the title view is non-null and its class name ends with TitleView;
     * otherwise it first registers the view through setTitleView.
     */
    private void initTitleView(FamilyEducationCompleteDataActivity activity, View titleView, String title,
            int titleRes, int leftImge,
            int[] rightRes, int[] rightText) {
        //通过反射设置标题栏的标题、图标和文字
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(titleView);
            try {
                // A nonzero titleRes takes priority over the title string.
                if ((titleRes != 0)) {
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, (int) titleRes);

                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }
                // A positive leftImge sets that icon, a negative one passes 0, and zero leaves the
                // left icon unchanged.
                if (leftImge != 0)
                    if (leftImge > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, (int) leftImge);
                    } else if (leftImge < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
                // Arrays of any length other than 1 or 2 are ignored, and each zero text id
                // becomes a null text.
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
                // getDeclaredMethod finds only methods declared on the view's own class, so a
                // missing or inherited setter throws, stops the remaining calls, and is printed
                // here.
                e.printStackTrace();
            }
        }
    }
}
