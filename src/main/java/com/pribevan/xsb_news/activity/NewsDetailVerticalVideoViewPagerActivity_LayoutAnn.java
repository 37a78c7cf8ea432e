/*
 * Sets up the content view for the vertical video pager activity from its fixed layout, preferring
 * the activity's swipe-back wrapper when one is returned. The one-argument constructor passes
 * leftViewId 0. The two-argument constructor installs the layout on the activity. The
 * three-argument constructor only builds the view into the view field, which getView returns. That
 * field stays null in the other two cases. Both building paths then call initTitleView, which
 * registers a view whose class name ends in "TitleView" as the activity's title view. It
 * configures that view through reflection.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

import java.lang.reflect.Method;

public class NewsDetailVerticalVideoViewPagerActivity_LayoutAnn {

    public View view;

    public NewsDetailVerticalVideoViewPagerActivity_LayoutAnn(NewsDetailVerticalVideoViewPagerActivity activity) {
        this(activity, 0);
    }

    public NewsDetailVerticalVideoViewPagerActivity_LayoutAnn(NewsDetailVerticalVideoViewPagerActivity activity, int leftViewId) {
        int layoutId = R.layout.news_activity_news_detail_vertical_video_viewpager;
        // The layout constant is a generated resource id. The fallback to activity.layoutId()
        // applies only if that constant is 0.
        if (layoutId == 0) {
            layoutId = activity.layoutId();//分配布局
        }
        // createSwipeBackView may return null, in which case the layout is set by id with no
        // swipe-back wrapper.
        View rootView = activity.createSwipeBackView(layoutId);
        if (rootView != null) {
            activity.setContentView(rootView);
        } else {
            activity.setContentView(layoutId);
        }
        View leftView = null;
        // With leftViewId 0, leftView stays null and initTitleView returns at once, so no title
        // view is registered.
        if (leftViewId != 0) {
            leftView = activity.findViewById(leftViewId);
        }
        // Every optional argument is null or 0, so for a matching view the only effects are
        // setTitleView and setTitle(String) with null.
        initTitleView(activity, leftView, null, 0, 0, null, null);

    }

    public NewsDetailVerticalVideoViewPagerActivity_LayoutAnn(NewsDetailVerticalVideoViewPagerActivity activity, int leftViewId, ViewGroup parent) {
        view = activity.createSwipeBackView(R.layout.news_activity_news_detail_vertical_video_viewpager);
        if (view == null) {
            // Inflated with a null root, so the view is not attached anywhere. The caller must add
            // getView() to a parent itself.
            view = View.inflate(activity, R.layout.news_activity_news_detail_vertical_video_viewpager, null);
        }
        View leftView = null;
        if (leftViewId != 0) {
            leftView = view.findViewById(leftViewId);
        }
        initTitleView(activity, leftView, null, 0, 0, null, null);
    }

    private void initTitleView(NewsDetailVerticalVideoViewPagerActivity activity, View view, String titleStr, int titleTxtId,
                               int leftOneImgId, int[] rightImgRess, int[] rightTxtResIds) {
        if (view == null) {
            return;
        }
        // Any other view class is silently ignored.
        if (!view.getClass().getName().endsWith("TitleView")) {
            return;
        }
        activity.setTitleView(view);
        // getDeclaredMethod finds only methods declared on the view's own class, not inherited
        // ones. A missing method or failing call is caught below, and every setter after it is
        // skipped.
        try {
            if (titleTxtId != 0) {
                Method m = view.getClass().getDeclaredMethod("setTitle", int.class);
                m.invoke(view, titleTxtId);
            } else {
                Method m = view.getClass().getDeclaredMethod("setTitle", String.class);
                m.invoke(view, titleStr);
            }
            if (leftOneImgId != 0) {
                // A positive id sets that image and a negative id passes 0. Zero leaves the left
                // image untouched.
                if (leftOneImgId > 0) {
                    Method m = view.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    m.invoke(view, leftOneImgId);
                } else if (leftOneImgId < 0) {
                    Method m = view.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    m.invoke(view, 0);
                }
            }
            if (rightImgRess != null) {
                // Only arrays of length 1 or 2 are applied; any other length is ignored.
                if (rightImgRess.length == 1) {
                    Method m = view.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    m.invoke(view, rightImgRess[0]);
                } else if (rightImgRess.length == 2) {
                    Method m = view.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    m.invoke(view, rightImgRess[0]);
                    m = view.getClass().getDeclaredMethod("setRightTwoImge", int.class);
                    m.invoke(view, rightImgRess[1]);
                }
            }
            if (rightTxtResIds != null) {
                if (rightTxtResIds.length == 1) {
                    Method m = view.getClass().getDeclaredMethod("setRightOneText", String.class);
                    // A zero resource id is sent as null text rather than looked up.
                    m.invoke(view, rightTxtResIds[0] != 0 ? activity.getString(rightTxtResIds[0]) : null);
                } else if (rightTxtResIds.length == 2) {
                    Method m = view.getClass().getDeclaredMethod("setRightOneText", String.class);
                    m.invoke(view, rightTxtResIds[0] != 0 ? activity.getString(rightTxtResIds[0]) : null);
                    m = view.getClass().getDeclaredMethod("setRightTwoText", String.class);
                    m.invoke(view, rightTxtResIds[1] != 0 ? activity.getString(rightTxtResIds[1]) : null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View getView() {
        return view;
    }

}
