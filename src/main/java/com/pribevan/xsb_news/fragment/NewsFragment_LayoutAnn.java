/*
 * Binds the main news fragment to its layout with the underfloor header and, when asked, hooks up
 * a title view by reflection. The two-argument constructor sets the content view on the fragment
 * and searches the fragment for the title id. The three-argument one inflates the layout into
 * view, unattached to rootContainer, and searches there. initTitleView only acts on views whose
 * class name ends in "TitleView": it registers the view with the fragment and then invokes its
 * setters by name.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import com.pribevan.xsb_news.R;

/**
 * 标题View绑定，与参数初始化在此处处理
 */
public class NewsFragment_LayoutAnn {
    //外部可以知道当前对应的View是啥
    public View view;

    public View getView() {
        return view;
    }

    public NewsFragment_LayoutAnn(NewsFragment fragment) {
        // An id of 0 skips the title lookup.
        this(fragment, 0);
    }

    public NewsFragment_LayoutAnn(NewsFragment fragment, int activity_layoutId) {
        // fragment.layoutId() is used only if the layout constant is 0.
        fragment.setContentView(R.layout.news_fragment_news_new_with_underfloor == 0 ? fragment.layoutId() : R.layout.news_fragment_news_new_with_underfloor);
        // Every option after the view is null or 0 here, so only setTitle(String) with null runs.
        initTitleView(fragment, activity_layoutId == 0 ? null : fragment.findViewById(activity_layoutId), null, 0, 0, null, null);
    }

    public NewsFragment_LayoutAnn(NewsFragment fragment, int fragment_layoutId, ViewGroup rootContainer) {
        // The caller has to add view to a parent because it is inflated with attachToRoot false;
        // it stays null after the other constructors.
        view = fragment.getLayoutInflater().inflate(R.layout.news_fragment_news_new_with_underfloor, rootContainer, false);
        initTitleView(fragment, fragment_layoutId == 0 ? null : view.findViewById(fragment_layoutId), null, 0, 0, null, null);
    }

    private void initTitleView(NewsFragment obj, View rootView, String title, @StringRes int stringId, int backId, int[] rightImgesId, int[] rightTextsId) {
        if (rootView == null || !rootView.getClass().getName().endsWith("TitleView"))
            return;
        obj.setTitleView(rootView);
        // Reflection uses getDeclaredMethod, which sees only methods declared on the view's own
        // class, and any exception is printed and ends the setup at that step.
        try {
            // A nonzero stringId wins over the title text.
            if (stringId != 0)
                rootView.getClass().getDeclaredMethod("setTitle", int.class).invoke(rootView, stringId);
            else
                rootView.getClass().getDeclaredMethod("setTitle", String.class).invoke(rootView, title);
            if (backId != 0) {
                // backId > 0 sets that left image, < 0 sets 0, and 0 leaves it alone.
                if (backId > 0)
                    rootView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(rootView, backId);
                else if (backId < 0)
                    rootView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(rootView, 0);
            }
            if (rightImgesId != null) {
                // Only arrays of length one or two are applied; other lengths are ignored.
                if (rightImgesId.length == 1)
                    rootView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(rootView, rightImgesId[0]);
                else if (rightImgesId.length == 2) {
                    rootView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(rootView, rightImgesId[0]);
                    rootView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(rootView, rightImgesId[1]);
                }
            }
            if (rightTextsId != null) {
                // Zero text ids become null text rather than a string lookup.
                if (rightTextsId.length == 1)
                    rootView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(rootView, rightTextsId[0] != 0 ? obj.getString(rightTextsId[0]) : null);
                else if (rightTextsId.length == 2) {
                    rootView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(rootView, rightTextsId[0] != 0 ? obj.getString(rightTextsId[0]) : null);
                    rootView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(rootView, rightTextsId[1] != 0 ? obj.getString(rightTextsId[1]) : null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
