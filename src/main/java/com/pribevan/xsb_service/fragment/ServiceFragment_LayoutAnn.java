/*
 * Sets up the service fragment's layout and optional title bar. The two-argument constructor makes
 * the fragment use fragment_service as its content view. The container constructor inflates that
 * layout itself and keeps it in view. Both pass the title view, if an id is given, to
 * initTitleView. initTitleView calls TitleView setters by reflection to set the title from
 * R.string.service_title and to pass 0 as the left icon.
 */
package com.pribevan.xsb_service.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_service.R;

public class ServiceFragment_LayoutAnn {
    public View view;

    public ServiceFragment_LayoutAnn(ServiceFragment fragment) {
        this(fragment, 0);
    }

    private void initTitleView(ServiceFragment fragment, View view, String title_String, int titleName_Id, int leftImgId, int[] rightOneImgs, int[] rightOneTexts) {
        // Only a view whose class name ends in TitleView is treated as the title bar. A null or
        // other view leaves the fragment's title view unset.
        if (view != null && view.getClass().getName().endsWith("TitleView")) {
            fragment.setTitleView(view);
            try {
                //修改标题
                if (titleName_Id != 0) {
                    // A non-zero string id wins over title_String. Both callers pass
                    // service_title, so the int setter is the one used.
                    view.getClass().getDeclaredMethod("setTitle", int.class).invoke(view, titleName_Id);
                } else {
                    view.getClass().getDeclaredMethod("setTitle", String.class).invoke(view, title_String);
                }

                //设置标题左侧图标
                if (leftImgId != 0) {
                    // leftImgId 0 leaves the icon untouched, a positive id is set, and any
                    // negative value passes 0. Both callers pass -1.
                    if (leftImgId > 0) {
                        view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view, leftImgId);
                    } else if (leftImgId < 0) {
                        view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view, 0);
                    }
                }

                //添加标题右侧按钮
                if (rightOneImgs != null) {
                    // Only arrays of length 1 or 2 are applied; other lengths are skipped. The
                    // text array below follows the same rule.
                    if (rightOneImgs.length == 1) {
                        view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view, rightOneImgs[0]);
                    } else if (rightOneImgs.length == 2) {
                        view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view, rightOneImgs[0]);
                        view.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(view, rightOneImgs[1]);
                    }
                }

                //添加标题右侧Text按钮
                if (rightOneTexts != null) {
                    if (rightOneTexts.length == 1) {
                        // A zero string id is passed as null text instead of being looked up.
                        view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, rightOneTexts[0] != 0 ? fragment.getString(rightOneTexts[0]) : null);
                    } else if (rightOneTexts.length == 2) {
                        view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, rightOneTexts[0] != 0 ? fragment.getString(rightOneTexts[0]) : null);
                        view.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(view, rightOneTexts[1] != 0 ? fragment.getString(rightOneTexts[1]) : null);
                    }
                }
            } catch (Exception e) {
                // Any reflection failure, such as a missing setter, is only printed, and the steps
                // after it are left undone.
                e.printStackTrace();
            }
        }
    }

    public View getView() {
        return view;
    }

    public ServiceFragment_LayoutAnn(ServiceFragment fragment, int titleViewId) {
        // On this path the view field stays null, so getView returns null. layoutId is a non-zero
        // resource here, so fragment.layoutId() is not consulted.
        int layoutId = R.layout.fragment_service;
        fragment.setContentView(layoutId != 0 ? layoutId : fragment.layoutId());

        // A zero titleViewId, which the one-argument constructor passes, skips all title bar
        // setup.
        View titleView = titleViewId != 0 ? fragment.findViewById(titleViewId) : null;
        initTitleView(fragment, titleView, null, R.string.service_title, -1, (int[]) null, (int[]) null);

    }

    public ServiceFragment_LayoutAnn(ServiceFragment fragment, int titleViewId, ViewGroup container) {
        // No content view is set on the fragment here. The inflated layout is kept in view for
        // getView, and the title view is looked up inside it.
        view = fragment.getLayoutInflater().inflate(R.layout.fragment_service, container, false);

        View titleView = titleViewId != 0 ? view.findViewById(titleViewId) : null;
        initTitleView(fragment, titleView, null, R.string.service_title, -1, (int[]) null, (int[]) null);

    }
}
