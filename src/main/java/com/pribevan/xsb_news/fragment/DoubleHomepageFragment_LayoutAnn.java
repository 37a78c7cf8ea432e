/*
 * Builds the view for DoubleHomepageFragment from news_fragment_news_new_item_layout. It either
 * inflates the layout into a given parent or sets it as the fragment's content. It then optionally
 * registers a title view found by id. Configuration goes through reflection on any view whose
 * class name ends in "TitleView". The constructors shown pass a null title text, zero resources
 * and no arrays, so the reflective step only calls setTitle(String) with null.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class DoubleHomepageFragment_LayoutAnn {
    public View view;
    public View getView(){return view;}

    public DoubleHomepageFragment_LayoutAnn(DoubleHomepageFragment activity) {
            // A titleView id of 0 means no title view is looked up.
            this(activity, 0);
    }
    public DoubleHomepageFragment_LayoutAnn(DoubleHomepageFragment activity, int titleView, ViewGroup parent) {
        // Inflated without attaching, and view keeps the result for getView. The other constructor
        // leaves view null.
        view = activity.getLayoutInflater().inflate(R.layout.news_fragment_news_new_item_layout, parent, false);
        initTitleView(activity, titleView == 0 ? null : view.findViewById(titleView), null, 0, 0, null, null);
    }
    public DoubleHomepageFragment_LayoutAnn(DoubleHomepageFragment activity, int titleView){
        int layout = R.layout.news_fragment_news_new_item_layout;
        // Falls back to the fragment's layoutId() only when the layout id is 0.
        activity.setContentView(layout == 0 ? activity.layoutId() : layout);
        initTitleView(activity, titleView == 0 ? null : activity.findViewById(titleView), null, 0, 0, null, null);
    }

    private void initTitleView(DoubleHomepageFragment activity, View top, String title_text, int title, int left, int[] right_images, int[] right_texts) {
        // The class-name suffix check stands in for a type check, so any view class whose name
        // ends in TitleView is accepted and driven by reflection.
        if (top != null && top.getClass().getName().endsWith("TitleView")){
            activity.setTitleView(top);
            try{
                // A nonzero string resource takes priority over title_text. getDeclaredMethod only
                // finds methods declared on the view's exact class, not inherited ones.
                if (title != 0){
                    top.getClass().getDeclaredMethod("setTitle", int.class).invoke(top, title);
                }else {
                    top.getClass().getDeclaredMethod("setTitle", String.class).invoke(top, title_text);
                }
                if (left != 0){
                    // A positive left value is an image resource. A negative one passes 0. Zero
                    // skips the call entirely.
                    if (left > 0)
                        top.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(top, left);
                    else if (left < 0)
                        top.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(top, 0);
                }
                // Only arrays of length 1 or 2 are applied. Any other length is ignored.
                if (right_images != null){
                    if (right_images.length == 1){
                        top.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(top, right_images[0]);
                    }else if (right_images.length == 2){
                        top.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(top, right_images[0]);
                        top.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(top, right_images[1]);
                    }
                }
                if (right_texts != null){
                    if (right_texts.length == 1){
                        // A 0 entry passes null text. Otherwise the string resource is resolved
                        // through the fragment.
                        top.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(top, right_texts[0] == 0 ? null : activity.getString(right_texts[0]));
                    }else if (right_texts.length == 2){
                        top.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(top, right_texts[0] == 0 ? null : activity.getString(right_texts[0]));
                        top.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(top, right_texts[1] == 0 ? null : activity.getString(right_texts[1]));
                    }
                }
            }catch (Exception e){
                // The first failing reflective call stops the rest, while setters already invoked
                // stay applied.
                e.printStackTrace();
            }
        }
    }
}
