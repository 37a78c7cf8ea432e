/*
 * Installs the search screen's layout on NewsSearchActivity, wrapped in the view returned by
 * createSwipeBackView when there is one, and hands a title view to the activity. The first two
 * constructors call setContentView. The third builds the wrapped view into the view field returned
 * by getView and does not set it as content. Each constructor looks up a title view only when
 * titleViewId is non-zero and passes it to initTitleView, which configures it through reflection.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.pribevan.xsb_news.R;

import java.lang.reflect.Method;

public class NewsSearchActivity_LayoutAnn{
    public View view;

    public NewsSearchActivity_LayoutAnn(NewsSearchActivity newsSearchActivity){
        this(newsSearchActivity,0);
    }

    public NewsSearchActivity_LayoutAnn(NewsSearchActivity newsSearchActivity, int titleViewId){
        // Falls back to the activity's layoutId() only when this resource id is zero.
        int conentId = R.layout.news_activity_news_search;
        if(conentId==0)conentId = newsSearchActivity.layoutId();
        // When createSwipeBackView returns null, the raw layout id is set as content instead.
        View view = newsSearchActivity.createSwipeBackView(conentId );
        if(view!=null){
            newsSearchActivity.setContentView(view);
        }else{
            newsSearchActivity.setContentView(conentId );
        }
        // Reuses the local for the title lookup. An id of zero yields null, which makes
        // initTitleView return without doing anything.
        view = titleViewId==0?null:newsSearchActivity.findViewById(titleViewId);
        // With these arguments only setTitleView and setTitle(String) with a null title run. The
        // image and text steps are skipped because the ids are zero and the arrays null.
        initTitleView(newsSearchActivity,view,null,0,0,null,null);
    }

    public NewsSearchActivity_LayoutAnn(NewsSearchActivity newsSearchActivity,int titleViewId,ViewGroup Container){
        this.view = newsSearchActivity.createSwipeBackView(R.layout.news_activity_news_search );
        // Looks for the title inside the built view rather than the activity window, since this
        // view is not set as content.
        View titleView = titleViewId==0?null:view.findViewById(titleViewId);
        initTitleView(newsSearchActivity,titleView,null,0,0,null,null);
    }

    public View getView(){
        return this.view;
    }


    private void initTitleView(NewsSearchActivity newsSearchActivity,View titleView,String title, @StringRes int titleid, @DrawableRes int leftImgeId,
                               @DrawableRes int[] right_images_array,@StringRes  int[] right_text_array){
        // Only views whose class name ends in TitleView are registered and configured; null or
        // other views are left alone.
        if(null == titleView ||!titleView.getClass().getName().endsWith("TitleView"))return;
        newsSearchActivity.setTitleView(titleView);
        try{
            if(titleid!=0){
                // getDeclaredMethod finds only methods declared on the view's own class, not
                // inherited ones. A missing method throws, is caught below, and skips every later
                // step.
                Method m = titleView.getClass().getDeclaredMethod("setTitle", int.class);
                m.invoke(titleView,titleid);
            }else {
                Method m = titleView.getClass().getDeclaredMethod("setTitle", String.class);
                m.invoke(titleView,title);
            }
            if(leftImgeId!=0){
                // A positive id sets that image, while a negative one passes 0 to the setter.
                if(leftImgeId>0){
                    Method m = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    m.invoke(titleView,leftImgeId);
                }else if(leftImgeId<0){
                    Method m = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    m.invoke(titleView,0);
                }
            }
            if(null!=right_images_array){
                // Only arrays of length one or two are applied, and other lengths are ignored.
                if(right_images_array.length==1){
                    Method m = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    m.invoke(titleView,right_images_array[0]);
                }else if(right_images_array.length==2){
                    Method m = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    m.invoke(titleView,right_images_array[0]);

                    m = titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class);
                    m.invoke(titleView,right_images_array[1]);
                }
            }
            if(null!=right_text_array){
                if(right_text_array.length==1){
                    Method m = titleView.getClass().getDeclaredMethod("setRightOneText",  String.class);
                    // A zero entry sends null text rather than resolving a string resource.
                    m.invoke(titleView,right_text_array[0]==0?null:newsSearchActivity.getString(right_text_array[0]));
                }else if(right_text_array.length==2){
                    Method m = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                    m.invoke(titleView,right_text_array[0]==0?null:newsSearchActivity.getString(right_text_array[0]));

                    m = titleView.getClass().getDeclaredMethod("setRightTwoText", String.class);
                    m.invoke(titleView,right_text_array[1]==0?null:newsSearchActivity.getString(right_text_array[1]));

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
