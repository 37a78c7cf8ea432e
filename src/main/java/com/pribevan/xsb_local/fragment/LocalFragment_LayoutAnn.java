/*
 * Builds the content view for LocalFragment and optionally registers its title bar. The
 * two-argument constructor makes the layout the fragment's content and looks up the title view
 * there. The three-argument constructor inflates the layout against the given parent without
 * attaching it and keeps it for getView. Both pass empty title settings to initTitleView, which
 * registers a view whose class name ends in TitleView and sets a null title on it by reflection.
 */
package com.pribevan.xsb_local.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class LocalFragment_LayoutAnn {
    public View view;
    /**
     * Title id 0 means no title view is looked up, so initTitleView returns without doing
     * anything.
     */
    public LocalFragment_LayoutAnn(LocalFragment fragment) {
        this(fragment,0);
    }
    public View getView() {
        return view;
    }
    public LocalFragment_LayoutAnn(LocalFragment fragment, int titleViewResId) {
        int contentLayoutId = R.layout.news_fragment_local;
        // Android resource ids are non-zero, so layoutId() is used only if this constant resolves
        // to 0.
        if (contentLayoutId == 0) {
            contentLayoutId = fragment.layoutId();
        }
        // Unlike the edit-tab builder, no swipe-back wrapper is tried here.
        fragment.setContentView(contentLayoutId);
        View titleView = null;
        if (titleViewResId != 0) {
            titleView = fragment.findViewById(titleViewResId);
        }
        String titleTextStr = null;
        // With all settings zero or null, initTitleView calls setTitle(String) with null and skips
        // the images and right-side texts.
        int titleTextResId = 0;
        int titleLeftImageResId = 0;
        int[] titleRightImageResIds = null;
        int[] titleRightTextResIds = null;
        initTitleView(fragment, titleView, titleTextStr, titleTextResId, titleLeftImageResId, titleRightImageResIds, titleRightTextResIds);
    }
    public LocalFragment_LayoutAnn(LocalFragment fragment, int titleViewResId, ViewGroup viewGroup) {
        int contentLayoutId = R.layout.news_fragment_local;
        // With attachToRoot set to false, viewGroup only supplies layout parameters, so the caller
        // must add view to a parent itself.
        view = fragment.getLayoutInflater().inflate(contentLayoutId, viewGroup, false);
        View titleView = null;
        if (titleViewResId != 0) {
            // Searched inside the inflated view, so the lookup works before the view is attached
            // anywhere.
            titleView = view.findViewById(titleViewResId);
        }
        String titleTextStr = null;
        int titleTextResId = 0;
        int titleLeftImageResId = 0;
        int[] titleRightImageResIds = null;
        int[] titleRightTextResIds = null;
        initTitleView(fragment, titleView, titleTextStr, titleTextResId, titleLeftImageResId, titleRightImageResIds, titleRightTextResIds);
    }
    /**
     * getDeclaredMethod finds only methods declared on the title view's own class. Any failure is
     * printed and stops the remaining setters.
     */
    private void initTitleView(LocalFragment fragment, View titleView, String title, int titleTextResId, int titleLeftImageResId, int[] titleRightImageResIds, int[] titleRightTextResIds) {
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            fragment.setTitleView(titleView);
            try {
                // With titleTextResId 0, which both constructors pass, the String overload runs
                // with a null title.
                if (titleTextResId != 0) {
                    titleView.getClass().getDeclaredMethod("setTitle", Integer.TYPE).invoke(titleView, titleTextResId);
                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }
                // A value of 0 skips the left image; a negative value would clear it by passing 0.
                if (titleLeftImageResId != 0) {
                    if (titleLeftImageResId > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", Integer.TYPE).invoke(titleView, titleLeftImageResId);
                    } else if (titleLeftImageResId < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", Integer.TYPE).invoke(titleView, 0);
                    }
                }
                // Array lengths other than 1 or 2 set nothing.
                if (titleRightImageResIds != null) {
                    if (titleRightImageResIds.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", Integer.TYPE).invoke(titleView, titleRightImageResIds[0]);
                    } else if (titleRightImageResIds.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", Integer.TYPE).invoke(titleView, titleRightImageResIds[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", Integer.TYPE).invoke(titleView, titleRightImageResIds[1]);
                    }
                }
                if (titleRightTextResIds != null) {
                    if (titleRightTextResIds.length == 1) {
                        // Text ids of 0 become null; any other id is resolved through
                        // fragment.getString.
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, titleRightTextResIds[0] != 0 ? fragment.getString(titleRightTextResIds[0]) : null);
                    } else if (titleRightTextResIds.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, titleRightTextResIds[0] != 0 ? fragment.getString(titleRightTextResIds[0]) : null);
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, titleRightTextResIds[1] != 0 ? fragment.getString(titleRightTextResIds[1]) : null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
