/*
 * Sets up the content view for the news video detail activity from the news_activity_news_detail
 * layout, wrapped in the activity's swipe-back view when one is returned. As with the vertical
 * pager variant, the two-argument constructor installs the layout on the activity, and the
 * three-argument one stores the built view in the view field for getView. Both building paths call
 * initTitleView with a single right-side text resource, news_title_share. A found view whose class
 * name ends in "TitleView" therefore gets that string as its first right-hand text, through
 * reflection.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

import java.lang.reflect.Method;

public class NewsDetailVideoActivity_LayoutAnn {
    public View view;

    public NewsDetailVideoActivity_LayoutAnn(NewsDetailVideoActivity activity) {
        this(activity,0);
    }
    public NewsDetailVideoActivity_LayoutAnn(NewsDetailVideoActivity activity, int leftViewId) {
        int layoutId = R.layout.news_activity_news_detail;
        // The generated layout id is normally nonzero, so activity.layoutId() is reached only if
        // it is 0.
        if(layoutId==0){
            layoutId = activity.layoutId();//分配布局
        }
        View rootView = activity.createSwipeBackView(layoutId);
        if(rootView!=null){
            activity.setContentView(rootView);
        }else{
            activity.setContentView(layoutId);
        }
        View leftView = null;
        if(leftViewId!=0){
            leftView = activity.findViewById(leftViewId);
        }
        // Trace: rightTxtResIds is {news_title_share}, length 1, so setTitle(null) runs and then
        // setRightOneText(getString(news_title_share)).
        initTitleView(activity,leftView,null,0,0,null,new int[]{R.string.news_title_share});

    }

    public NewsDetailVideoActivity_LayoutAnn(NewsDetailVideoActivity activity, int leftViewId, ViewGroup parent) {
        // Unlike the two-argument path, the result of createSwipeBackView is stored as is, with no
        // inflate fallback.
        view = activity.createSwipeBackView(R.layout.news_activity_news_detail);
        View leftView = null;
        if(leftViewId!=0){
            leftView = view.findViewById(leftViewId);
        }
        initTitleView(activity,leftView,null,0,0,null,new int[]{R.string.news_title_share});
    }

    private void initTitleView(NewsDetailVideoActivity activity, View view, String titleStr, int titleTxtId,
                               int leftOneImgId, int[] rightImgRess, int[] rightTxtResIds) {
        if(view==null){
            return;
        }
        // Views of other classes are skipped without registering a title view.
        if(!view.getClass().getName().endsWith("TitleView")){
            return;
        }
        activity.setTitleView(view);
        // Reflection uses getDeclaredMethod, so each setter must be declared directly on the
        // view's class. The first failure is printed, and the remaining setters are not called.
        try {
            if(titleTxtId!=0){
                Method m = view.getClass().getDeclaredMethod("setTitle", int.class);
                m.invoke(view,titleTxtId);
            }else{
                Method m = view.getClass().getDeclaredMethod("setTitle", String.class);
                m.invoke(view,titleStr);
            }

            if(leftOneImgId!=0){
                // A negative id clears the image by passing 0, and zero leaves it as it is.
                if(leftOneImgId>0){
                    Method m = view.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    m.invoke(view,leftOneImgId);
                }else if(leftOneImgId<0){
                    Method m = view.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    m.invoke(view,0);
                }
            }

            if(rightImgRess!=null){
                // Arrays that are not length 1 or 2 are ignored.
                if(rightImgRess.length==1){
                    Method m = view.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    m.invoke(view,rightImgRess[0]);
                }else if(rightImgRess.length==2){
                    Method m = view.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    m.invoke(view,rightImgRess[0]);
                    m = view.getClass().getDeclaredMethod("setRightTwoImge", int.class);
                    m.invoke(view,rightImgRess[1]);
                }
            }



            if(rightTxtResIds!=null){
                if(rightTxtResIds.length==1){
                    Method m = view.getClass().getDeclaredMethod("setRightOneText", String.class);
                    // A zero id becomes null instead of a string lookup.
                    m.invoke(view,rightTxtResIds[0]!=0?activity.getString(rightTxtResIds[0]):null);
                }else if(rightTxtResIds.length==2){
                    Method m = view.getClass().getDeclaredMethod("setRightOneText", String.class);
                    m.invoke(view,rightTxtResIds[0]!=0?activity.getString(rightTxtResIds[0]):null);
                    m = view.getClass().getDeclaredMethod("setRightTwoText", String.class);
                    m.invoke(view,rightTxtResIds[1]!=0?activity.getString(rightTxtResIds[1]):null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View getView() {
        return view;
    }

}
