/*
 * Sets up the content view for NewsLocalTabFragment from the news_fragment_local_tab layout,
 * optionally wiring a title bar found by id. The two-argument constructor sets the layout id
 * straight on the fragment. The three-argument constructor inflates the layout against the given
 * container without attaching it, and stores the result in the public view field that getView
 * returns. Both pass the looked-up title view to initTitleView, which configures it via reflection
 * and logs any failure.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class NewsLocalTabFragment_LayoutAnn {
    public View view;
    private void initTitleView(NewsLocalTabFragment activity, View titleView, String title, int titleRes, int leftViewRes, int[] rightViewRes, int[] rightViewTextRes) {
        // Nothing happens unless the view exists and its class name ends in "TitleView". Setters
        // must be declared on that class itself, since getDeclaredMethod skips superclass methods.
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(titleView);
            try {
                // A non-zero titleRes is preferred; otherwise the string title, which the
                // constructors pass as null, is set.
                if(titleRes != 0){
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleRes);
                }else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }
                // leftViewRes 0 leaves the left image unchanged. A negative value clears it by
                // passing 0, and a positive value sets that drawable.
                if(leftViewRes != 0){
                    if(leftViewRes > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftViewRes);
                    }else if(leftViewRes < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
                }
                // Arrays of length 1 or 2 are applied in order; other lengths are ignored.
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
                        // A 0 resource id becomes null text rather than a string lookup.
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightViewTextRes[0] == 0? null: activity.getString(rightViewTextRes[0]));
                    }else if(rightViewTextRes.length == 2){
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightViewTextRes[0] == 0? null: activity.getString(rightViewTextRes[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightViewTextRes[1] == 0? null: activity.getString(rightViewTextRes[1]));
                    }
                }
            }catch (Exception e){
                // Any reflection failure skips the remaining setters and is printed, not rethrown.
                e.printStackTrace();
            }
        }
    }

    public View getView() {
        return view;
    }

    public NewsLocalTabFragment_LayoutAnn(NewsLocalTabFragment activity) {
        this(activity, 0);
    }

    public NewsLocalTabFragment_LayoutAnn(NewsLocalTabFragment activity, int titleId) {
        int layoutId = R.layout.news_fragment_local_tab;
        // Falls back to the fragment's layoutId() only when the generated constant is 0.
        if(layoutId == 0){
            layoutId = activity.layoutId();
        }
        // No swipe-back wrapper is tried here, unlike the sibling layout classes; the layout id is
        // set directly.
        activity.setContentView(layoutId);
        // With titleId 0, null is passed and no title setup happens.
        initTitleView(activity, titleId == 0? null: activity.findViewById(titleId), null, 0, 0, null, null);
    }

    public NewsLocalTabFragment_LayoutAnn(NewsLocalTabFragment activity, int titleId, ViewGroup container) {
        // attachToRoot false means the container only supplies layout params; the caller decides
        // where the view goes.
        view = activity.getLayoutInflater().inflate(R.layout.news_fragment_local_tab, container, false);
        // The title view is searched inside the freshly inflated view.
        initTitleView(activity, titleId == 0? null: view.findViewById(titleId), null, 0, 0, null, null);
    }
}
