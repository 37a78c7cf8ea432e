/*
 * Installs the content layout of NewsDetailTopic_NewMoreActivity and, when given a title view id,
 * configures that title view through reflection. The two-argument constructor picks the layout id,
 * wraps it in the activity's swipe-back view when one is returned, and sets it as content before
 * looking up the title view. The three-argument constructor builds the wrapper without setting it
 * as content, keeps it in the public view field and searches inside it. initTitleView acts only on
 * views whose runtime class name ends in "TitleView", registers them with the activity and calls
 * setters found by name.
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
 * description 新闻详情专题活动多种专题样式 -LayoutId 注解标签
 */
public class NewsDetailTopic_NewMoreActivity_LayoutAnn {
    /**
     * Filled only by the three-argument constructor; otherwise null, and also null when no
     * swipe-back wrapper is returned.
     */
    public View view;
    public View getView(){return view;}

    /**
     * 只设置布局，不初始化标题View
     * @param activity
     */
    public NewsDetailTopic_NewMoreActivity_LayoutAnn(@NonNull NewsDetailTopic_NewMoreActivity activity) {
        // Passing 0 skips the title lookup, so only the layout is installed.
        this(activity,0);
    }

    /**
     * title view
     * @param activity
     * @param view
     */
    private void initTitleView(@NonNull  NewsDetailTopic_NewMoreActivity activity, View view, String title, @StringRes int actionTitle, @DrawableRes int resid,  @DrawableRes int[] imgsResoureResids, @StringRes int[] textResourceResids){
        // A view whose class name lacks the suffix is ignored completely, including the
        // setTitleView registration.
        if (view != null && view.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(view);
            // Setters are looked up with getDeclaredMethod, which ignores inherited methods. The
            // first missing one throws into the catch, and the setters after it are not called.
            try {
                // actionTitle takes priority when nonzero; otherwise setTitle receives the String
                // title, null from both constructors.
                if (actionTitle != 0)
                    view.getClass().getDeclaredMethod("setTitle", int.class).invoke(view,actionTitle);
                else
                    view.getClass().getDeclaredMethod("setTitle", String.class).invoke(view,title);
                // 0 leaves the left image as it is, a positive id is set, and a negative value is
                // passed on as 0.
                if (resid != 0) {
                    if (resid >0)
                        view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view,resid);
                    else if (resid < 0)
                        view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view,0);
                }

                // Lengths 1 and 2 are handled and anything else is skipped. The constructors pass
                // only the collection drawable, so one right image is set.
                if (imgsResoureResids != null) {
                    if (imgsResoureResids.length == 1)
                        view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view,imgsResoureResids[0]);
                    else if (imgsResoureResids.length == 2) {
                        view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view,imgsResoureResids[0]);
                        view.getClass().getDeclaredMethod("setRightTwoImge",int.class).invoke(view,imgsResoureResids[1]);
                    }
                }

                // Zero entries become null text rather than being resolved through getString.
                if (textResourceResids != null) {
                    if (textResourceResids.length == 1)
                        view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, textResourceResids[0] != 0 ? activity.getString(textResourceResids[0]) : null);
                    else if (textResourceResids.length == 2) {
                        view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, textResourceResids[0] != 0 ? activity.getString(textResourceResids[0]) : null);
                        view.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(view, textResourceResids[1] != 0 ? activity.getString(textResourceResids[1]) : null);
                    }
                }

            }catch (Exception e){
               // Any reflection error is printed and ignored so construction still finishes.
               e.printStackTrace();
            }

        }

    }

    @LayoutRes
    private int inflaterLayout(NewsDetailTopic_NewMoreActivity activity){
        int laoutId = R.layout.news_activity_news_detail_topic_new_more;
        // The layout id from activity.layoutId() is used only when the generated id is 0.
        if (laoutId == 0)
            laoutId = activity.layoutId();
        return laoutId;
    }

    /**
     * 设置布局并初始化标题View
     * @param activity
     * @param titleViewId
     */
    public NewsDetailTopic_NewMoreActivity_LayoutAnn(@NonNull NewsDetailTopic_NewMoreActivity activity, @IdRes int titleViewId) {
        @LayoutRes int layout = inflaterLayout(activity);
        // With a null wrapper, the activity inflates the layout id directly.
        View view = activity.createSwipeBackView(layout);
        if (view != null) {
            activity.setContentView(view);
        } else {
            activity.setContentView(layout);
        }

        // The title lookup follows setContentView so that findViewById searches the newly
        // installed hierarchy.
        initTitleView(activity,titleViewId == 0? null : activity.findViewById(titleViewId),null,0,0, new int[]{R.drawable.newsdetailspage_navigation_collection_default},null);
    }

    /**
     * 只创建可侧滑返回的布局View，不设置为内容View
     * @param activity
     * @param titleViewId
     * @param collectionView 未使用
     */
    public NewsDetailTopic_NewMoreActivity_LayoutAnn(@NonNull NewsDetailTopic_NewMoreActivity activity, @IdRes int titleViewId, ViewGroup collectionView) {
        // This uses the more-style layout directly rather than inflaterLayout, so the layoutId()
        // fallback does not apply; collectionView is unused.
        view = activity.createSwipeBackView(R.layout.news_activity_news_detail_topic_new_more);
        initTitleView(activity,titleViewId == 0 || view == null ? null : view.findViewById(titleViewId),null,0,0,new int[]{R.drawable.newsdetailspage_navigation_collection_default},null);
    }


}
