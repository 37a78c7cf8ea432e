/*
 * Installs the channel screen's layout on the activity, wrapped in a swipe-back view when the
 * activity supplies one. It can also build the view for embedding elsewhere and expose it through
 * getView. It then configures the title bar by reflection: a view whose class name ends in
 * "TitleView" is registered with the activity, and its setters are called by name. Any reflection
 * failure is printed and swallowed, so the setters after the failing one are not applied.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

import java.lang.reflect.Method;

public class NewsQuKanChannelActivity_LayoutAnn {
    /**
     * Set only by the three-argument constructor; it stays null after the other two.
     */
    public View view;
    /**
     * A nonzero titleRes takes priority over the title string. titleLeftImgRes of 0 leaves the
     * left icon untouched. Right-side arrays are applied only at length 1 or 2; other lengths are
     * ignored.
     */
    private void initTitleView(NewsQuKanChannelActivity activity, View titleView, String title, int titleRes, int titleLeftImgRes, int[] titleRightImgRes, int[] titleRightTextRes){
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")){
            activity.setTitleView(titleView);
            try {
                if (titleRes != 0) {
                    // getDeclaredMethod finds only methods declared on the title view's own class,
                    // not inherited ones; a missing setter throws and jumps to the catch below.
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
                        // A 0 entry becomes null instead of being looked up, because getString(0)
                        // would throw a resource-not-found error.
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

    public NewsQuKanChannelActivity_LayoutAnn(NewsQuKanChannelActivity activity) {
        this(activity, 0);
    }

    public NewsQuKanChannelActivity_LayoutAnn(NewsQuKanChannelActivity activity, int titleViewId) {
        int layoutId = R.layout.news_activity_qukan_channel;
        // The layout constant is a real resource id, so the fallback to activity.layoutId()
        // applies only if it were 0.
        if (layoutId == 0)layoutId = activity.layoutId();
        // createSwipeBackView may return null; in that case the plain layout id is set directly.
        View swipeBackView = activity.createSwipeBackView(layoutId);
        if (swipeBackView != null) {
            activity.setContentView(swipeBackView);
        } else {
            activity.setContentView(layoutId);
        }

        // With the default titleViewId of 0 there is no title view, so initTitleView returns
        // without doing anything.
        View titleView = titleViewId != 0 ?  activity.findViewById(titleViewId) : null;
        // No title text or resource is passed, so a found title view gets setTitle(String) called
        // with null; the name from the intent is set later by the activity.
        initTitleView(activity,titleView,null,0,0,null,null);
    }

    public NewsQuKanChannelActivity_LayoutAnn(NewsQuKanChannelActivity activity, int titleViewId, ViewGroup root) {
        // Builds the swipe-back view without making it the activity's content; callers take it
        // from getView.
        this.view = activity.createSwipeBackView(R.layout.news_activity_qukan_channel);
        View titleView = titleViewId != 0 ?  this.view.findViewById(titleViewId) : null;
        initTitleView(activity,titleView,null,0,0,null,null);
    }
}
