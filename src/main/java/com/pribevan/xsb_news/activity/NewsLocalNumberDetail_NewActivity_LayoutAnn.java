/*
 * Installs the newer local-number detail layout and sets up its title view with a back icon and a
 * single share icon. The one- and two-argument constructors set the content, using the
 * createSwipeBackView result when it is not null and the plain layout id otherwise. The
 * three-argument constructor stores the createSwipeBackView result in view for the caller.
 * initTitleView acts only on a view whose class name ends in TitleView, and it sets each part by
 * calling a setter found by name.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

/**
 * Sets the activity's layout and configures its title bar.
 */

public class NewsLocalNumberDetail_NewActivity_LayoutAnn {
    /**
     * Assigned only by the three-argument constructor; getView returns null after the other
     * constructors.
     */
    public View view;

    public NewsLocalNumberDetail_NewActivity_LayoutAnn(NewsLocalNumberDetail_NewActivity activity) {
        // Delegates with id 0, which passes a null title view, so only the content view is set.
        this(activity, 0);
    }

    public NewsLocalNumberDetail_NewActivity_LayoutAnn(NewsLocalNumberDetail_NewActivity activity, int titleViewId) {
        int layoutId = R.layout.news_activity_newslocalnumber_detail_new;
        // The activity's layoutId() replaces the resource id only if that id is 0.
        layoutId = layoutId == 0 ? activity.layoutId() : layoutId;
        View createSwipeBackView = activity.createSwipeBackView(layoutId);
        if (createSwipeBackView != null) {
            activity.setContentView(createSwipeBackView);
        } else {
            activity.setContentView(layoutId);
        }
        // Title is null with title_resId 0, so setTitle(String) receives null. The back icon is
        // positive and goes through setLeftOneImge, and resIds has one entry, so only
        // setRightOneImge runs.
        initTitleView(activity, titleViewId == 0 ? null :activity.findViewById( titleViewId), null, 0, R.mipmap.app_navigation_icon_back_white, new int[]{R.drawable.app_navigation_icon_share_white}, null);
    }

    public NewsLocalNumberDetail_NewActivity_LayoutAnn(NewsLocalNumberDetail_NewActivity activity, int titleViewId, ViewGroup parent) {
        // Unlike the two-argument form, this neither calls setContentView nor inflates a fallback.
        View createSwipeBackView = activity.createSwipeBackView(R.layout.news_activity_newslocalnumber_detail_new);
        view = createSwipeBackView;
        initTitleView(activity, titleViewId == 0 ? null : createSwipeBackView.findViewById(titleViewId), null, 0, R.mipmap.app_navigation_icon_back_white, new int[]{R.drawable.app_navigation_icon_share_white}, null);
    }

    /**
     * title_resId 0 selects the String overload of setTitle. Lengths other than 1 or 2 in either
     * array are skipped. Any exception is printed and cancels the remaining steps, because all
     * calls sit in one try block.
     */
    private void initTitleView(NewsLocalNumberDetail_NewActivity activity, View titleView, String title, int title_resId, int styleId, int[] resIds, int[] imgBtImgIds) {
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(titleView);
            try {
                if (title_resId != 0) {
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, title_resId);
                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }
                if (styleId != 0) {
                    if (styleId > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, styleId);
                    } else if (styleId < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
                }
                if (resIds != null) {
                    if (resIds.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, resIds[0]);
                    } else if (resIds.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, resIds[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, resIds[1]);
                    }
                }
                if (imgBtImgIds != null) {
                    if (imgBtImgIds.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView,  imgBtImgIds[0] == 0 ? null : activity.getString(imgBtImgIds[0]));
                    } else if (imgBtImgIds.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView,  imgBtImgIds[0] == 0 ? null : activity.getString(imgBtImgIds[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView,  imgBtImgIds[1] == 0 ? null : activity.getString(imgBtImgIds[1]));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public View getView(){return view;}
}
