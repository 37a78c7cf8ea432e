/*
 * Sets up NewsChannelActivity's layout and title bar. It either makes the channel layout the
 * activity's content, wrapped in a swipe-back view when the activity provides one, or inflates it
 * as a detached view for a parent. After layout, the title bar is looked up by id and configured
 * through reflection. The share text goes into its first right-hand text slot.
 */
package com.pribevan.xsb_news.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class NewsChannelActivity_LayoutAnn {
    /**
     * Set only by the constructor that takes a parent; the other constructors leave it null.
     */
    public View view;

    public NewsChannelActivity_LayoutAnn(NewsChannelActivity activity) {
        // With resId 0, no title view is looked up, so initTitleView returns without touching the
        // title bar.
        this(activity, 0);
    }

    public View getView() {
        return view;
    }

    public NewsChannelActivity_LayoutAnn(NewsChannelActivity activity, int resId) {
        int layoutId = R.layout.news_activity_newschannel;
        if (layoutId == 0) {
            layoutId = activity.layoutId();
        }
        // A non-null swipe-back view wraps the layout and becomes the content view in place of the
        // bare layout id.
        View swipeBackView = activity.createSwipeBackView(layoutId);
        if (null != swipeBackView) {
            activity.setContentView(swipeBackView);
        } else {
            activity.setContentView(layoutId);
        }
        View titleView = null;
        if (resId != 0) {
            titleView = activity.findViewById(resId);
        }
        initTitleView(activity, titleView, null, 0, 0, null, new int[]{R.string.news_title_share});
    }

    public NewsChannelActivity_LayoutAnn(NewsChannelActivity activity, int resId, ViewGroup parent) {
        // Inflated with attachToRoot false, so the caller must add the returned view to the parent
        // itself.
        view = activity.createSwipeBackView(R.layout.news_activity_newschannel);
        if (null == view) {
            view = LayoutInflater.from(activity).inflate(R.layout.news_activity_newschannel, parent, false);
        }
        View titleView = null;
        if (resId != 0) {
            titleView = view.findViewById(resId);
        }
        initTitleView(activity, titleView, null, 0, 0, null, new int[]{R.string.news_title_share});
    }

    private void initTitleView(NewsChannelActivity activity, View view, String title, int centerTitle, int leftImage, int[] rightimages, int[] rightTexts) {
        // Only views whose class name ends in "TitleView" are configured, and anything else is
        // ignored.
        if (null == view || !view.getClass().getName().endsWith("TitleView")) {
            return;
        }
        activity.setTitleView(view);
        try {
            if (centerTitle != 0) {
                // getDeclaredMethod finds only methods declared on the view's own class, not
                // inherited ones, so each setter must be defined on that class.
                view.getClass().getDeclaredMethod("setTitle", int.class).invoke(view, centerTitle);
            } else {
                // With centerTitle 0, as in this class's calls, setTitle(String) is invoked with
                // the given title, which here is null.
                view.getClass().getDeclaredMethod("setTitle", String.class).invoke(view, title);
            }
            if (leftImage != 0) {
                if (leftImage > 0) {
                    view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view, leftImage);
                } else if (leftImage < 0) {
                    // A negative leftImage means setLeftOneImge gets 0, and zero leaves the left
                    // image untouched.
                    view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view, 0);
                }
            }
            if (rightimages != null) {
                if (rightimages.length == 1) {
                    view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view, rightimages[0]);
                } else if (rightimages.length == 2) {
                    view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view, rightimages[0]);
                    view.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(view, rightimages[1]);
                }
            }
            if (rightTexts != null) {
                if (rightTexts.length == 1) {
                    // A zero resource id passes null text. Here the single entry is the share
                    // string, so only the first right text is set.
                    view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, rightTexts[0] == 0 ? null : activity.getString(rightTexts[0]));
                } else if (rightTexts.length == 2) {
                    view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, rightTexts[0] == 0 ? null : activity.getString(rightTexts[0]));
                    view.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(view, rightTexts[1] == 0 ? null : activity.getString(rightTexts[1]));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
