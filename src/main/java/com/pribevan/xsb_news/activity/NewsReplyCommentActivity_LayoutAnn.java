/*
 * Installs the reply-comment layout on the activity, or inflates it for a parent supplied by the
 * caller. It then configures the title bar by reflection. In both paths the title view, if found,
 * gets the title "回复评论" and a close icon as its left image. The title view is recognised by a
 * class name ending in "TitleView" and registered with the activity. Its setters are looked up by
 * name, and any reflection error is printed and swallowed, which leaves later setters unapplied.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

import java.lang.reflect.Method;

public class NewsReplyCommentActivity_LayoutAnn {
    /**
     * Filled only by the three-argument constructor, which inflates without attaching; null after
     * the other two.
     */
    public View view;
    /**
     * The title string is used only when titleRes is 0. A positive left image id is set as is, a
     * negative one sends 0, and 0 skips the left image. Right image and text arrays must have
     * exactly one or two entries to have any effect.
     */
    private void initTitleView(NewsReplyCommentActivity activity, View titleView, String title, int titleRes, int titleLeftImgRes, int[] titleRightImgRes, int[] titleRightTextRes){
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")){
            activity.setTitleView(titleView);
            try {
                if (titleRes != 0) {
                    // getDeclaredMethod ignores inherited methods, so these setters must be
                    // declared on the title view class itself or a NoSuchMethodException ends the
                    // whole setup.
                    Method setTitle = titleView.getClass().getDeclaredMethod("setTitle", int.class);
                    setTitle.invoke(titleView, titleRes);
                }else{
                    Method setTitle = titleView.getClass().getDeclaredMethod("setTitle", String.class);
                    setTitle.invoke(titleView, title);
                }

                if (titleLeftImgRes != 0) {
                    if (titleLeftImgRes > 0){
                        Method setLeftOneImge = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                        setLeftOneImge.invoke(titleView, titleLeftImgRes);
                    }else if (titleLeftImgRes < 0){
                        Method setLeftOneImge = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                        setLeftOneImge.invoke(titleView, 0);
                    }
                }

                if (titleRightImgRes != null){
                    if (titleRightImgRes.length == 1){
                        Method setRightOneImge = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                        setRightOneImge.invoke(titleView, titleRightImgRes[0]);
                    }else if(titleRightImgRes.length == 2){
                        Method setRightOneImge = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                        setRightOneImge.invoke(titleView, titleRightImgRes[0]);
                        Method setRightTwoImge = titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class);
                        setRightTwoImge.invoke(titleView, titleRightImgRes[1]);
                    }
                }

                if (titleRightTextRes != null){
                    if (titleRightTextRes.length == 1){
                        Method setRightOneText = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                        // Text ids of 0 map to null rather than calling getString, which would
                        // throw for id 0.
                        setRightOneText.invoke(titleView, titleRightTextRes[0] == 0 ? null : activity.getString(titleRightTextRes[0]));
                    }else if (titleRightTextRes.length == 2){
                        Method setRightOneText = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                        setRightOneText.invoke(titleView, titleRightTextRes[0] == 0 ? null : activity.getString(titleRightTextRes[0]));
                        Method setRightTwoText = titleView.getClass().getDeclaredMethod("setRightTwoText", String.class);
                        setRightTwoText.invoke(titleView, titleRightTextRes[1] == 0 ? null : activity.getString(titleRightTextRes[1]));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public View getView(){
        return this.view;
    }

    public NewsReplyCommentActivity_LayoutAnn(NewsReplyCommentActivity activity) {
        this(activity, 0);
    }

    public NewsReplyCommentActivity_LayoutAnn(NewsReplyCommentActivity activity, int titleViewId) {
        int layoutId = R.layout.news_activity_replay_comment;
        // Because the layout constant is nonzero, activity.layoutId() is never consulted here.
        if (layoutId == 0)layoutId = activity.layoutId();
        // Unlike the channel screen, no swipe-back wrapper is tried; the layout becomes the
        // content view directly.
        activity.setContentView(layoutId);
        // With titleViewId 0, which the one-argument constructor passes, the lookup is skipped and
        // the title setup does nothing.
        View titleView = titleViewId != 0 ?  activity.findViewById(titleViewId) : null;
        initTitleView(activity,titleView,"回复评论",0,R.mipmap.app_navigation_icon_close_dark,null,null);
    }

    public NewsReplyCommentActivity_LayoutAnn(NewsReplyCommentActivity activity, int titleViewId, ViewGroup root) {
        // Passing root with attachToRoot false lets the layout take its size from the parent
        // without adding the view to it; the caller must attach it.
        this.view = activity.getLayoutInflater().inflate(R.layout.news_activity_replay_comment, root, false);
        View titleView = titleViewId != 0 ?  this.view.findViewById(titleViewId) : null;
        initTitleView(activity,titleView,"回复评论",0,R.mipmap.app_navigation_icon_close_dark,null,null);
    }
}
