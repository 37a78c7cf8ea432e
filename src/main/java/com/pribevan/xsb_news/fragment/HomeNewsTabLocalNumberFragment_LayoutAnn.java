/*
 * Sets up the view for HomeNewsTabLocalNumberFragment from the news_fragment_live layout. When a
 * title view id is given, it hands that view to the fragment and configures it through reflection.
 * One constructor installs the layout as the fragment's content and searches the fragment for the
 * id. The other inflates the layout under a root without attaching it and keeps the result in view
 * for the caller. A found view counts as a title view only when its class name ends with
 * TitleView.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

import java.lang.reflect.Method;

/**
 * 为 HomeNewsTabLocalNumberFragment 设置布局并初始化titleview
 */

public class HomeNewsTabLocalNumberFragment_LayoutAnn {
    /**
     * Set only by the root-inflating constructor; otherwise it stays null.
     */
    public View view;

    public View getView() {
        return view;
    }

    public HomeNewsTabLocalNumberFragment_LayoutAnn(HomeNewsTabLocalNumberFragment fragment) {
        this(fragment, 0);
    }

    /**
     * An id of 0 means no title view is looked up, so initTitleView does nothing.
     */
    public HomeNewsTabLocalNumberFragment_LayoutAnn(HomeNewsTabLocalNumberFragment fragment, int id) {
        int idAnnimation = R.layout.news_fragment_live;
        fragment.setContentView(idAnnimation == 0 ? fragment.layoutId() : idAnnimation);
        initTitleView(fragment, id == 0 ? null : fragment.findViewById(id), null, 0, 0, null, null);
    }

    public HomeNewsTabLocalNumberFragment_LayoutAnn(HomeNewsTabLocalNumberFragment fragment, int id, ViewGroup root) {
        int idAnnimation = R.layout.news_fragment_live;
        // With attachToRoot false, root only supplies layout params, and the caller must add the
        // view itself.
        view = fragment.getLayoutInflater().inflate(idAnnimation, root, false);
        initTitleView(fragment, id == 0 ? null : view.findViewById(id), null, 0, 0, null, null);
    }

    /**
     * 如果，view的类名以TitleView结尾，则认为这个是titleview。
     * <p>
     * 反射调用view的setTitle等方法，
     * leftOneImage 为0时不设置，为负数时设置0
     */
    private void initTitleView(HomeNewsTabLocalNumberFragment fragment, View titleView, String title, int titleId, int leftOneImage, int[] rightImage, int[] rightText) {
        // With the arguments both constructors pass (null title, zero ids, null arrays), only
        // setTitle(String) is called, with null, and the image and text steps are skipped.
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            fragment.setTitleView(titleView);
            try {
                //setTitle
                if (titleId != 0) {
                    // getDeclaredMethod finds only methods declared on the view's own class, not
                    // inherited ones; a missing method throws, and the catch below then skips
                    // every later step.
                    Method method = titleView.getClass().getDeclaredMethod("setTitle", int.class);
                    method.invoke(titleView, titleId);
                } else {
                    Method method = titleView.getClass().getDeclaredMethod("setTitle", String.class);
                    method.invoke(titleView, title);
                }

                //left image
                if (leftOneImage != 0) {
                    if (leftOneImage > 0) {
                        Method method = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                        method.invoke(titleView, leftOneImage);
                    } else if (leftOneImage < 0) {
                        Method method = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                        method.invoke(titleView, 0);
                    }
                }

                //right image
                if (rightImage != null) {
                    // Arrays whose length is other than 1 or 2 are ignored; the same holds for
                    // rightText.
                    if (rightImage.length == 1) {
                        Method method = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                        method.invoke(titleView, rightImage[0]);
                    } else if (rightImage.length == 2) {
                        Method method = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                        method.invoke(titleView, rightImage[0]);
                        method = titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class);
                        method.invoke(titleView, rightImage[1]);
                    }
                }

                //rightText
                if (rightText != null) {
                    if (rightText.length == 1) {
                        Method method = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                        // A resource id of 0 gives null text instead of a string lookup.
                        method.invoke(titleView, rightText[0] != 0 ? fragment.getString(rightText[0]) : null);
                    } else if (rightText.length == 2) {
                        Method method = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                        method.invoke(titleView, rightText[0] != 0 ? fragment.getString(rightText[0]) : null);
                        method = titleView.getClass().getDeclaredMethod("setRightTwoText", String.class);
                        method.invoke(titleView, rightText[1] != 0 ? fragment.getString(rightText[1]) : null);
                    }
                }
            } catch (Exception e) {
                // A reflection failure is only printed, so the title view can be left partly
                // configured.
                e.printStackTrace();
            }
        }
    }
}
