/*
 * Builds the content view for LocalEditTabFragment and fills in its title bar. The two-argument
 * constructor makes the layout the fragment's content, wrapped in a swipe-back view when the
 * fragment returns one. The three-argument constructor only creates that view and keeps it for
 * getView. Both then pass fixed title settings to initTitleView, which calls setters on the title
 * view by reflection.
 */
package com.pribevan.xsb_local.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class LocalEditTabFragment_LayoutAnn {
    public View view;
    /**
     * Title id 0 means no title view is looked up, so titleView stays null and initTitleView does
     * nothing.
     */
    public LocalEditTabFragment_LayoutAnn(LocalEditTabFragment fragment) {
        this(fragment,0);
    }
    public View getView() {
        return view;
    }
    public LocalEditTabFragment_LayoutAnn(LocalEditTabFragment fragment, int titleViewResId) {
        int contentLayoutId = R.layout.news_fragment_edit_news_tab;
        // Android resource ids are non-zero, so layoutId() is used only if this constant resolves
        // to 0.
        if (contentLayoutId == 0) {
            contentLayoutId = fragment.layoutId();
        }
        // A non-null swipe-back view becomes the content; a null return falls back to the plain
        // layout id.
        View sbView = fragment.createSwipeBackView(contentLayoutId);
        if (sbView != null) {
            fragment.setContentView(sbView);
        } else {
            fragment.setContentView(contentLayoutId);
        }
        View titleView = null;
        if (titleViewResId != 0) {
            // The title view is searched in the fragment's content, so this lookup must come after
            // setContentView.
            titleView = fragment.findViewById(titleViewResId);
        }
        int titleTextResId = R.string.news_edit_newsTab_title;
        String titleTextStr = null;
        // A value of -1 makes initTitleView call setLeftOneImge(0); a value of 0 would skip the
        // left image call entirely.
        int titleLeftImageResId = -1;
        // A single element, so only setRightOneImge is called, with the close icon.
        int[] titleRightImageResIds = {R.mipmap.app_navigation_icon_close_dark};
        int[] titleRightTextResIds = null;
        initTitleView(fragment, titleView, titleTextStr, titleTextResId, titleLeftImageResId, titleRightImageResIds, titleRightTextResIds);
    }
    public LocalEditTabFragment_LayoutAnn(LocalEditTabFragment fragment, int titleViewResId, ViewGroup viewGroup) {
        int contentLayoutId = R.layout.news_fragment_edit_news_tab;
        // The swipe-back view is kept in view for the caller to read through getView, and it is
        // not set as the fragment's content.
        view = fragment.createSwipeBackView(contentLayoutId);
        View titleView = null;
        if (titleViewResId != 0) {
            // Looked up inside the newly built view rather than the fragment's content.
            titleView = view.findViewById(titleViewResId);
        }
        int titleTextResId = R.string.news_edit_newsTab_title;
        String titleTextStr = null;
        int titleLeftImageResId = -1;
        int[] titleRightImageResIds = {R.mipmap.app_navigation_icon_close_dark};
        int[] titleRightTextResIds = null;
        initTitleView(fragment, titleView, titleTextStr, titleTextResId, titleLeftImageResId, titleRightImageResIds, titleRightTextResIds);
    }
    /**
     * Acts only when the title view's class name ends with TitleView. Each setter is found by name
     * and parameter type through getDeclaredMethod, which sees only methods declared on that exact
     * class and not inherited ones.
     */
    private void initTitleView(LocalEditTabFragment fragment, View titleView, String title, int titleTextResId, int titleLeftImageResId, int[] titleRightImageResIds, int[] titleRightTextResIds) {
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            fragment.setTitleView(titleView);
            try {
                // A non-zero text resource id takes priority over the String title; here the id is
                // always set.
                if (titleTextResId != 0) {
                    titleView.getClass().getDeclaredMethod("setTitle", Integer.TYPE).invoke(titleView, titleTextResId);
                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }
                if (titleLeftImageResId != 0) {
                    // A positive id sets that image; a negative id passes 0, so -1 results in
                    // setLeftOneImge(0).
                    if (titleLeftImageResId > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", Integer.TYPE).invoke(titleView, titleLeftImageResId);
                    } else if (titleLeftImageResId < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", Integer.TYPE).invoke(titleView, 0);
                    }
                }
                if (titleRightImageResIds != null) {
                    // Only arrays of length 1 or 2 are handled; any other length sets no right
                    // images.
                    if (titleRightImageResIds.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", Integer.TYPE).invoke(titleView, titleRightImageResIds[0]);
                    } else if (titleRightImageResIds.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", Integer.TYPE).invoke(titleView, titleRightImageResIds[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", Integer.TYPE).invoke(titleView, titleRightImageResIds[1]);
                    }
                }
                if (titleRightTextResIds != null) {
                    if (titleRightTextResIds.length == 1) {
                        // Each text id is resolved through fragment.getString, and an id of 0 is
                        // passed on as null.
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, titleRightTextResIds[0] != 0 ? fragment.getString(titleRightTextResIds[0]) : null);
                    } else if (titleRightTextResIds.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, titleRightTextResIds[0] != 0 ? fragment.getString(titleRightTextResIds[0]) : null);
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, titleRightTextResIds[1] != 0 ? fragment.getString(titleRightTextResIds[1]) : null);
                    }
                }
            } catch (Exception e) {
                // Any reflection failure, including an exception thrown inside a setter, is
                // printed here. It also skips the remaining setters, so the title can be left
                // partly configured.
                e.printStackTrace();
            }
        }
    }
}
