/*
 * Sets or inflates news_layout_recycler_loading_newstab for NewsTabWebFragment and keeps the
 * inflated view in `view` when a container is given. When a title id is given and the view found
 * under it has a class name ending in "TitleView", the view is passed to the fragment and set up
 * through setters found by name with reflection. Every constructor passes null or 0 for title,
 * icons and labels, so the only call made is setTitle(String) with null.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class NewsTabWebFragment_LayoutAnn {

    public View getView() {
        return view;
    }

    /**
     * Assigned only by the container constructor; it is null after the others.
     */
    public View view;

    public NewsTabWebFragment_LayoutAnn(NewsTabWebFragment activity) {
        // A 0 title id means initTitleView gets null and returns at once.
        this(activity, 0);
    }

    public NewsTabWebFragment_LayoutAnn(NewsTabWebFragment activity, int titleResId) {
        int layout = R.layout.news_layout_recycler_loading_newstab;
        // The layoutId() fallback is used only if the layout constant is 0.
        activity.setContentView(layout != 0 ? layout : activity.layoutId());
        View titleView = titleResId != 0 ? activity.findViewById(titleResId) : null;
        initTitleView(activity, titleView, null, 0, 0, null, null);
    }

    public NewsTabWebFragment_LayoutAnn(NewsTabWebFragment fragment, int titleResId, ViewGroup container) {
        // attachToRoot is false: container gives layout params only, and attaching the view is
        // left to the caller.
        view = fragment.getLayoutInflater().inflate(R.layout.news_layout_recycler_loading_newstab, container, false);
        View titleView = titleResId != 0 ? view.findViewById(titleResId) : null;
        initTitleView(fragment, titleView, null, 0, 0, null, null);
    }

    private void initTitleView(NewsTabWebFragment fragment, View view, String title, int titleId, int leftOneImgId, int[] rightImgIds, int[] rightTextIds) {
        // The test is on the class name suffix, so a title view class with another name is left
        // unconfigured.
        if (view != null && view.getClass().getName().endsWith("TitleView")) {
            fragment.setTitleView(view);
            // Any failure in reflection is caught and printed, and the setter calls after it are
            // skipped.
            try {
                if (titleId != 0)
                    view.getClass().getDeclaredMethod("setTitle", int.class).invoke(view, titleId);
                else
                    view.getClass().getDeclaredMethod("setTitle", String.class).invoke(view, title);
                // Greater than zero sends the id, less than zero sends 0 (for example -5 gives
                // setLeftOneImge(0)), and zero skips the call.
                if (leftOneImgId != 0) {
                    if (leftOneImgId > 0)
                        view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view, leftOneImgId);
                    else if (leftOneImgId < 0)
                        view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view, 0);
                }
                // Arrays of length 1 or 2 only; any other length does nothing. getDeclaredMethod
                // does not see inherited setters.
                if (rightImgIds != null) {
                    if (rightImgIds.length == 1) {
                        view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view, rightImgIds[0]);
                    } else if (rightImgIds.length == 2) {
                        view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view, rightImgIds[0]);
                        view.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(view, rightImgIds[1]);
                    }

                }
                if (rightTextIds != null) {
                    if (rightTextIds.length == 1) {
                        // An id of 0 is passed as a null label; any other id is resolved through
                        // getString.
                        view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, rightTextIds[0] != 0 ? fragment.getString(rightTextIds[0]) : null);
                    } else if (rightTextIds.length == 2) {
                        view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, rightTextIds[0] != 0 ? fragment.getString(rightTextIds[0]) : null);
                        view.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(view, rightTextIds[1] != 0 ? fragment.getString(rightTextIds[1]) : null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
