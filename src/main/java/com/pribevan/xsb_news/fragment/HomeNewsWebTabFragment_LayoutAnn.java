/*
 * Binds the web tab fragment to the news_fragment_news_hometab_web layout and optionally wires up
 * a title view. The first two constructors set that layout as the fragment's content. The third
 * inflates it under a container without attaching it and exposes the result through getView. Each
 * constructor looks up a non-zero title view id and hands the view to initTitleView, which
 * registers it on the fragment and configures it through reflection.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

/**
 * 网页模板fragment的布局绑定
 */
public class HomeNewsWebTabFragment_LayoutAnn {

    /**
     * Defaults to no title view (id 0).
     */
    public HomeNewsWebTabFragment_LayoutAnn(HomeNewsWebTabFragment homeNewsWebTabFragment) {
        this(homeNewsWebTabFragment, 0);
    }

    /**
     * 没有标题时 mTitleViewId 传 0
     */
    public HomeNewsWebTabFragment_LayoutAnn(HomeNewsWebTabFragment homeNewsWebTabFragment, int mTitleViewId) {
        int mContentViewId = R.layout.news_fragment_news_hometab_web;
        // The layoutId() fallback is used only when the layout id is 0.
        homeNewsWebTabFragment.setContentView(mContentViewId == 0 ? homeNewsWebTabFragment.layoutId() : mContentViewId);
        View mTitleView = mTitleViewId == 0 ? null : homeNewsWebTabFragment.findViewById(mTitleViewId);
        initTitleView(homeNewsWebTabFragment, mTitleView, null, 0, 0, null, null);
    }

    /**
     * Set only by the container constructor; the other constructors leave it null.
     */
    public View view;
    public View getView() {
        return view;
    }
    public HomeNewsWebTabFragment_LayoutAnn(HomeNewsWebTabFragment homeNewsWebTabFragment, int mTitleViewId, ViewGroup container) {
        // attachToRoot is false, so the caller must add the view to the container itself.
        view = homeNewsWebTabFragment.getLayoutInflater().inflate(R.layout.news_fragment_news_hometab_web, container, false);
        View mTitleView = mTitleViewId == 0 ? null : view.findViewById(mTitleViewId);
       // Every constructor passes null or 0 for the title content. Traced through initTitleView,
       // that runs setTitleView, then setTitle(String) with null; the icon and text steps are
       // skipped.
       initTitleView(homeNewsWebTabFragment, mTitleView, null, 0, 0, null, null);
    }

    private void initTitleView(HomeNewsWebTabFragment homeNewsWebTabFragment, View mTitleView, String titleString, int titleStringId, int titleLeftOneImge, int[] titleRightImge, int[] titleRightText) {
        if (mTitleView != null) {
            // Views whose class name does not end in "TitleView" are silently ignored.
            if (mTitleView.getClass().getName().endsWith("TitleView")) {
                homeNewsWebTabFragment.setTitleView(mTitleView);
                try {
                    if (titleStringId != 0) {
                        // getDeclaredMethod finds only methods declared on the view's own class,
                        // not inherited ones; a missing method throws and lands in the catch
                        // below.
                        mTitleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(mTitleView, titleStringId);
                    } else {
                        mTitleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(mTitleView, titleString);
                    }
                    // A positive id sets the left icon, a negative one clears it with 0, and 0
                    // leaves it unchanged.
                    if (titleLeftOneImge > 0) {
                        mTitleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(mTitleView, titleLeftOneImge);
                    } else if (titleLeftOneImge < 0) {
                        mTitleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(mTitleView, 0);
                    }
                    if (titleRightImge != null) {
                        // Only arrays of length 1 or 2 are applied; other lengths are ignored.
                        if (titleRightImge.length == 1) {
                            mTitleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(mTitleView, titleRightImge[0]);
                        } else if (titleRightImge.length == 2) {
                            mTitleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(mTitleView, titleRightImge[0]);
                            mTitleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(mTitleView, titleRightImge[1]);
                        }
                    }
                    if (titleRightText != null) {
                        if (titleRightText.length == 1) {
                            // A 0 entry sets null text; otherwise it is resolved as a string
                            // resource.
                            mTitleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(mTitleView, titleRightText[0] == 0 ? null : homeNewsWebTabFragment.getString(titleRightText[0]));
                        } else if (titleRightText.length == 2) {
                            mTitleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(mTitleView, titleRightText[0] == 0 ? null : homeNewsWebTabFragment.getString(titleRightText[0]));
                            mTitleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(mTitleView, titleRightText[1] == 0 ? null : homeNewsWebTabFragment.getString(titleRightText[1]));
                        }
                    }
                } catch (Exception e) {
                    // Any reflection failure is printed and ends configuration early, but
                    // setTitleView has already run.
                    e.printStackTrace();
                }
            }
        }
    }
}
