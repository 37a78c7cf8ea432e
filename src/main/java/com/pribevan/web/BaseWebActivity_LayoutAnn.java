/*
 * Sets up a BaseWebActivity's web layout and, when a title view id is given, its title bar. The
 * two-argument constructor makes the layout the activity's content, inside the activity's
 * swipe-back view when one is returned. The three-argument constructor builds the layout as a
 * detached view and keeps it in view. Both then look up the given id and pass the found view to
 * initTitleView, which registers it on the activity and sets its title and right-hand share text
 * through reflection.
 */
package com.pribevan.web;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

import java.lang.reflect.Method;

public class BaseWebActivity_LayoutAnn {
    /**
     * Only the three-argument constructor assigns it, so after the other constructors getView
     * returns null.
     */
    public View view;
    /**
     * Id 0 means no title view is searched for, so initTitleView returns at once.
     */
    public BaseWebActivity_LayoutAnn(BaseWebActivity act) {
        this(act,0);
    }
    public View getView() {
        return view;
    }
    public BaseWebActivity_LayoutAnn(BaseWebActivity act, int layoutView) {
        int layout = R.layout.news_activity_web;
        if(layout == 0){//如果注解没有配置，检查Activity是否配置了layoutId
            layout = act.layoutId();
        }
        View swipeView = act.createSwipeBackView(layout);
        if(swipeView!=null){
            act.setContentView(swipeView);
        }else{
            act.setContentView(layout);
        }
        View v = null;
        if(layoutView!=0){
            // Searched in the content just installed, so this has to follow setContentView.
            v = act.findViewById(layoutView);
        }
        // Title 0 with a null string makes initTitleView call setTitle(String) with null; the
        // one-entry text array sets only the first right-hand text, to the share string.
        initTitleView( act, v,null,0,0,null,new int[]{R.string.news_title_share});
    }
    public BaseWebActivity_LayoutAnn(BaseWebActivity act, int layoutView, ViewGroup group) {
        View swipeView = this.view = act.createSwipeBackView(R.layout.news_activity_web);
        if(swipeView==null){
            // Inflated against group for its layout parameters but with attachToRoot false, so the
            // caller has to add view to a parent itself.
            swipeView = this.view = LayoutInflater.from(act).inflate(R.layout.news_activity_web, group, false);
        }
        View v = null;
        if(layoutView!=0){
            v = swipeView.findViewById(layoutView);
        }
        initTitleView( act, v,null,0,0,null,new int[]{R.string.news_title_share});
    }
    /**
     * Accepts any view whose class name ends in TitleView; getDeclaredMethod finds only methods
     * declared on that exact class, not inherited ones, and the first exception is printed and
     * skips every later step.
     */
    private void initTitleView(BaseWebActivity act, View view,String titleStr,int title,int leftImgRes,int[] rightImageRes,int[] rightTextRes){

        if(view==null ||!view.getClass().getName().endsWith("TitleView")){//如果view不是TitleView,直接返回
            return;
        }
        act.setTitleView(view);
        try {
            if (title != 0) {
                Method method = view.getClass().getDeclaredMethod("setTitle", int.class);
                method.invoke(view, title);
            } else {
                Method method = view.getClass().getDeclaredMethod("setTitle", String.class);
                method.invoke(view, titleStr);
            }
            if (leftImgRes != 0) {
                // A negative id clears the left image by passing 0; an id of 0 leaves it
                // untouched.
                if (leftImgRes > 0) {
                    Method method = view.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    method.invoke(view, leftImgRes);
                }else if(leftImgRes <0){
                    Method method = view.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    method.invoke(view, 0);
                }
            }
            if (rightImageRes != null) {
                // Only arrays of length one or two are applied; any other length is ignored.
                if (rightImageRes.length == 1) {
                    Method method = view.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    method.invoke(view, rightImageRes[0]);
                } else if (rightImageRes.length == 2) {
                    Method method = view.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    method.invoke(view, rightImageRes[0]);
                    Method methodr = view.getClass().getDeclaredMethod("setRightTwoImge", int.class);
                    methodr.invoke(view, rightImageRes[1]);
                }
            }
            if (rightTextRes != null) {
                if (rightTextRes.length == 1) {
                    Method method = view.getClass().getDeclaredMethod("setRightOneText", String.class);
                    // A resource id of 0 is sent as null text instead of being looked up.
                    method.invoke(view, rightTextRes[0]!=0?act.getString(rightTextRes[0]):null);
                } else if (rightTextRes.length == 2) {
                    Method method = view.getClass().getDeclaredMethod("setRightOneText", String.class);
                    method.invoke(view, rightTextRes[0]==0?null:act.getString(rightTextRes[0]));
                    Method methodr = view.getClass().getDeclaredMethod("setRightTwoText", String.class);
                    methodr.invoke(view, rightTextRes[1]!=0?act.getString(rightTextRes[1]):null);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
