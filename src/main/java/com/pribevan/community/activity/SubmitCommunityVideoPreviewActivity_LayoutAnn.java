/*
 * Builds the preview activity's content from a fixed layout and sets up its title bar. The first
 * two constructors set the activity content view; the three-argument one only inflates a detached
 * view exposed through getView. Each prefers the wrapper from createSwipeBackView. The title view
 * is then configured by calling its setters reflectively.
 */
package com.pribevan.community.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class SubmitCommunityVideoPreviewActivity_LayoutAnn {
      /**
       * Set only by the three-argument constructor; it stays null when the layout becomes the
       * activity's content view.
       */
      public View view;
  
    public View getView() {
        return view;
    }
    public SubmitCommunityVideoPreviewActivity_LayoutAnn(SubmitCommunityVideoPreviewActivity mActivity) {
        // Passing titleId 0 leaves the title view null, so initTitleView makes no changes.
        this(mActivity,0);
    }
      public SubmitCommunityVideoPreviewActivity_LayoutAnn(SubmitCommunityVideoPreviewActivity mActivity,
                                               int titleId) {
                               
        int id = R.layout.news_activity_community_submit_preview_video == 0 ? mActivity.layoutId() : R.layout.news_activity_community_submit_preview_video; //实现类没有指定布局文件，则使用框架默认
        // When the swipe-back wrapper is null the bare layout id is set as content instead.
        View mContectView = mActivity.createSwipeBackView(id);
        if(mContectView!=null){
            mActivity.setContentView(mContectView);
        }else{
            mActivity.setContentView(id);
        }
        View titleViewBang = titleId == 0 ? null :mActivity.findViewById(titleId);
          initTitleView(mActivity,titleViewBang,null,0,R.mipmap.news_community_submit_video_preview_left,new int[]{R.mipmap.news_community_submit_video_preview_right},null);
      }
  
  
      public SubmitCommunityVideoPreviewActivity_LayoutAnn(SubmitCommunityVideoPreviewActivity mActivity, int titleId,ViewGroup viewPager) {
          view = mActivity.createSwipeBackView(R.layout.news_activity_community_submit_preview_video);
          if(view==null){
              // attachToRoot is false, so the caller must add the returned view to the parent
              // group itself.
              view = LayoutInflater.from(mActivity).inflate(R.layout.news_activity_community_submit_preview_video,viewPager,false);
          }
          View titleViewBang = titleId == 0 ? null :view.findViewById(titleId);
          initTitleView(mActivity,titleViewBang,null,0,R.mipmap.news_community_submit_video_preview_left,new int[]{R.mipmap.news_community_submit_video_preview_right},null);

      }

    private void initTitleView(SubmitCommunityVideoPreviewActivity mActivity, View titleView,String title,int strResId,int leftImgResId,int[] rightImgResId,int[] rightStrResId){
        // Only views whose class name ends with "TitleView" are registered and configured; any
        // other view is ignored.
        if(titleView!=null&&titleView.getClass().getName().endsWith("TitleView")){
            mActivity.setTitleView(titleView);
            // getDeclaredMethod finds only methods declared on the title view's own class, not
            // inherited ones; a failed lookup is printed and skips every setter after it.
            try{
                if(strResId!=0){
                    titleView.getClass().getDeclaredMethod("setTitle",int.class).invoke(titleView,strResId);
                }else {
                    titleView.getClass().getDeclaredMethod("setTitle",String.class).invoke(titleView,title);
                }
                if(leftImgResId!=0){
                    // A positive id sets that left image, a negative one clears it by passing 0,
                    // and 0 leaves it unchanged.
                    if(leftImgResId>0){
                        titleView.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(titleView,leftImgResId);
                    }else if(leftImgResId<0){
                        titleView.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(titleView,0);
                    }
                }
                if(rightImgResId!=null){
                    // Arrays of length 1 or 2 are applied; other lengths are ignored. This class
                    // passes one right image, so only setRightOneImge runs.
                    if(rightImgResId.length==1){
                        titleView.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(titleView,rightImgResId[0]);
                    }else if(rightImgResId.length==2){
                        titleView.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(titleView,rightImgResId[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge",int.class).invoke(titleView,rightImgResId[1]);
                    }
                }
                if(rightStrResId!=null){
                    if(rightStrResId.length==1){
                        // A zero string id is passed as a null text rather than looked up.
                        titleView.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(titleView,rightStrResId[0]==0?null:mActivity.getString(rightStrResId[0]));
                    }else if(rightStrResId.length==2){
                        titleView.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(titleView,rightStrResId[0]==0?null:mActivity.getString(rightStrResId[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoText",String.class).invoke(titleView,rightStrResId[1]==0?null:mActivity.getString(rightStrResId[1]));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
