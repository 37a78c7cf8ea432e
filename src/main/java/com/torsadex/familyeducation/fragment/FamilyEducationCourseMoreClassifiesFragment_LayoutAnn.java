/*
 * Loads the fixed course-classifies layout, either as the fragment's content view or as a detached
 * inflated view. It then looks for a title view inside that layout. Every constructor ends in
 * initTitleView, which registers the title view on the fragment and configures it through
 * reflection. Only the three-argument constructor fills the view field, so getView returns null
 * after the other two.
 */
package com.torsadex.familyeducation.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.torsadex.familyeducation.R;

import java.lang.reflect.Method;

public class FamilyEducationCourseMoreClassifiesFragment_LayoutAnn {
    public View view;

    public View getView() {
        return view;
    }

    public FamilyEducationCourseMoreClassifiesFragment_LayoutAnn(FamilyEducationCourseMoreClassifiesFragment mFragment) {
        // Passing 0 as the view id means no title view is looked up, so initTitleView returns at
        // once.
        this(mFragment,0);
    }

    /**
     * The int argument is used as the id of a title view, not as a layout. The layout is always
     * the constant below, and mFragment.layoutId() is used only if that constant is 0.
     */
    public FamilyEducationCourseMoreClassifiesFragment_LayoutAnn(FamilyEducationCourseMoreClassifiesFragment mFragment, int layoutId) {
        int LayoutId = R.layout.familyeducation_fragment_course_more_classifies;
        mFragment.setContentView(( LayoutId==0 )?mFragment.layoutId():LayoutId);
        View titleView = (layoutId==0) ?null: mFragment.findViewById(layoutId);
        initTitleView(mFragment,titleView, null, 0, 0, null, null);
    }

    public FamilyEducationCourseMoreClassifiesFragment_LayoutAnn(FamilyEducationCourseMoreClassifiesFragment mFragment, int layoutId,ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the view itself.
        view = mFragment.getLayoutInflater().inflate(R.layout.familyeducation_fragment_course_more_classifies,parent,false);
        View titleView = (layoutId==0) ?null: view.findViewById(layoutId);
        initTitleView(mFragment,titleView, null, 0, 0, null, null);
    }

    /**
     * Every caller here passes a null title and zero or null for the other options, so only
     * setTitleView and setTitle(String) with null take effect.
     */
    private void initTitleView(FamilyEducationCourseMoreClassifiesFragment mFragment, View titleView, String title, int titleStringRes,  int l_img, int[] r_imgs, int[] r_texts) {
        if (titleView==null|| !titleView.getClass().getName().endsWith("TitleView")){
            return;
        }
        // Registered before any reflective call, so the fragment keeps the title view even if the
        // steps below fail.
        mFragment.setTitleView(titleView);
        // One try covers every step, so the first failure skips all later setters, and the
        // exception is only printed.
        try {
            if(titleStringRes !=0){
                // getDeclaredMethod sees only methods declared on the exact runtime class, so an
                // inherited setTitle throws here and ends in the catch.
                Method setTitle = titleView.getClass().getDeclaredMethod("setTitle", int.class);
                setTitle.invoke(titleView, titleStringRes);
            }else {
                Method setTitle = titleView.getClass().getDeclaredMethod("setTitle", String.class);
                setTitle.invoke(titleView, title);
            }
            // A positive value sets that image, a negative one passes 0, and zero leaves the left
            // image alone.
            if (l_img!=0){
                if (l_img>0){
                    Method setLeftOneImge = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    setLeftOneImge.invoke(titleView, l_img);
                }else if (l_img<0){
                    Method setLeftOneImge = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    setLeftOneImge.invoke(titleView, 0);
                }
            }
            if (r_imgs!=null){
                if (r_imgs.length==1){
                    Method setRightOneImge = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    setRightOneImge.invoke(titleView, r_imgs[0]);
                }else if (r_imgs.length==2){
                    Method setRightOneImge = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    setRightOneImge.invoke(titleView, r_imgs[0]);
                    Method setRightTwoImge = titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class);
                    setRightTwoImge.invoke(titleView, r_imgs[1]);
                }
            }
            // Text entries are string resource ids, and 0 maps to null. For example, {id, 0} sets
            // the first text from getString(id) and the second to null.
            if (r_texts!=null){
                if (r_texts.length==1){
                    Method setRightOneText = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                    setRightOneText.invoke(titleView, r_texts[0]!=0 ? mFragment.getString(r_texts[0]) : null);
                }else if (r_texts.length==2){
                    Method setRightOneText = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                    setRightOneText.invoke(titleView, r_texts[0]==0 ? null : mFragment.getString(r_texts[0]));
                    Method setRightTwoText = titleView.getClass().getDeclaredMethod("setRightTwoText", String.class);
                    setRightTwoText.invoke(titleView, r_texts[1]!=0 ? mFragment.getString(r_texts[1]) : null);
                }
            }
        } catch (Exception e) {
           //表示失败
            e.printStackTrace();
        }
    }
}
