/*
 * Builds the photo detail screen's layout for a NewsDetailPhotoActivity and, when a content id
 * points at a title view, configures that view by reflection with a share text on the right. The
 * first two constructors set the activity's content view, using the swipe-back wrapper when the
 * activity returns one. The three-argument constructor inflates into the view field instead, which
 * getView returns.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class NewsDetailPhotoActivity_LayoutAnn {
    public View view;
    public NewsDetailPhotoActivity_LayoutAnn(NewsDetailPhotoActivity baseView) {
        this(baseView, 0);
    }

    public NewsDetailPhotoActivity_LayoutAnn(NewsDetailPhotoActivity baseView, int contentId) {
        View mView;
        // Falls back to the activity's own layoutId() only when the generated layout id is 0.
        int layoutId = R.layout.news_activity_news_detail_photo == 0 ? baseView.layoutId() : R.layout.news_activity_news_detail_photo;
        // A null swipe-back view means the plain layout is set directly.
        View swipeView = baseView.createSwipeBackView(layoutId);
        if (null != swipeView) {
            baseView.setContentView(swipeView);
        } else {
            baseView.setContentView(layoutId);
        }
        // A contentId of 0 gives no title view, and initTitleView then does nothing.
        mView = (contentId == 0 ? null : baseView.findViewById(contentId));
        int titleText = 0;
        int leftIcon = 0;
        String titleString = null;
        int[] rightIcons = null;
        int[] rightText = null;
        {//业务参数区域
            rightText = new int[]{R.string.news_title_share};

        }
        initTitleView(baseView, mView, titleString, titleText, leftIcon, rightIcons, rightText);
    }

    public NewsDetailPhotoActivity_LayoutAnn(NewsDetailPhotoActivity baseView, int contentId, ViewGroup viewGroup) {
        int layoutId = R.layout.news_activity_news_detail_photo;
        // Unlike the other constructors, this one sets no content view; the caller takes the built
        // view from getView.
        view = baseView.createSwipeBackView(layoutId);
        if (null == view) {
            view = View.inflate(baseView, layoutId, null);
        }
        View mView;
        mView = contentId == 0 ? null : view.findViewById(contentId);
        int titleText = 0;
        int leftIcon = 0;
        String titleString = null;
        int[] rightIcons = null;
        int[] rightText = null;

        {//业务参数区域
            rightText = new int[]{R.string.news_title_share};
        }
        initTitleView(baseView, mView, titleString, titleText, leftIcon, rightIcons, rightText);
    }

    /**
     * Acts only on views whose class name ends in "TitleView". getDeclaredMethod finds only
     * methods declared on that exact class, and the first failing call aborts the remaining calls,
     * with the exception printed. With the values passed here, setTitle(String) gets null and
     * setRightOneText gets the share string.
     */
    private void initTitleView(NewsDetailPhotoActivity baseView, View mView, String titleString, int titleText, int leftIcon, int[] rightIcons, int[] rightText) {
        if (null != mView && mView.getClass().getName().endsWith("TitleView")) {
            baseView.setTitleView(mView);
            try {
                if (titleText != 0) {
                    mView.getClass().getDeclaredMethod("setTitle", int.class).invoke(mView, titleText);
                } else {
                    mView.getClass().getDeclaredMethod("setTitle", String.class).invoke(mView, titleString);
                }
                if (leftIcon != 0) {
                    // A negative icon id clears the left icon by passing 0.
                    if (leftIcon > 0)
                        mView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(mView, leftIcon);
                    else if (leftIcon < 0)
                        mView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(mView, 0);
                }
                if (null != rightIcons) {
                    if (rightIcons.length == 1) {
                        mView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(mView, rightIcons[0]);
                    } else if (rightIcons.length == 2) {
                        mView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(mView, rightIcons[0]);
                        mView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(mView, rightIcons[1]);
                    }
                }
                if (null != rightText) {
                    if (rightText.length == 1) {
                        mView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(mView, rightText[0] != 0 ? baseView.getString(rightText[0]) : null);
                    } else if (rightText.length == 2) {
                        mView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(mView, rightText[0] != 0 ? baseView.getString(rightText[0]) : null);
                        mView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(mView, rightText[1] != 0 ? baseView.getString(rightText[1]) : null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public View getView() {
        return view;
    }
}
