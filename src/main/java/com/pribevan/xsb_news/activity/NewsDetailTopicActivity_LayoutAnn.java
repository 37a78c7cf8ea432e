/*
 * Sets up the topic detail screen's content view and title bar for a given activity. The
 * two-argument paths install the layout on the activity, while the three-argument constructor
 * inflates it into the public view field for the caller to place. Each path prefers a swipe-back
 * wrapper from the activity and falls back to the plain layout when none is returned. The title
 * bar is set through reflection: a view whose class name ends in TitleView gets its title, images
 * and texts by method name, here a collection image on the right and a share label as the second
 * right text.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

import java.lang.reflect.Method;

public class NewsDetailTopicActivity_LayoutAnn {
    public View view;

    public View getView() {
        return view;
    }

    public NewsDetailTopicActivity_LayoutAnn(NewsDetailTopicActivity activity) {
        // A zero title id means no title view is looked up, so initTitleView gets null and does
        // nothing.
        this(activity, 0);
    }

    public NewsDetailTopicActivity_LayoutAnn(NewsDetailTopicActivity activity, int titleNameId) {
        int contentLayoutId = R.layout.news_activity_news_detail_topic;
        if (contentLayoutId == 0) {
            contentLayoutId = activity.layoutId();
        }
        // A null result means no swipe-back wrapper, and the layout id is installed directly.
        View backView = activity.createSwipeBackView(contentLayoutId);
        if (backView != null) {
            activity.setContentView(backView);
        } else {
            activity.setContentView(contentLayoutId);
        }

        initTitleView(activity, titleNameId == 0 ? null : activity.findViewById(titleNameId), null, 0, 0, new int[]{R.drawable.newsdetailspage_navigation_collection_default}, new int[]{0, R.string.news_title_share});
    }



    public NewsDetailTopicActivity_LayoutAnn(NewsDetailTopicActivity activity, int titleNameId, ViewGroup viewGroup) {
        view = activity.createSwipeBackView(R.layout.news_activity_news_detail_topic);
        if (view == null) {
            // Inflated with a null parent, so the view stays detached and has no container layout
            // params until the caller adds it.
            view = activity.getLayoutInflater().inflate(R.layout.news_activity_news_detail_topic, null);
        }
        initTitleView(activity, titleNameId == 0 ? null : view.findViewById(titleNameId), null, 0, 0, new int[]{R.drawable.newsdetailspage_navigation_collection_default}, new int[]{0, R.string.news_title_share});
    }

    private void initTitleView(NewsDetailTopicActivity activity, View view, String titleStr, int id, int titleLefImg, int[] titleRightImage, int[] titleRightText) {
        // The class-name suffix check takes the place of a type check; any other view, or null, is
        // skipped without error.
        if (view != null && view.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(view);
            try {
                // A nonzero id selects the resource-id overload; both constructors pass id 0 and a
                // null string, so setTitle(String) is called with null.
                if (id != 0) {
                    view.getClass().getDeclaredMethod("setTitle", int.class).invoke(view, id);
                } else {
                    view.getClass().getDeclaredMethod("setTitle", String.class).invoke(view, titleStr);
                }
                if (titleLefImg != 0) {
                    // Positive values are drawable ids, a negative value passes 0, and 0 leaves
                    // the left image untouched.
                    if (titleLefImg > 0) {
                        view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view, titleLefImg);
                    } else if (titleLefImg < 0) {
                        view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view, 0);
                    }
                }
                if (titleRightImage != null) {
                    // Only arrays of length 1 or 2 are applied. The constructors pass one
                    // collection drawable, so only the first right image is set.
                    if (titleRightImage.length == 1) {
                        view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view, titleRightImage[0]);
                    } else if (titleRightImage.length == 2) {
                        view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view, titleRightImage[0]);
                        view.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(view, titleRightImage[1]);
                    }
                }
                if (titleRightText != null) {
                    if (titleRightText.length == 1) {
                        Method setRightOneText = view.getClass().getDeclaredMethod("setRightOneText", String.class);
                        setRightOneText.invoke(view, titleRightText[0] != 0 ? activity.getString(titleRightText[0]) : null);
                    } else if (titleRightText.length == 2) {
                        view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, titleRightText[0] != 0 ? activity.getString(titleRightText[0]) : null);
                        view.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(view, titleRightText[1] != 0 ? activity.getString(titleRightText[1]) : null);
                    }
                }
            } catch (Exception e) {
                // A missing method or a failed call is printed and swallowed, so a title view
                // lacking one setter skips the setters after it without stopping screen setup.
                e.printStackTrace();
            }
        }
    }
}
