/*
 * Sets up the course tab fragment's layout and, optionally, its title view. One constructor makes
 * the layout the fragment's own content view. The container constructor instead inflates a
 * detached view and keeps it for getView. Each then passes the view named by titleResId, or null
 * for 0, to initTitleView, which configures only views whose class name ends in TitleView, by
 * reflection.
 */
package com.torsadex.familyeducation.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.torsadex.familyeducation.R;

public class FamilyEducationCourseFragment_LayoutAnn {
    /**
     * Only the container constructor sets this. Otherwise getView returns null.
     */
    public View view;

    public FamilyEducationCourseFragment_LayoutAnn(FamilyEducationCourseFragment fragment) {
        this(fragment, 0);
    }

    public FamilyEducationCourseFragment_LayoutAnn(FamilyEducationCourseFragment fragment,  int titleResId) {
        fragment.setContentView(R.layout.familyeducation_fragment_course == 0 ? fragment.layoutId() : R.layout.familyeducation_fragment_course);
        initTitleView(fragment,titleResId == 0 ? null : fragment.findViewById(titleResId),null,0,0,null,null);
    }

    public FamilyEducationCourseFragment_LayoutAnn(FamilyEducationCourseFragment fragment,
                                                   int titleResId, ViewGroup container) {
        // Not attached to container, because attachToRoot is false.
        view = fragment.getLayoutInflater().inflate(R.layout.familyeducation_fragment_course, container, false);
        initTitleView(fragment,titleResId == 0 ? null : view.findViewById(titleResId),null,0,0,null,null);
    }

    public View getView() {
        return view;
    }
    /**
     * setTitle takes the int form for a non-zero title and the String form otherwise. leftOne
     * above 0 sets that image, and below 0 passes 0. rights and righttext work only with one or
     * two entries, and a text id of 0 becomes null. Reflection sees only methods declared directly
     * on the view's class.
     */
    private void initTitleView(FamilyEducationCourseFragment fragment, View titleView,String titleValue,int title,int leftOne,int[] rights,int[] righttext){
        if(titleView != null && titleView.getClass().getName().endsWith("TitleView")){
            fragment.setTitleView(titleView);
            try {
                if(title != 0){
                    titleView.getClass().getDeclaredMethod("setTitle",int.class).invoke(titleView,title);
                }else{
                    titleView.getClass().getDeclaredMethod("setTitle",String.class).invoke(titleView,titleValue);
                }
                if(leftOne != 0){
                    if(leftOne > 0){
                        titleView.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(titleView,leftOne);
                    }else if(leftOne < 0){
                        titleView.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(titleView,0);
                    }
                }
                if(rights != null){
                    if(rights.length == 1){
                        titleView.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(titleView,rights[0]);
                    }else if(rights.length == 2){
                        titleView.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(titleView,rights[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge",int.class).invoke(titleView,rights[1]);
                    }
                }
                if(righttext != null){
                    if(righttext.length == 1){
                        titleView.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(titleView,righttext[0] == 0 ? null : fragment.getString(righttext[0]));
                    }else if(righttext.length == 2){
                        titleView.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(titleView,righttext[0] == 0 ? null : fragment.getString(righttext[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoText",String.class).invoke(titleView,righttext[1] == 0 ? null : fragment.getString(righttext[1]));
                    }
                }
            } catch (Exception e) {
                // A missing or failing setter skips the calls after it, but the title view stays
                // registered.
                e.printStackTrace();
            }
        }
    }
}
