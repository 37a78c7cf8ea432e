/*
 * Sets up the fragment's vertical-video layout and can pass a title view to the fragment through
 * reflection. The two-argument constructor sets the layout as the fragment's content and looks up
 * the title view in the fragment. The three-argument constructor inflates the layout without
 * attaching it to the container and stores it in view. Every constructor here passes a null title
 * string, 0 for resources and null arrays, so initTitleView can only call setTitle(String) with
 * null and skips the remaining setters.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.pribevan.xsb_news.R;

import java.lang.reflect.Method;

public class NewsDetailVerticalVideoViewPagerFragment_LayoutAnn {
    /**
     * Filled only by the constructor that takes a container; it stays null when the layout is set
     * as content.
     */
    public View view;

    public View getView(){
        return view;
    }

    public NewsDetailVerticalVideoViewPagerFragment_LayoutAnn(NewsDetailVerticalVideoViewPagerFragment fragment) {
        // A title view id of 0 means no title view is looked up.
        this(fragment,0);
    }

	public NewsDetailVerticalVideoViewPagerFragment_LayoutAnn(NewsDetailVerticalVideoViewPagerFragment fragment, @IdRes int titleViewId) {
		int layoutId=R.layout.news_fragment_news_detail_vertical_video_viewpager;
		// fragment.layoutId() is used only when the layout resource id is 0.
		fragment.setContentView(layoutId==0?fragment.layoutId():layoutId);
		initTitleView(fragment,titleViewId==0? null: fragment.findViewById(titleViewId),null,0,0,null,null);
    }
	public NewsDetailVerticalVideoViewPagerFragment_LayoutAnn(NewsDetailVerticalVideoViewPagerFragment fragment, @IdRes int titleViewId, ViewGroup container) {
        view=fragment.getLayoutInflater().inflate(R.layout.news_fragment_news_detail_vertical_video_viewpager,container,false);
        initTitleView(fragment,titleViewId==0? null :view.findViewById(titleViewId),null,0,0,null,null);
    }
    /**
     * Acts only on views whose class name ends in "TitleView". getDeclaredMethod finds only
     * methods declared on that exact class, not inherited ones. A positive leftRes sets the left
     * image and a negative one clears it with 0. Right arrays take effect only with length 1 or 2.
     * A text resource of 0 is passed on as null.
     */
    private void initTitleView(NewsDetailVerticalVideoViewPagerFragment fragment,View title, String titleString, @StringRes int titRes, @DrawableRes int leftRes, @DrawableRes int[] rightIcoRes, @StringRes int[] rightTextRes) {
        if(title!=null&&title.getClass().getName().endsWith("TitleView")){
            fragment.setTitleView(title);
            try {
                    Method method=null;
                    if(titRes !=0){
                        method=title.getClass().getDeclaredMethod("setTitle",int.class);
                        method.invoke(title, titRes);
                    }else {
                        method=title.getClass().getDeclaredMethod("setTitle",String.class);
                        method.invoke(title,titleString);
                    }
                    if(leftRes !=0){
                        if(leftRes >0){
                            method=title.getClass().getDeclaredMethod("setLeftOneImge",int.class);
                            method.invoke(title,leftRes);
                        }else if(leftRes<0){
                            method=title.getClass().getDeclaredMethod("setLeftOneImge",int.class);
                            method.invoke(title,0);
                        }
                    }
                    if(rightIcoRes !=null){
                        if(rightIcoRes.length==1){
                            method=title.getClass().getDeclaredMethod("setRightOneImge",int.class);
                            method.invoke(title,rightIcoRes[0]);
                        }else if(rightIcoRes.length==2){
                            method=title.getClass().getDeclaredMethod("setRightOneImge",int.class);
                            method.invoke(title,rightIcoRes[0]);
                            method=title.getClass().getDeclaredMethod("setRightTwoImge",int.class);
                            method.invoke(title,rightIcoRes[1]);
                        }
                    }
                    if(rightTextRes !=null){
                        if(rightTextRes.length==1){
                            method=title.getClass().getDeclaredMethod("setRightOneText",String.class);
                            method.invoke(title,rightTextRes[0]!=0?fragment.getString(rightTextRes[0]):null);
                        }else if(rightTextRes.length==2){
                            method=title.getClass().getDeclaredMethod("setRightOneText",String.class);
                            method.invoke(title,rightTextRes[0]!=0?fragment.getString(rightTextRes[0]):null);
                            method=title.getClass().getDeclaredMethod("setRightTwoText",String.class);
                            method.invoke(title,rightTextRes[1]!=0?fragment.getString(rightTextRes[1]):null);
                        }
                    }
                } catch (Exception e) {
                    // When a method is missing or a call fails, the remaining setters are skipped,
                    // while those already run keep their effect.
                    e.printStackTrace();
            }
        }
    }

}
