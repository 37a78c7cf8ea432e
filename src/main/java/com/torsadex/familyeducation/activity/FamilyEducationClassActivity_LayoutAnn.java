/*
 * Builds the content view of FamilyEducationClassActivity and sets up its title bar. Two
 * constructors install a layout on the activity, using the wrapper from the activity's
 * createSwipeBackView when it returns one. The third constructor only builds the wrapped view,
 * keeps it for getView and leaves installing it to the caller. All three then look up an optional
 * title view by id and hand it to initTitleView, which registers it with the activity and calls
 * its setters by name through reflection.
 */
package com.torsadex.familyeducation.activity;

import android.view.View;
import android.view.ViewGroup;

import com.torsadex.familyeducation.R;

import java.lang.reflect.Method;

public class FamilyEducationClassActivity_LayoutAnn {
    /**
     * Set only by the three-argument constructor; after the other two it stays null, so getView
     * returns null.
     */
    public View view;

    public FamilyEducationClassActivity_LayoutAnn(FamilyEducationClassActivity context) {
        // A title id of 0 means no title view is looked up, so initTitleView returns at once.
        this(context, 0);
    }

    public FamilyEducationClassActivity_LayoutAnn(FamilyEducationClassActivity context, int isLayoutForViewId) {
        //布局Id初始化
        int layoutId = R.layout.familyeducation_activity_familye_education_course;
        // Falls back to the activity's own layoutId() only when the resource id is 0.
        if (layoutId == 0) layoutId = context.layoutId();

        // A non-null wrapper from createSwipeBackView is installed instead of the bare layout;
        // otherwise the layout id is set directly.
        View rootView = context.createSwipeBackView(layoutId);
        if (rootView != null) {
            context.setContentView(rootView);
        } else {
            context.setContentView(layoutId);
        }
        //titleView初始化
        View viewTitle = null;
        if (isLayoutForViewId != 0) {
            // Looked up in the activity's hierarchy, so this must come after setContentView above.
            viewTitle = context.findViewById(isLayoutForViewId);
        }

        String title_title_str = "班级列表";
        initTitleView(context, viewTitle, title_title_str, 0, 0, null, null);
    }

    public FamilyEducationClassActivity_LayoutAnn(FamilyEducationClassActivity context, int isLayoutForViewId, ViewGroup parent) {
        //布局初始化
        view = context.createSwipeBackView(R.layout.familyeducation_activity_familye_education_course);
        //titleView初始化
        View viewTitle = null;
        if (isLayoutForViewId != 0) {
            // The title is searched inside the newly built view, because nothing has been set as
            // the activity's content here.
            viewTitle = view.findViewById(isLayoutForViewId);
        }

        String title_title_str = "班级列表";
        initTitleView(context, viewTitle, title_title_str, 0, 0, null, null);
    }

    /**
     * Every caller passes 0 or null for titleId, titleLeftOneImgeId and both arrays, so only the
     * setTitle(String) call runs. The other branches handle ids and arrays that no caller passes.
     */
    private void initTitleView(FamilyEducationClassActivity context, View viewTitle, String title_title_str, int titleId, int titleLeftOneImgeId, int[] titleRightImgeIds, int[] titleRightStrIds) {
        if (viewTitle == null) return;
        String titleViewName = "TitleView";
        String setTitle = "setTitle";
        String setLeftOne = "setLeftOneImge";
        String setRightOne = "setRightOneImge";
        String setRightTwo = "setRightTwoImge";
        String setRightOneStr = "setRightOneText";
        String setRightTwoStr = "setRightTwoText";

        // Matched by the suffix of the class name, so any class whose name ends in TitleView
        // qualifies. Any other view is neither registered nor changed.
        if (viewTitle.getClass().getName().endsWith(titleViewName)) {
            context.setTitleView(viewTitle);
            // getDeclaredMethod sees only methods declared on the view's own class, not inherited
            // ones. If one setter is missing, the exception skips all the setters after it.
            try {
                //setTitle(String title);
                if (titleId != 0) {
                    Method method = viewTitle.getClass().getDeclaredMethod(setTitle, int.class);
                    method.invoke(viewTitle, titleId);
                } else {
                    Method method = viewTitle.getClass().getDeclaredMethod(setTitle, String.class);
                    method.invoke(viewTitle, title_title_str);
                }

                //setLeftOneImge(int imgeId)
                if (titleLeftOneImgeId != 0) {
                    // A positive id sets that image; a negative value passes 0 to the setter.
                    if (titleLeftOneImgeId > 0) {
                        Method method = viewTitle.getClass().getDeclaredMethod(setLeftOne, int.class);
                        method.invoke(viewTitle, titleLeftOneImgeId);
                    } else if (titleLeftOneImgeId < 0) {
                        Method method = viewTitle.getClass().getDeclaredMethod(setLeftOne, int.class);
                        method.invoke(viewTitle, 0);
                    }
                }

                //setRightImge(int imgeId)
                if (titleRightImgeIds != null) {
                    // Arrays of length 1 or 2 set one or two right images; any other length,
                    // including 0, sets none.
                    if (titleRightImgeIds.length == 1) {
                        Method methodOne = viewTitle.getClass().getDeclaredMethod(setRightOne, int.class);
                        methodOne.invoke(viewTitle, titleRightImgeIds[0]);

                    } else if (titleRightImgeIds.length == 2) {
                        Method methodOne = viewTitle.getClass().getDeclaredMethod(setRightOne, int.class);
                        methodOne.invoke(viewTitle, titleRightImgeIds[0]);

                        Method methodTwo = viewTitle.getClass().getDeclaredMethod(setRightTwo, int.class);
                        methodTwo.invoke(viewTitle, titleRightImgeIds[1]);
                    }
                }

                //setRightText(string titleRight);
                if (titleRightStrIds != null) {
                    if (titleRightStrIds.length == 1) {
                        Method methodOne = viewTitle.getClass().getDeclaredMethod(setRightOneStr, String.class);
                        // A string id of 0 becomes a null text instead of a resource lookup.
                        methodOne.invoke(viewTitle, titleRightStrIds[0] != 0 ? context.getString(titleRightStrIds[0]) : null);

                    } else if (titleRightStrIds.length == 2) {
                        Method methodOne = viewTitle.getClass().getDeclaredMethod(setRightOneStr, String.class);
                        methodOne.invoke(viewTitle, titleRightStrIds[0] != 0 ? context.getString(titleRightStrIds[0]) : null);

                        Method methodTwo = viewTitle.getClass().getDeclaredMethod(setRightTwoStr, String.class);
                        methodTwo.invoke(viewTitle, titleRightStrIds[1] != 0 ? context.getString(titleRightStrIds[1]) : null);
                    }
                }

            } catch (Exception e) {
                // Reflection failures are only logged; the layout and the title view registration
                // made above stay in place.
                e.printStackTrace();
            }
        }
    }
    public View getView() {
        return view;
    }
}
