package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

/**
 * Same construction as the double-list layout helper, but with
 * news_fragment_news_detail_live_information.
 */
@SuppressWarnings({"WeakerAccess", "unchecked"})
public class NewsDetailLiveInformationFragment_LayoutAnn {
            public View getView() {
                return this.view;
            }

            public View view;

            // Delegates with title view id 0, so no title view is configured.
            public NewsDetailLiveInformationFragment_LayoutAnn(NewsDetailLiveInformationFragment mFragment) 
    {
        this(mFragment, 0);
    }

    // Acts only on views whose class name ends in "TitleView" and calls setters by reflection; any
    // failure is printed and leaves the remaining setters unapplied.
    private void initTitleView(NewsDetailLiveInformationFragment mFragment, View titleView, String title, int resTitle, int resLeftImage, int[] resRightImages, int[] resRightTexts) {
        if (titleView == null || !titleView.getClass().getName().endsWith("TitleView"))
            return;
        mFragment.setTitleView(titleView);
        try {
            // A nonzero resTitle is used; otherwise the possibly null string title is.
            if (resTitle != 0)
                titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, resTitle);
            else
                titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
            if (resLeftImage!=0) {
                // A positive id sets the left image, a negative one passes 0, and 0 skips it.
                if (resLeftImage>0)
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, resLeftImage);
                else if (resLeftImage<0)
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
            }
            if (resRightImages != null) {
                // Only arrays of length 1 or 2 are applied; others are ignored.
                if (resRightImages.length == 1)
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, resRightImages[0]);
                else if (resRightImages.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, resRightImages[0]);
                    titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, resRightImages[1]);
                }
            }
            if (resRightTexts != null) {
                // A zero string id sends null instead of calling getString.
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

    public NewsDetailLiveInformationFragment_LayoutAnn(NewsDetailLiveInformationFragment mFragment, int titleViewId) {
        View contentView;
        int contentViewId = R.layout.news_fragment_news_detail_live_information;
        // The layout id is a compile-time constant, so layoutId() is only a fallback for 0.
        if (contentViewId == 0) 
            contentViewId = mFragment.layoutId();
        contentView = mFragment.createSwipeBackView(contentViewId);
        // The swipe-back wrapper is used when available; otherwise the layout id is set directly.
        if (contentView != null)
            mFragment.setContentView(contentView);
        else
            mFragment.setContentView(contentViewId);
        View titleView = (titleViewId==0?null:mFragment.findViewById(titleViewId));
        initTitleView(mFragment, titleView, null, 0, 0, null, null);
    }

    // This form only builds the view for getView and does not set the content view; parent is not
    // used.
    public NewsDetailLiveInformationFragment_LayoutAnn(NewsDetailLiveInformationFragment mFragment, int titleViewId, ViewGroup parent) {
        view = mFragment.createSwipeBackView(R.layout.news_fragment_news_detail_live_information);
        View titleView = (titleViewId==0?null:view.findViewById(titleViewId));
        initTitleView(mFragment, titleView, null, 0, 0, null, null);
    }

}
