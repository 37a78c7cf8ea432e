package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

/**
 * Binds the pager layout in the same way as the other generated layout classes.
 */
public class NewsLocalNumberListFragment_LayoutAnn {
    public View view;
    /**
     * Reflective title setup; any lookup or invoke failure is caught and the remaining setters are
     * skipped.
     */
    private void initTitleView(NewsLocalNumberListFragment activity, View titleView, String title, int titleRes, int leftViewRes, int[] rightViewRes, int[] rightViewTextRes) {
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(titleView);
            try {
                // titleRes takes priority over title, and 0 means use the string.
                if(titleRes != 0){
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleRes);
                }else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }
                if(leftViewRes != 0){
                    // Negative values clear the left image by passing 0, and 0 means no change.
                    if(leftViewRes > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftViewRes);
                    }else if(leftViewRes < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
                }
                if(rightViewRes != null){
                    // Image arrays apply only when their length is 1 or 2.
                    if(rightViewRes.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightViewRes[0]);
                    }else if(rightViewRes.length == 2){
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightViewRes[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightViewRes[1]);
                    }
                }
                if(rightViewTextRes != null){
                    if(rightViewTextRes.length == 1) {
                        // A 0 text resource becomes null text.
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightViewTextRes[0] == 0? null: activity.getString(rightViewTextRes[0]));
                    }else if(rightViewTextRes.length == 2){
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightViewTextRes[0] == 0? null: activity.getString(rightViewTextRes[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightViewTextRes[1] == 0? null: activity.getString(rightViewTextRes[1]));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public View getView() {
        return view;
    }

    public NewsLocalNumberListFragment_LayoutAnn(NewsLocalNumberListFragment activity) {
        this(activity, 0);
    }

    public NewsLocalNumberListFragment_LayoutAnn(NewsLocalNumberListFragment activity, int titleId) {
        int layoutId = R.layout.news_fragment_localnumber_pager;
        // The fragment's layoutId() is used only if the generated id is 0.
        if(layoutId == 0){
            layoutId = activity.layoutId();
        }
        // If no swipe-back view is returned, the plain layout id is used.
        View view = activity.createSwipeBackView(layoutId);
        if (view != null) {
            activity.setContentView(view);
        } else {
            activity.setContentView(layoutId);
        }
        // Title id 0 skips title setup.
        initTitleView(activity, titleId == 0? null: activity.findViewById(titleId), null, 0, 0, null, null);
    }

    public NewsLocalNumberListFragment_LayoutAnn(NewsLocalNumberListFragment activity, int titleId, ViewGroup container) {
        // container is ignored and the swipe-back view is kept for getView().
        view = activity.createSwipeBackView(R.layout.news_fragment_localnumber_pager);
        initTitleView(activity, titleId == 0? null: view.findViewById(titleId), null, 0, 0, null, null);
    }
}
