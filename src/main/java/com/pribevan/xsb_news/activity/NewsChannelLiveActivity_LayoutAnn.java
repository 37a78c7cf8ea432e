/*
 * Installs or builds the live-channel screen's layout for a NewsChannelLiveActivity and, when a
 * title view id is given, registers that view with the activity and sets it up by reflection. The
 * two-argument constructor makes the layout the activity's content, using the wrapper from
 * createSwipeBackView when there is one and the plain layout id otherwise. The three-argument
 * constructor only builds the view and leaves placing it to the caller. Both end in initTitleView,
 * which every call here feeds a null title and no icon or text resources, so at most
 * setTitle(String) runs, with null.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

public class NewsChannelLiveActivity_LayoutAnn {
    public View view;
    public NewsChannelLiveActivity_LayoutAnn(NewsChannelLiveActivity activity) {
        this(activity,0);
    }

    public NewsChannelLiveActivity_LayoutAnn(NewsChannelLiveActivity activity,int id_titleview) {
        int layout_id=0==com.pribevan.xsb_news.R.layout.news_activity_news_live_channel?activity.layoutId():com.pribevan.xsb_news.R.layout.news_activity_news_live_channel;   //注解布局为0时使用activity.layoutId()
        // The content has to be set before the title lookup below, because findViewById searches
        // the activity's current content.
        View v1=activity.createSwipeBackView(layout_id);
        if(null!=v1 ){
            activity.setContentView(v1);
        }else{
            activity.setContentView(layout_id);
        }
        // An id of 0 gives a null title view, and initTitleView then returns without touching the
        // activity.
        View titileview=id_titleview==0?null:activity.findViewById(id_titleview);
        initTitleView(activity,titileview,null,0,0,null,null);
    }

    /**
     *
     * @param resID TitleView的id
     */
    public NewsChannelLiveActivity_LayoutAnn(NewsChannelLiveActivity activity,int resID,  ViewGroup root) {
        // Builds the wrapped view, or the bare layout when no wrapper is made, without setting it
        // as content; callers read it through
        // getView(). Only this constructor sets view, so the others leave it null.
        view = activity.createSwipeBackView(com.pribevan.xsb_news.R.layout.news_activity_news_live_channel);
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        if(null==view){
            view=activity.getLayoutInflater().inflate(com.pribevan.xsb_news.R.layout.news_activity_news_live_channel,root,false);
        }

        // The title view is looked up inside the built view, not the activity, because this view
        // is not the activity's content.
        View titileview=resID==0?null:view.findViewById(resID);
        initTitleView(activity,titileview,null,0,0,null,null);
    }


    /**
     * The title view is used only if its runtime class name ends in "TitleView". getDeclaredMethod
     * finds only methods declared on that exact class, not inherited ones. setTitleView runs
     * before the try block, so the view stays registered even when a reflective call fails. Any
     * exception, such as a missing method, is printed and skips the remaining setters.
     */
    private void initTitleView(NewsChannelLiveActivity activity,View titleView,String title,int title_resid, int left_res_one,int[] image_right_resids, int[] text_rights_resids) {
        if(null==titleView || !titleView.getClass().getName().endsWith("TitleView")){
            return;//没有添加TitleView 或者 TitleView 不是自定义TitleView控件
        }
        activity.setTitleView(titleView);
        try{
            if(title_resid!=0){
                titleView.getClass().getDeclaredMethod("setTitle",new Class[]{Integer.TYPE}).invoke(titleView,title_resid);
            }else{
                titleView.getClass().getDeclaredMethod("setTitle",new Class[]{String.class}).invoke(titleView,title);
            }

            // A positive value is passed through as the icon id, a negative one becomes 0, and 0
            // leaves the icon alone; for example, -1 calls setLeftOneImge(0).
            if(left_res_one!=0){
                if(left_res_one>0){
                    titleView.getClass().getDeclaredMethod("setLeftOneImge",new Class[]{Integer.TYPE}).invoke(titleView,left_res_one);
                }else if(left_res_one<0){
                    titleView.getClass().getDeclaredMethod("setLeftOneImge",new Class[]{Integer.TYPE}).invoke(titleView,0);
                }
            }

            // Only arrays of length 1 or 2 are applied; a null array, an empty one or one of
            // length 3 sets no right icons.
            if(image_right_resids!=null && image_right_resids.length == 1){

                titleView.getClass().getDeclaredMethod("setRightOneImge",new Class[]{Integer.TYPE}).invoke(titleView,image_right_resids[0]);
            }else if(image_right_resids!=null && image_right_resids.length == 2){
                titleView.getClass().getDeclaredMethod("setRightOneImge",new Class[]{Integer.TYPE}).invoke(titleView,image_right_resids[0]);
                titleView.getClass().getDeclaredMethod("setRightTwoImge",new Class[]{Integer.TYPE}).invoke(titleView,image_right_resids[1]);
            }

            // A zero entry is passed as a null string instead of being resolved with getString.
            if(text_rights_resids!=null && text_rights_resids.length == 1){
                titleView.getClass().getDeclaredMethod("setRightOneText",new Class[]{String.class}).invoke(titleView,text_rights_resids[0]==0?null:activity.getString(text_rights_resids[0]));
            }else if(text_rights_resids!=null && text_rights_resids.length == 2){
                titleView.getClass().getDeclaredMethod("setRightOneText",new Class[]{String.class}).invoke(titleView,text_rights_resids[0]==0?null:activity.getString(text_rights_resids[0]));
                titleView.getClass().getDeclaredMethod("setRightTwoText",new Class[]{String.class}).invoke(titleView,text_rights_resids[1]==0?null:activity.getString(text_rights_resids[1]));
            }

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Returns the built view for the three-argument constructor and null for the others.
     */
    public View getView(){
        return this.view;
    }
}
