/*
 * Loads the family-education layout, either as the fragment's content view or as a detached
 * inflated view, and may then locate a title view inside it. Each constructor hands off to
 * initTitleView, which registers that view on the fragment and configures it through reflection.
 * Only the three-argument constructor stores a view, so getView returns null after the others.
 */
package com.torsadex.familyeducation.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.torsadex.familyeducation.R;

import java.lang.reflect.Method;

public class FamilyEducationFragment_LayoutAnn {
    public View view;

    public View getView() {
        return view;
    }

    public FamilyEducationFragment_LayoutAnn(FamilyEducationFragment mFragment) {
        // Using 0 as the view id means no title view is searched for, so initTitleView does
        // nothing.
        this(mFragment,0);
    }

    /**
     * The int parameter names a title view inside the layout. The layout itself is the constant
     * below, and mFragment.layoutId() is used only if that constant is 0.
     */
    public FamilyEducationFragment_LayoutAnn(FamilyEducationFragment mFragment, int layoutId) {
        int LayoutId = R.layout.familyeducation_fragment_familyeducation;
        mFragment.setContentView(( LayoutId==0 )?mFragment.layoutId():LayoutId);
        View titleView = (layoutId==0) ?null: mFragment.findViewById(layoutId);
        initTitleView(mFragment,titleView, null, 0, 0, null, null);
    }

    public FamilyEducationFragment_LayoutAnn(FamilyEducationFragment mFragment, int layoutId, ViewGroup parent) {
        // attachToRoot is false, so parent supplies layout parameters only and the caller must add
        // the view.
        view = mFragment.getLayoutInflater().inflate(R.layout.familyeducation_fragment_familyeducation,parent,false);
        View titleView = (layoutId==0) ?null: view.findViewById(layoutId);
        initTitleView(mFragment,titleView, null, 0, 0, null, null);
    }

    /**
     * With the arguments passed here, only setTitleView and setTitle(String) with null have any
     * effect.
     */
    private void initTitleView(FamilyEducationFragment mFragment, View titleView, String title, int titleStringRes,  int l_img, int[] r_imgs, int[] r_texts) {
        // Matching is by runtime class-name suffix, so any class ending in TitleView qualifies.
        if (titleView==null|| !titleView.getClass().getName().endsWith("TitleView")){
            return;
        }
        // Done before reflection, so the title view stays registered even if a setter fails.
        mFragment.setTitleView(titleView);
        // The one try block means any exception skips all remaining setters; it is printed and not
        // rethrown.
        try {
            if(titleStringRes !=0){
                // getDeclaredMethod finds only methods declared on the exact class, so an
                // inherited setter throws NoSuchMethodException.
                Method setTitle = titleView.getClass().getDeclaredMethod("setTitle", int.class);
                setTitle.invoke(titleView, titleStringRes);
            }else {
                Method setTitle = titleView.getClass().getDeclaredMethod("setTitle", String.class);
                setTitle.invoke(titleView, title);
            }
            // l_img above 0 sets that image, below 0 passes 0, and 0 leaves it unchanged.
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
            // Entries are string ids where 0 yields null, so {id, 0} sets text one to
            // getString(id) and text two to null.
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
