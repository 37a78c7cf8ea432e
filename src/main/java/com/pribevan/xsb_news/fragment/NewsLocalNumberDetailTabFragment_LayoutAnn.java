/*
 * Builds the content view for NewsLocalNumberDetailTabFragment from the
 * news_fragment_local_number_detail_tab layout and can set up a title bar found by id. The
 * two-argument constructor installs the layout on the fragment itself, preferring the swipe-back
 * wrapper. The three-argument constructor instead keeps that wrapper in the public view field,
 * which getView returns. Both constructors hand the looked-up title view to initTitleView, which
 * configures it through reflection and prints and swallows any failure.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class NewsLocalNumberDetailTabFragment_LayoutAnn {
    public View view;
    private void initTitleView(NewsLocalNumberDetailTabFragment activity, View titleView, String title, int titleRes, int leftViewRes, int[] rightViewRes, int[] rightViewTextRes) {
        // Only a non-null view whose runtime class name ends in "TitleView" is used.
        // getDeclaredMethod finds setters declared on that exact class, not inherited ones.
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(titleView);
            try {
                // A non-zero titleRes wins over the string. The constructors pass 0 and null, so
                // setTitle(String) is called with null.
                if(titleRes != 0){
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleRes);
                }else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }
                // leftViewRes of 0 leaves the left image alone. A positive value is set as the
                // image, and a negative value passes 0.
                if(leftViewRes != 0){
                    if(leftViewRes > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftViewRes);
                    }else if(leftViewRes < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
                }
                // Only arrays of length 1 or 2 are applied; any other length is ignored.
                if(rightViewRes != null){
                    if(rightViewRes.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightViewRes[0]);
                    }else if(rightViewRes.length == 2){
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightViewRes[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightViewRes[1]);
                    }
                }
                if(rightViewTextRes != null){
                    if(rightViewTextRes.length == 1) {
                        // A 0 entry becomes null text instead of a string resource lookup.
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightViewTextRes[0] == 0? null: activity.getString(rightViewTextRes[0]));
                    }else if(rightViewTextRes.length == 2){
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightViewTextRes[0] == 0? null: activity.getString(rightViewTextRes[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightViewTextRes[1] == 0? null: activity.getString(rightViewTextRes[1]));
                    }
                }
            }catch (Exception e){
                // A missing setter or invocation error stops the remaining setters. It is printed,
                // not rethrown.
                e.printStackTrace();
            }
        }
    }

    public View getView() {
        return view;
    }

    public NewsLocalNumberDetailTabFragment_LayoutAnn(NewsLocalNumberDetailTabFragment activity) {
        this(activity, 0);
    }

    public NewsLocalNumberDetailTabFragment_LayoutAnn(NewsLocalNumberDetailTabFragment activity, int titleId) {
        int layoutId = R.layout.news_fragment_local_number_detail_tab;
        // The fragment's own layoutId() is used only when the generated layout constant is 0.
        if(layoutId == 0){
            layoutId = activity.layoutId();
        }
        // A non-null swipe-back wrapper becomes the content; otherwise the raw layout id is set
        // directly.
        View view = activity.createSwipeBackView(layoutId);
        if (view != null) {
            activity.setContentView(view);
        } else {
            activity.setContentView(layoutId);
        }
        // titleId 0 means no title view, so initTitleView does nothing.
        initTitleView(activity, titleId == 0? null: activity.findViewById(titleId), null, 0, 0, null, null);
    }

    public NewsLocalNumberDetailTabFragment_LayoutAnn(NewsLocalNumberDetailTabFragment activity, int titleId, ViewGroup container) {
        // The title lookup here searches this stored view rather than the fragment.
        view = activity.createSwipeBackView(R.layout.news_fragment_local_number_detail_tab);
        initTitleView(activity, titleId == 0? null: view.findViewById(titleId), null, 0, 0, null, null);
    }
}
