/*
 * Builds the video-album detail screen's layout and sets up its title bar through reflection. The
 * two-argument constructor makes the layout the activity's content view. The three-argument
 * constructor only builds the view, keeps it in the view field and returns it from getView. Both
 * then pass the same title settings to initTitleView: no title text, no left-image change, no
 * right images, and one right text for sharing.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public class NewsDetailVideoAlbumActivity_LayoutAnn {
    /**
     * Set only by the three-argument constructor, so getView returns null after the other two.
     */
    public View view ;

    public NewsDetailVideoAlbumActivity_LayoutAnn(NewsDetailVideoAlbumActivity activity ){
        // A title view id of 0 means no title view is looked up, so initTitleView does nothing and
        // only the layout is installed.
        this( activity,0);
    }

    public NewsDetailVideoAlbumActivity_LayoutAnn(NewsDetailVideoAlbumActivity activity ,int titleViewId  ){
        int layoutId = com.pribevan.xsb_news.R.layout.news_activity_news_detail_videoalbum;
        if(layoutId==0){//没有指定
            layoutId = activity.layoutId();
        }
        // A non-null swipe-back wrapper becomes the content view; on null the plain layout id is
        // set instead, so the screen gets its layout either way.
        View rootView = activity.createSwipeBackView(layoutId);
        if(rootView!=null) {
            activity.setContentView(rootView);
        }else {
            activity.setContentView(layoutId);
        }

        View titleView = null;
        if( titleViewId != 0 )
            titleView = activity.findViewById( titleViewId );

        String title = null ;
        int titleResid = 0 ;
        int leftOneImgRes = 0 ;
        int[] rightTwoImgRes = null ;
        int[] rightTwoTextRes = new int[]{com.pribevan.xsb_news.R.string.news_title_share };



        initTitleView(activity, titleView , title , titleResid, leftOneImgRes, rightTwoImgRes, rightTwoTextRes);
    }

    public NewsDetailVideoAlbumActivity_LayoutAnn(NewsDetailVideoAlbumActivity activity ,int titleViewId ,ViewGroup rootView ){
        // This never calls setContentView. The title view is searched inside the built view, so a
        // null root leaves titleView null and skips all title setup.
        View root = this.view = activity.createSwipeBackView(com.pribevan.xsb_news.R.layout.news_activity_news_detail_videoalbum);


        View titleView = null;
        if( titleViewId != 0 && root != null )
            titleView = root.findViewById( titleViewId );

        String title = null ;
        int titleResid = 0;
        int leftOneImgRes = 0;
        int[] rightTwoImgRes = null ;
        int[] rightTwoTextRes = new int[]{com.pribevan.xsb_news.R.string.news_title_share };



        initTitleView(activity, titleView , title , titleResid, leftOneImgRes, rightTwoImgRes, rightTwoTextRes);


    }

    public View getView(){
        return this.view ;
    }

    /**
     * Setters are found with getDeclaredMethod, so each must be declared on the title view's own
     * class. An inherited one throws NoSuchMethodException, which the catch prints, and every
     * later step is skipped.
     */
    private void  initTitleView(NewsDetailVideoAlbumActivity activity ,View titleView ,String title ,int titleResid,int leftOneImgRes,int[] rightTwoImgRes,int[] rightTewoTextRes ){
        // 只处理类名以 TitleView 结尾的 view
        if( titleView!=null  && (titleView.getClass().getName()).endsWith("TitleView")){
            //通过反射调用
            activity.setTitleView( titleView );
            try {
                // With the values passed here, titleResid is 0, so setTitle(String) is called with
                // null.
                if( titleResid != 0){
                    Method method = titleView.getClass().getDeclaredMethod("setTitle",int.class);
                    method.invoke(titleView,titleResid);
                }else {
                    Method method = titleView.getClass().getDeclaredMethod("setTitle",String.class);
                    method.invoke(titleView,title);
                }
                if( leftOneImgRes != 0 ){
                    // 0 leaves the left image untouched, and a negative value is sent as 0.
                    if( leftOneImgRes>0 ) {
                        Method method = titleView.getClass().getDeclaredMethod("setLeftOneImge",int.class);
                        method.invoke(titleView,leftOneImgRes);
                    }
                    else if ( leftOneImgRes<0 ){
                        Method method = titleView.getClass().getDeclaredMethod("setLeftOneImge",int.class);   //负数表示不显示
                        method.invoke(titleView,0);
                    }
                }
                // Only arrays of length 1 or 2 have an effect; null or any other length changes
                // neither right image.
                if(rightTwoImgRes!=null  ){
                    if(rightTwoImgRes.length==1) { //只显示一个
                        Method method = titleView.getClass().getDeclaredMethod("setRightOneImge",int.class);
                        method.invoke(titleView,rightTwoImgRes[0]);
                    }
                    else if(rightTwoImgRes.length==2){//显示两个
                        Method method = titleView.getClass().getDeclaredMethod("setRightOneImge",int.class);
                        method.invoke(titleView,rightTwoImgRes[0]);
                        method = titleView.getClass().getDeclaredMethod("setRightTwoImge",int.class);
                        method.invoke(titleView,rightTwoImgRes[1]);
                    }

                }
                if(rightTewoTextRes!=null  ){
                    if(rightTewoTextRes.length==1) { //只显示一个
                        Method method = titleView.getClass().getDeclaredMethod("setRightOneText",String.class);
                        // A zero entry is passed as null. For the one-element array built in the
                        // constructors, news_title_share is resolved and set as the single right
                        // text.
                        method.invoke(titleView,rightTewoTextRes[0]==0? null : activity.getString( rightTewoTextRes[0] ) );
                    }
                    else if(rightTewoTextRes.length==2){//显示两个
                        Method method = titleView.getClass().getDeclaredMethod("setRightOneText",String.class);
                        method.invoke(titleView,rightTewoTextRes[0]==0? null : activity.getString( rightTewoTextRes[0] ) );
                        method = titleView.getClass().getDeclaredMethod("setRightTwoText",String.class);
                        method.invoke(titleView, rightTewoTextRes[1]==0? null : activity.getString( rightTewoTextRes[1] ) );
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



}
