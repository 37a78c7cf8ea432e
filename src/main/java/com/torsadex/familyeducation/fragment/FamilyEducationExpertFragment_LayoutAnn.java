/*
 * Loads the fixed expert layout, either as the fragment's content view or as a detached inflated
 * view, and may then find a title view inside it. All three constructors pass their result to
 * initTitleView, which registers the view on the fragment and sets it up by reflection. The view
 * field is filled only by the three-argument constructor, so getView returns null otherwise.
 */
package com.torsadex.familyeducation.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.torsadex.familyeducation.R;

import java.lang.reflect.Method;

public class FamilyEducationExpertFragment_LayoutAnn {
    public View view;

    public View getView() {
        return view;
    }

    public FamilyEducationExpertFragment_LayoutAnn(FamilyEducationExpertFragment mFragment) {
        // A view id of 0 skips the title lookup, so initTitleView returns immediately.
        this(mFragment,0);
    }

    /**
     * The int parameter is a title-view id, not a layout. The layout is always the constant below,
     * and mFragment.layoutId() serves only as a fallback when that constant is 0.
     */
    public FamilyEducationExpertFragment_LayoutAnn(FamilyEducationExpertFragment mFragment, int layoutId) {
        int LayoutId = R.layout.familyeducation_fragment_expert;
        mFragment.setContentView(( LayoutId==0 )?mFragment.layoutId():LayoutId);
        View titleView = (layoutId==0) ?null: mFragment.findViewById(layoutId);
        initTitleView(mFragment,titleView, null, 0, 0, null, null);
    }

    public FamilyEducationExpertFragment_LayoutAnn(FamilyEducationExpertFragment mFragment, int layoutId, ViewGroup parent) {
        // With attachToRoot false, parent only provides layout parameters; the caller attaches the
        // returned view.
        view = mFragment.getLayoutInflater().inflate(R.layout.familyeducation_fragment_expert,parent,false);
        View titleView = (layoutId==0) ?null: view.findViewById(layoutId);
        initTitleView(mFragment,titleView, null, 0, 0, null, null);
    }

    /**
     * Callers here pass only null or zero options, so the effective work is setTitleView plus
     * setTitle(String) with null.
     */
    private void initTitleView(FamilyEducationExpertFragment mFragment, View titleView, String title, int titleStringRes,  int l_img, int[] r_imgs, int[] r_texts) {
        // Any runtime class whose name ends in TitleView passes, whatever its package.
        if (titleView==null|| !titleView.getClass().getName().endsWith("TitleView")){
            return;
        }
        // Happens before reflection, so a reflective failure still leaves the title view
        // registered.
        mFragment.setTitleView(titleView);
        // A single try wraps all setters: the first exception stops the rest and is only printed.
        try {
            if(titleStringRes !=0){
                // getDeclaredMethod ignores inherited methods, so a subclass of the title view
                // class fails this lookup.
                Method setTitle = titleView.getClass().getDeclaredMethod("setTitle", int.class);
                setTitle.invoke(titleView, titleStringRes);
            }else {
                Method setTitle = titleView.getClass().getDeclaredMethod("setTitle", String.class);
                setTitle.invoke(titleView, title);
            }
            // Positive sets the left image, negative resets it with 0, and zero changes nothing.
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
            // Each id is resolved with getString, with 0 giving null; {id, 0} sets text one from
            // id and clears text two.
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
