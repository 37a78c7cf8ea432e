/*
 * Attaches the study fragment's layout and, when given a title view id, configures that view
 * through reflection. The two-argument constructor sets the fragment's content view. The
 * three-argument constructor instead inflates the layout into view without attaching it to the
 * container, and getView returns it. Every constructor passes the view it found to initTitleView
 * with no title id, image or right-hand entries, so at most setTitle(String) is invoked, with
 * null.
 */
package com.torsadex.familyeducation.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.torsadex.familyeducation.R;

public class FamilyEducationStudyFragment_LayoutAnn {
    /**
     * Set only by the three-argument constructor; otherwise it stays null.
     */
    public View view;

    public FamilyEducationStudyFragment_LayoutAnn(FamilyEducationStudyFragment inst) {
        // A title view id of 0 means no title view is looked up, so initTitleView returns at once.
        this(inst, 0);
    }

    public FamilyEducationStudyFragment_LayoutAnn(FamilyEducationStudyFragment inst, int titleViewId) {
        // If the layout id were 0, the fragment's own layoutId() would be used instead.
        inst.setContentView(R.layout.familyeducation_fragment_study == 0 ? inst.layoutId() : R.layout.familyeducation_fragment_study);

        View titleVeiw = (titleViewId != 0 ? inst.findViewById(titleViewId) : null);

        initTitleView(inst, titleVeiw, null, 0, 0, null, null);
    }

    public FamilyEducationStudyFragment_LayoutAnn(final FamilyEducationStudyFragment inst, int titleViewId, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout parameters and the caller
        // must add the view itself.
        view = inst.getLayoutInflater().inflate(R.layout.familyeducation_fragment_study, container, false);

        View titleVeiw = (titleViewId != 0 ? view.findViewById(titleViewId) : null);

        initTitleView(inst, titleVeiw, null, 0, 0, null, null);
    }

    private void initTitleView(FamilyEducationStudyFragment inst, View titleView, String title
            , int titleId, int leftOneImg, int[] rightImgs, int[] rightTexts) {
        // A view whose runtime class name doesn't end in "TitleView" is ignored and is not
        // registered with the fragment.
        if (titleView == null
                || !titleView.getClass().getName().endsWith("TitleView"))
            return;

        inst.setTitleView(titleView);

        // getDeclaredMethod looks only at methods declared by the view's own class, not inherited
        // ones. A missing method or a failed call throws, and the catch prints the error and skips
        // all the remaining setters.
        try {
            if (titleId != 0)
                titleView.getClass().getDeclaredMethod("setTitle"
                        , int.class)
                        .invoke(titleView, titleId);
            else
                titleView.getClass().getDeclaredMethod("setTitle"
                        , String.class)
                        .invoke(titleView, title);

            // A positive image id is applied, a negative one clears the image by passing 0, and 0
            // leaves it untouched.
            if (leftOneImg > 0)
                titleView.getClass().getDeclaredMethod("setLeftOneImge"
                        , int.class)
                        .invoke(titleView, leftOneImg);
            else if (leftOneImg < 0)
                titleView.getClass().getDeclaredMethod("setLeftOneImge"
                        , int.class)
                        .invoke(titleView, 0);

            // The do-while(false) block lets break skip the right-image setters when the array is
            // null; arrays with a length other than 1 or 2 are ignored as well.
            do {
                if (rightImgs == null)
                    break;

                if (rightImgs.length == 1)
                    titleView.getClass().getDeclaredMethod("setRightOneImge"
                            , int.class)
                            .invoke(titleView, rightImgs[0]);
                else if (rightImgs.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge"
                            , int.class)
                            .invoke(titleView, rightImgs[0]);

                    titleView.getClass().getDeclaredMethod("setRightTwoImge"
                            , int.class)
                            .invoke(titleView, rightImgs[1]);
                }
            } while (false);

            do {
                if (rightTexts == null)
                    break;

                // Entries are string resource ids resolved through the fragment, and an id of 0
                // passes null text.
                if (rightTexts.length == 1)
                    titleView.getClass().getDeclaredMethod("setRightOneText"
                            , String.class)
                            .invoke(titleView, rightTexts[0] != 0 ? inst.getString(rightTexts[0]) : null);
                else if (rightTexts.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneText"
                            , String.class)
                            .invoke(titleView, rightTexts[0] != 0 ? inst.getString(rightTexts[0]) : null);

                    titleView.getClass().getDeclaredMethod("setRightTwoText"
                            , String.class)
                            .invoke(titleView, rightTexts[1] != 0 ? inst.getString(rightTexts[1]) : null);
                }
            } while (false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View getView() {
        return view;
    }
}
