/*
 * Builds the content view of NewsSearch_NewActivity from the news_activity_news_search layout and
 * sets up an optional title bar. The one- and two-argument constructors set the view on the
 * activity, preferring the swipe-back wrapper from createSwipeBackView and otherwise using the raw
 * layout id. The container constructor only builds the wrapped view and keeps it in view for the
 * caller. All three then pass any title view found to initTitleView, which configures it through
 * reflection.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import com.pribevan.xsb_news.R;

import java.lang.reflect.Method;

/**
 * des:搜索页面（搜索结果联动筛选）
 */
public class NewsSearch_NewActivity_LayoutAnn
{
    /**
     * Set only by the container constructor; it stays null after the other two.
     */
    public View view;

    public View getView()
    {
        return  view;
    }

    /**
     * Delegates with title id 0, so no title view is looked up.
     */
    public NewsSearch_NewActivity_LayoutAnn(NewsSearch_NewActivity activity) {
        this(activity,0);
    }

    public NewsSearch_NewActivity_LayoutAnn(NewsSearch_NewActivity activity,@IdRes int titleView) {
        View innerView =null;
        int layoutId = R.layout.news_activity_news_search;//外层无容器布局时
        // The activity's own layoutId() is used only when the layout constant is 0.
        if(layoutId==0){
            layoutId = activity.layoutId();
        }
        // If createSwipeBackView returns null, the plain layout id is set as content instead.
        View realLayoutView =activity.createSwipeBackView(layoutId);
        if (realLayoutView!=null){
            activity.setContentView(realLayoutView);
        }else{
            activity.setContentView(layoutId);
        }
        if(titleView!=0){
            innerView = (View)activity.findViewById(titleView);
        }
        initTitleView(activity,innerView,null,0,0,null,null);
    }

    public NewsSearch_NewActivity_LayoutAnn(NewsSearch_NewActivity activity, @IdRes int titleView, ViewGroup container) {
        // The title is searched inside this new view rather than in the activity, since the view
        // is not set as the activity's content.
        view = activity.createSwipeBackView(R.layout.news_activity_news_search);
        View innerView =null;
        if(titleView!=0){
            innerView = (View)view.findViewById(titleView);
        }
        initTitleView(activity,innerView,null,0,0,null,null);
    }

    /**
     * Goes on only if the view's class name ends in TitleView; the view is then registered with
     * the activity. Setters are found by name with getDeclaredMethod, which sees methods declared
     * on that exact class but not inherited ones. A missing method or failed call is caught and
     * printed, and the remaining steps are skipped. With the arguments passed here, only
     * setTitleView and setTitle(String) with null run.
     */
    private void initTitleView(NewsSearch_NewActivity activity,View titleView, String title, int titleId, int leftImageId, int[] rightImageIds, int[] rightStringIds) {
        if(titleView==null||!titleView.getClass().getName().endsWith("TitleView")){
            return;
        }
        activity.setTitleView(titleView);
        try {
            if(titleId!=0){
                Method setTitle=titleView.getClass().getDeclaredMethod("setTitle",int.class);
                if(setTitle!=null){
                    setTitle.invoke(titleView,titleId);
                }
            }else {
                Method setTitle=titleView.getClass().getDeclaredMethod("setTitle",String.class);
                if(setTitle!=null){
                    setTitle.invoke(titleView,title);
                }
            }
            // A positive leftImageId is passed through, and a negative one sends 0.
            if(leftImageId!=0){
                if(leftImageId>0){
                    Method setLeftOneImge = (titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class));
                    if (setLeftOneImge!=null) setLeftOneImge.invoke(titleView, leftImageId);
                }else if(leftImageId<0){
                    Method setLeftOneImge = (titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class));
                    if (setLeftOneImge!=null) setLeftOneImge.invoke(titleView, 0);
                }
            }
            if(rightImageIds!=null){
                if(rightImageIds.length==1){
                    Method setRightOneImge=titleView.getClass().getDeclaredMethod("setRightOneImge",int.class);
                    if(setRightOneImge!=null){
                        setRightOneImge.invoke(titleView,rightImageIds[0]);
                    }
                }else if(rightImageIds.length==2){
                    titleView.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(titleView, rightImageIds[0]);
                    titleView.getClass().getDeclaredMethod("setRightTwoImge",int.class).invoke(titleView, rightImageIds[1]);
                }
            }
            // Right texts are resolved with getString, and an id of 0 becomes null text; only
            // arrays of length 1 or 2 are applied.
            if(rightStringIds!=null){
                if(rightStringIds.length==1){
                    (titleView.getClass().getDeclaredMethod("setRightOneText", String.class)).invoke(titleView, rightStringIds[0]!=0?activity.getString(rightStringIds[0]):null);
                }else if(rightStringIds.length==2){
                    (titleView.getClass().getDeclaredMethod("setRightOneText", String.class)).invoke(titleView, rightStringIds[0]!=0?activity.getString(rightStringIds[0]):null);
                    (titleView.getClass().getDeclaredMethod("setRightTwoText", String.class)).invoke(titleView, rightStringIds[1]!=0?activity.getString(rightStringIds[1]):null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
