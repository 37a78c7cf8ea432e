/*
 * Installs the content layout of NewsDetailTopic_NewActivity and, when given a title view id,
 * configures that title view through reflection. The two-argument constructor picks the layout id,
 * asks the activity for a swipe-back wrapper and installs it (or the bare layout) as content, then
 * looks the title view up in the activity. The three-argument constructor only builds the wrapper,
 * keeps it in the public view field and searches it for the title view. initTitleView accepts only
 * views whose runtime class name ends in "TitleView", registers them with the activity and calls
 * setters looked up by name.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.pribevan.xsb_news.R;

/**
 * description 新闻详情专题活动 -LayoutId 注解标签
 */
public class NewsDetailTopic_NewActivity_LayoutAnn {
    /**
     * Set only by the three-argument constructor; it stays null after the other constructors, and
     * also when createSwipeBackView returns null.
     */
    public View view;
    public View getView(){return view;}

    /**
     * 只设置布局，不初始化标题View
     * @param activity
     */
    public NewsDetailTopic_NewActivity_LayoutAnn(@NonNull NewsDetailTopic_NewActivity activity) {
        // A title id of 0 makes initTitleView receive a null view, so only the layout is
        // installed.
        this(activity,0);
    }

    /**
     * title view
     * @param activity
     * @param view
     */
    private void initTitleView(@NonNull  NewsDetailTopic_NewActivity activity, View view, String title, @StringRes int actionTitle, @DrawableRes int resid, @DrawableRes int[] imgsResoureResids, @StringRes int[] textResourceResids){
        // The match is by class name suffix, not by type; any other view is neither registered
        // with the activity nor changed.
        if (view != null && view.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(view);
            // getDeclaredMethod sees only methods declared on the view's own class, not inherited
            // ones. A missing setter throws, the catch below swallows it, and every setter call
            // after it in this block is skipped.
            try {
                // A nonzero string resource wins over the title text; with actionTitle 0 the
                // String title is passed even when null, as both constructors do.
                if (actionTitle != 0)
                    view.getClass().getDeclaredMethod("setTitle", int.class).invoke(view,actionTitle);
                else
                    view.getClass().getDeclaredMethod("setTitle", String.class).invoke(view,title);
                // Three cases: 0 leaves the left image untouched, a positive value sets that
                // drawable, and any negative value passes 0 to setLeftOneImge.
                if (resid != 0) {
                    if (resid >0)
                        view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view,resid);
                    else if (resid < 0)
                        view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view,0);
                }
                // Only arrays of length 1 or 2 are applied; an empty or longer array sets nothing.
                // Both constructors pass one element, the collection drawable, so only
                // setRightOneImge runs.
                if (imgsResoureResids != null) {
                    if (imgsResoureResids.length == 1)
                        view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view,imgsResoureResids[0]);
                    else if (imgsResoureResids.length == 2) {
                        view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view,imgsResoureResids[0]);
                        view.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(view,imgsResoureResids[1]);
                    }
                }

                // An entry of 0 becomes a null text instead of a getString call; lengths other
                // than 1 or 2 are ignored.
                if (textResourceResids != null) {
                    if (textResourceResids.length == 1)
                        view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, textResourceResids[0] != 0 ? activity.getString(textResourceResids[0]) : null);
                    else if (textResourceResids.length == 2) {
                        view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, textResourceResids[0] != 0 ? activity.getString(textResourceResids[0]) : null);
                        view.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(view, textResourceResids[1] != 0 ? activity.getString(textResourceResids[1]) : null);
                    }
                }

            }catch (Exception e){
               // Reflection failures are printed and dropped, so layout setup still completes.
               e.printStackTrace();
            }

        }

    }

    @LayoutRes
    private int inflaterLayout(NewsDetailTopic_NewActivity activity){
        int laoutId = R.layout.news_activity_news_detail_topic_new;
        // The fallback to activity.layoutId() is taken only if the generated layout id is 0.
        if (laoutId == 0)
            laoutId = activity.layoutId();
        return laoutId;
    }

    /**
     * 设置布局并初始化标题View
     * @param activity
     * @param titleViewId
     */
    public NewsDetailTopic_NewActivity_LayoutAnn(@NonNull NewsDetailTopic_NewActivity activity, @IdRes int titleViewId) {
        @LayoutRes int layout = inflaterLayout(activity);
        // When no swipe-back wrapper is returned, the activity inflates the layout id itself.
        View view = activity.createSwipeBackView(layout);
        if (view != null) {
            activity.setContentView(view);
        } else {
            activity.setContentView(layout);
        }

        // The lookup must come after setContentView, or findViewById would search an empty window
        // and the title view would be skipped.
        initTitleView(activity,titleViewId == 0? null : activity.findViewById(titleViewId),null,0,0, new int[]{R.drawable.newsdetailspage_navigation_collection_default},null);
    }

    /**
     * 只创建可侧滑返回的布局View，不设置为内容View
     * @param activity
     * @param titleViewId
     * @param collectionView 未使用
     */
    public NewsDetailTopic_NewActivity_LayoutAnn(@NonNull NewsDetailTopic_NewActivity activity, @IdRes int titleViewId, ViewGroup collectionView) {
        // The wrapper is not set as content, so the title view is searched inside the wrapper
        // rather than the activity; collectionView is ignored.
        view = activity.createSwipeBackView(R.layout.news_activity_news_detail_topic_new);
        initTitleView(activity,titleViewId == 0 || view == null ? null : view.findViewById(titleViewId),null,0,0,new int[]{R.drawable.newsdetailspage_navigation_collection_default},null);
    }
}
