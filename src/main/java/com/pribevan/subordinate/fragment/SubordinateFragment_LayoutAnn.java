/*
 * Sets up the fragment's layout, either as its content view or as an inflated view returned
 * through the view field. It then looks up an optional title view by id. If that view's class name
 * ends in "TitleView", it is registered with the fragment and configured by reflection. With the
 * arguments these constructors pass, only setTitle(String) runs, and it runs with null.
 */
package com.pribevan.subordinate.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class SubordinateFragment_LayoutAnn {
    public View view;

    /**
     * 设置ContentView及设置TitleView
     */
    public SubordinateFragment_LayoutAnn(SubordinateFragment fragment) {
        // Passes id 0, so no title view is looked up and initTitleView returns at once.
        this(fragment, 0);
    }

    /**
     * 加载布局及设置TitleView
     */
    public SubordinateFragment_LayoutAnn(SubordinateFragment fragment, int titleView_id, ViewGroup rootView) {
        // attachToRoot is false, so rootView only supplies layout params; the caller must add view
        // itself.
        view = fragment.getLayoutInflater().inflate(R.layout.news_fragment_local, rootView, false);

        View titleView = null;
        //正常流程
        if (titleView_id != 0) {
            titleView = view.findViewById(titleView_id);
        }
        initTitleView(fragment, titleView, null, 0, 0, null, null);
    }

    /**
     * 设置ContentView及设置TitleView
     */
    public SubordinateFragment_LayoutAnn(SubordinateFragment fragment, int titleView_id) {
        // fragment.layoutId() would be used only if the resource constant were 0.
        fragment.setContentView(R.layout.news_fragment_local != 0 ? R.layout.news_fragment_local : fragment.layoutId());
        View titleView = null;
        //正常流程
        if (titleView_id != 0) {
            titleView = fragment.findViewById(titleView_id);
        }
        initTitleView(fragment, titleView, null, 0, 0, null, null);
    }

    /**
     * Null when one of the content-view constructors was used.
     */
    public View getView() {
        return view;
    }

    /**
     * @param titleText        默认为null
     * @param titleTextResId   默认为0
     * @param leftImgResid     默认为0
     * @param rightimgResIds   默认为null
     * @param rightTextResIds  默认为null
     */
    private void initTitleView(SubordinateFragment fragment, View titleView, String titleText, int titleTextResId, int leftImgResid, int[] rightimgResIds, int[] rightTextResIds) {
        // The check is on the class-name suffix, so a title view whose class is named differently
        // is not registered or configured.
        if (null == titleView || !titleView.getClass().getName().endsWith("TitleView")) {
            return;

        }
        fragment.setTitleView(titleView);

        // getDeclaredMethod finds only methods declared on the exact runtime class, not inherited
        // ones. A missing method throws, and the exception is printed, skipping the remaining
        // steps. setTitleView has already run by then.
        try {
            //标题文字
            if (titleTextResId != 0) {
                titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleTextResId);
            } else {
                titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, titleText);
            }

            //左边图标
            if (leftImgResid != 0) {
                // A positive id is passed through as is, a negative one passes 0, and 0 skips the
                // call.
                if (leftImgResid > 0) {
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftImgResid);
                } else if (leftImgResid < 0) {
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                }
            }

            //右边图标
            if (null != rightimgResIds) {
                // Arrays with a length other than 1 or 2 are ignored.
                if (rightimgResIds.length == 1) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightimgResIds[0]);
                } else if (rightimgResIds.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightimgResIds[0]);
                    titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightimgResIds[1]);
                }
            }
            //右边文字
            if (null != rightTextResIds) {
                if (rightTextResIds.length == 1) {
                    // A 0 entry becomes null text instead of a string lookup.
                    titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextResIds[0] != 0 ? fragment.getString(rightTextResIds[0]) : null);
                } else if (rightTextResIds.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextResIds[0] != 0 ? fragment.getString(rightTextResIds[0]) : null);
                    titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightTextResIds[1] != 0 ? fragment.getString(rightTextResIds[1]) : null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
