/*
 * Installs the local-number detail layout and, when given a title view id, sets up that title view
 * through reflection. The one- and two-argument constructors call setContentView, preferring the
 * wrapper returned by createSwipeBackView and falling back to the bare layout id. The
 * three-argument constructor instead keeps the view in the view field without adding it to the
 * activity. Every constructor passes a back icon and one share icon to initTitleView, which calls
 * the title view's setters by name and acts only on a view whose class name ends in TitleView.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

/**
 * Sets the activity's layout and configures its title bar.
 */

public class NewsLocalNumberDetailActivity_LayoutAnn {
    /**
     * Only the constructor that takes a parent assigns this field; after the other two
     * constructors it stays null, and getView returns it as it is.
     */
    public View view;

    public NewsLocalNumberDetailActivity_LayoutAnn(NewsLocalNumberDetailActivity activity) {
        // A title view id of 0 gives initTitleView a null view, so the content is set but no title
        // bar setup happens.
        this(activity, 0);
    }

    public NewsLocalNumberDetailActivity_LayoutAnn(NewsLocalNumberDetailActivity activity, int titleViewId) {
        int layoutId = R.layout.news_activity_newslocalnumber_detail;
        // The activity's own layoutId() is used only when the resource constant is 0.
        layoutId = layoutId == 0 ? activity.layoutId() : layoutId;
        View createSwipeBackView = activity.createSwipeBackView(layoutId);
        if (createSwipeBackView != null) {
            activity.setContentView(createSwipeBackView);
        } else {
            activity.setContentView(layoutId);
        }
        initTitleView(activity, titleViewId == 0 ? null :activity.findViewById( titleViewId), null, 0, R.mipmap.app_navigation_icon_back_white, new int[]{R.drawable.app_navigation_icon_share_white}, null);
    }

    public NewsLocalNumberDetailActivity_LayoutAnn(NewsLocalNumberDetailActivity activity, int titleViewId, ViewGroup parent) {
        View createSwipeBackView = activity.createSwipeBackView(R.layout.news_activity_newslocalnumber_detail);
        if (createSwipeBackView == null) {
            // With attachToRoot false, parent only supplies layout parameters; the inflated view
            // is not added to it.
            createSwipeBackView = activity.getLayoutInflater().inflate(R.layout.news_activity_newslocalnumber_detail, parent, false);
        }
        view = createSwipeBackView;
        initTitleView(activity, titleViewId == 0 ? null : createSwipeBackView.findViewById(titleViewId), null, 0, R.mipmap.app_navigation_icon_back_white, new int[]{R.drawable.app_navigation_icon_share_white}, null);
    }

    /**
     * Each setter is found with getDeclaredMethod, which sees only methods declared on the title
     * view's own class, not inherited ones. All steps share one try, so the first lookup or call
     * that throws is printed and every later step is skipped. A styleId of -1 sets the left image
     * to 0, and a resIds array of length 1 sets only the first right image; arrays of other
     * lengths are ignored.
     */
    private void initTitleView(NewsLocalNumberDetailActivity activity,View titleView, String title, int title_resId, int styleId, int[] resIds, int[] imgBtImgIds) {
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
