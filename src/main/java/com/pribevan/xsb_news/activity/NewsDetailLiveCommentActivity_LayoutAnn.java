/*
 * Inflates the live comment layout for an activity and sets up an optional title view, passing a
 * fixed title string. The three-argument constructor returns the layout as a detached view through
 * getView. The other two constructors set it as the activity's content. All three then call
 * initTitleView, which applies the title through reflection only when the given view's class name
 * ends with "TitleView".
 */
package com.pribevan.xsb_news.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class NewsDetailLiveCommentActivity_LayoutAnn{
    /**
     * Only the three-argument constructor fills this field; the others leave it null.
     */
    public View view;
    public View getView() {
        return view;
    }

    public NewsDetailLiveCommentActivity_LayoutAnn(NewsDetailLiveCommentActivity activity, int viewId, ViewGroup parent) {
        view = activity.createSwipeBackView(com.pribevan.xsb_news.R.layout.news_activity_news_detail_live_comment);
        // If the swipe-back helper returns null, the layout is inflated against parent with
        // attachToRoot false. Parent then supplies layout params, but the view is not added to it,
        // so the caller has to add it.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(com.pribevan.xsb_news.R.layout.news_activity_news_detail_live_comment, parent, false);
        }

        // Passes a fixed title with titleTextId 0, so initTitleView takes the setTitle(String)
        // branch.
        initTitleView(activity,viewId == 0 ? null : view.findViewById(viewId),"评论",0,0,null,null);
    }
    public NewsDetailLiveCommentActivity_LayoutAnn(NewsDetailLiveCommentActivity activity) {
        this(activity, 0);
    }
    public NewsDetailLiveCommentActivity_LayoutAnn(NewsDetailLiveCommentActivity activity, int viewId) {
        int realId = R.layout.news_activity_news_detail_live_comment;
        // Falls back to the activity's layoutId only when the resource constant is 0.
        if (realId == 0) {
            realId = activity.layoutId();
        }
        View view = activity.createSwipeBackView(realId);
        // A non-null swipe-back view becomes the content; otherwise the raw layout id is used.
        if(view != null){
            activity.setContentView(view);
        }else{
            activity.setContentView(realId);
        }

        initTitleView(activity,viewId == 0 ? null : activity.findViewById(viewId),"评论",0,0,null,null);
    }

    /**
     * Each setter is looked up with getDeclaredMethod, so it must be declared on the title view's
     * own class, not inherited. The first missing setter throws; the exception is printed and the
     * remaining steps are skipped. Example: a title view without setTitle(String) gets no title
     * and no icons.
     */
    private void initTitleView(NewsDetailLiveCommentActivity activity, View titleView, String title, int titleTextId, int leftImageId, int[] rightImageIds, int[] rightTextIds){
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(titleView);
            try {
                //设置标题
                if (titleTextId != 0) {
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleTextId);
                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }
                //设置左侧图标
                if (leftImageId != 0) {
                    // Positive ids set the left icon, negative ids pass 0, and 0 changes nothing.
                    if (leftImageId > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftImageId);
                    } else if (leftImageId < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
                }
                //设置右侧图标
                if (rightImageIds != null) {
                    // Only lengths 1 and 2 are handled; an empty or longer array sets nothing.
                    if (rightImageIds.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImageIds[0]);
                    } else if (rightImageIds.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImageIds[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImageIds[1]);
                    }
                }
                //设置右侧文字
                if (rightTextIds != null) {
                    if (rightTextIds.length == 1) {
                        // A text id of 0 sends null instead of a string resource.
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextIds[0] == 0 ? null : activity.getString(rightTextIds[0]));
                    } else if (rightTextIds.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextIds[0] == 0 ? null : activity.getString(rightTextIds[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightTextIds[1] == 0 ? null : activity.getString(rightTextIds[1]));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
