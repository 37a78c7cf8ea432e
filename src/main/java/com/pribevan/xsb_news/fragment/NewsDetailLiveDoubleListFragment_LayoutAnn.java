/*
 * Sets up the double-list fragment's layout and can wire a title bar through reflection. The
 * two-argument constructor installs the fixed layout as the fragment's content view. The
 * three-argument one only inflates it into the view field, which getView returns, leaving
 * placement to the caller. Both look up the title view by id and hand it to initTitleView. That
 * method registers the title view with the fragment and then calls its setters by name.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class NewsDetailLiveDoubleListFragment_LayoutAnn {
            public View getView() {
                return this.view;
            }

            /**
             * Filled only by the three-argument constructor; null after the other two.
             */
            public View view;

            /**
             * Passes title id 0, so no title view is looked up and initTitleView returns at once.
             */
            public NewsDetailLiveDoubleListFragment_LayoutAnn(NewsDetailLiveDoubleListFragment mFragment) 
    {
        this(mFragment, 0);
    }

    /**
     * Acts only on views whose runtime class name ends in "TitleView". getDeclaredMethod sees only
     * methods declared on that exact class, not inherited ones. The first missing setter or
     * failing call throws, gets printed, and skips every later step. Both constructors pass a null
     * title and no images or texts, so in practice only setTitleView and setTitle with a null
     * String run.
     */
    private void initTitleView(NewsDetailLiveDoubleListFragment mFragment, View titleView, String title, int resTitle, int resLeftImage, int[] resRightImages, int[] resRightTexts) {
        if (titleView == null || !titleView.getClass().getName().endsWith("TitleView"))
            return;
        mFragment.setTitleView(titleView);
        try {
            if (resTitle != 0)
                titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, resTitle);
            else
                titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
            // A positive value is used as an image resource. A negative one clears the left image
            // by passing 0. Zero leaves it untouched.
            if (resLeftImage!=0) {
                if (resLeftImage>0)
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, resLeftImage);
                else if (resLeftImage<0)
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
            }
            // Only arrays of length 1 or 2 are applied; any other length is ignored.
            if (resRightImages != null) {
                if (resRightImages.length == 1)
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, resRightImages[0]);
                else if (resRightImages.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, resRightImages[0]);
                    titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, resRightImages[1]);
                }
            }
            if (resRightTexts != null) {
                // A resource id of 0 yields a null text instead of a string lookup, which would
                // fail for id 0.
                if (resRightTexts.length == 1)
                    titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, resRightTexts[0]!=0?mFragment.getString(resRightTexts[0]):null);
                else if (resRightTexts.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, resRightTexts[0]==0?null:mFragment.getString(resRightTexts[0]));
                    titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView,  resRightTexts[1]!=0?mFragment.getString(resRightTexts[1]):null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NewsDetailLiveDoubleListFragment_LayoutAnn(NewsDetailLiveDoubleListFragment mFragment, int titleViewId) {
        View contentView;
        int contentViewId = R.layout.news_fragment_news_detail_live_double_list;
        // Falls back to the fragment's layoutId only when the fixed resource id is 0.
        if (contentViewId == 0) 
            contentViewId = mFragment.layoutId();
        // When createSwipeBackView returns null, the plain layout id is installed instead.
        contentView = mFragment.createSwipeBackView(contentViewId);
        if (contentView != null)
            mFragment.setContentView(contentView);
        else
            mFragment.setContentView(contentViewId);
        // The title view is searched in the fragment after its content view is set, so the lookup
        // can see the new layout.
        View titleView = (titleViewId==0?null:mFragment.findViewById(titleViewId));
        initTitleView(mFragment, titleView, null, 0, 0, null, null);
    }

    public NewsDetailLiveDoubleListFragment_LayoutAnn(NewsDetailLiveDoubleListFragment mFragment, int titleViewId, ViewGroup parent) {
        // The inflated view is stored for getView rather than set as the fragment's content view.
        view = mFragment.createSwipeBackView(R.layout.news_fragment_news_detail_live_double_list);
        View titleView = (titleViewId==0?null:view.findViewById(titleViewId));
        initTitleView(mFragment, titleView, null, 0, 0, null, null);
    }

}
