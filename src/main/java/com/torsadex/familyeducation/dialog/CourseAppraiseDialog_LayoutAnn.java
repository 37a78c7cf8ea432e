/*
 * Attaches the course appraisal layout in one of two ways: the dialog can set it as its content,
 * or it can be inflated into the view field for the caller to use. A title view, found by id, can
 * also be set up. Title setup goes through reflection and only runs when the found view's class
 * name ends in "TitleView". Each constructor passes a null title and zero or null for every image
 * and text argument, so only the setTitle(String) call with null is reached.
 */
package com.torsadex.familyeducation.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsadex.familyeducation.R;

public class CourseAppraiseDialog_LayoutAnn {

    public View view;

    /**
     * Argument rules: a non-zero titleString uses the int overload of setTitle, otherwise the
     * String one. A positive leftImage is passed as is, a negative one is passed as 0, and zero
     * leaves the left image untouched. Image and text arrays of length one or two fill that many
     * right-hand slots, and other lengths are ignored. A text id of 0 becomes null.
     * getDeclaredMethod only sees methods declared on the view's own class, not inherited ones.
     * Any exception is printed and swallowed, which skips every step after the call that failed.
     */
    private void initTitleView(CourseAppraiseDialog convert, View titleView, String title, final int titleString,
                               int leftImage, int[] rightImages, int[] rightTexts) {
        boolean titleViewFormat = titleView != null && titleView.getClass().getName().endsWith("TitleView");
        if (titleViewFormat) {
            convert.setTitleView(titleView);
            try {
                if (titleString != 0) {
                    titleView.getClass().getDeclaredMethod("setTitle", int.class)
                            .invoke(titleView, titleString);
                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class)
                            .invoke(titleView, title);
                }

                if (0 != leftImage) {

                    if (leftImage > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class)
                                .invoke(titleView, leftImage);
                    } else if (leftImage < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class)
                                .invoke(titleView, 0);
                    }
                }
                if (null != rightImages) {
                    if (rightImages.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class)
                                .invoke(titleView, rightImages[0]);
                    } else if (rightImages.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class)
                                .invoke(titleView, rightImages[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class)
                                .invoke(titleView, rightImages[1]);
                    }
                }
                if (null != rightTexts) {
                    if (rightTexts.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class)
                                .invoke(titleView, rightTexts[0] == 0 ? null : convert.getString(rightTexts[0]));
                    } else if(rightTexts.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class)
                                .invoke(titleView, rightTexts[0] == 0 ? null : convert.getString(rightTexts[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class)
                                .invoke(titleView, rightTexts[1] == 0 ? null : convert.getString(rightTexts[1]));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public View getView() {
        return view;
    }

    public CourseAppraiseDialog_LayoutAnn(final CourseAppraiseDialog convert) {
        this(convert, 0);
    }

    public CourseAppraiseDialog_LayoutAnn(final CourseAppraiseDialog convert, int titleViewID) {
        int layoutID = R.layout.familyeducation_dialog_course_appraise;
        // The fallback to convert.layoutId() is used only if the layout constant is 0.
        convert.setContentView(layoutID == 0 ? convert.layoutId() : layoutID);

        // A titleViewID of 0 means no title view. The lookup runs after setContentView so it
        // searches the newly set layout.
        initTitleView(convert, titleViewID == 0 ? null : convert.findViewById(titleViewID),
                null, 0, 0, null, null);
    }

    public CourseAppraiseDialog_LayoutAnn(final CourseAppraiseDialog convert, int titleViewID, ViewGroup container) {
        LayoutInflater inflater = convert.getLayoutInflater();
        // Inflating with attachToRoot false leaves adding the view to the caller, through getView.
        // The other two constructors leave view null.
        view = inflater.inflate(R.layout.familyeducation_dialog_course_appraise, container, false);
        initTitleView(convert, titleViewID == 0 ? null : view.findViewById(titleViewID),
                null, 0, 0, null, null);
    }

}
