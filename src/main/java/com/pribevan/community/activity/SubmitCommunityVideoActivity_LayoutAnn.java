/*
 * Builds the content view for SubmitCommunityVideoActivity from the community submit-video layout,
 * using the activity's swipe-back view when one is created. It then configures the title bar by
 * reflection, with a fixed title, a left icon and one right icon. The setters are looked up by
 * name on the title view's own class, so the bar is configured only when a title view id is given
 * and its class name ends with "TitleView".
 */
package com.pribevan.community.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class SubmitCommunityVideoActivity_LayoutAnn {
    /**
     * Assigned only by the container constructor, which inflates without setting the content view;
     * getView returns it.
     */
    public View view;
    /**
     * Passes titleViewId 0, so no title view is found and initTitleView returns without
     * configuring anything.
     */
    public SubmitCommunityVideoActivity_LayoutAnn(SubmitCommunityVideoActivity mActivity) {
        this(mActivity, 0);
    }

    /**
     * leftImgRes above zero sets that icon, below zero passes 0, and zero leaves the icon
     * untouched. Icon and text arrays act only at length 1 or 2; other lengths are ignored, and a
     * text id of 0 is passed as null.
     */
    private void initTitleView(SubmitCommunityVideoActivity mActivity, View titleView, String title, int titleId, int leftImgRes, int[] rightImgRes, int[] rightTxtRes) {
        if (titleView == null || !titleView.getClass().getName().endsWith("TitleView")) return;
        mActivity.setTitleView(titleView);
        // getDeclaredMethod finds only methods declared on that exact class. Any failure is caught
        // and printed, which also skips every later setter.
        try {
            // A non-zero string resource id takes priority over the title string.
            if (titleId != 0) {
                titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleId);
            } else {
                titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
            }

            if (leftImgRes != 0) {
                if (leftImgRes > 0) {
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftImgRes);
                } else if (leftImgRes < 0) {
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                }


            }

            if (rightImgRes != null) {
                if (rightImgRes.length == 1) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgRes[0]);
                } else if (rightImgRes.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgRes[0]);
                    titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImgRes[1]);
                }
            }
            if (rightTxtRes != null) {
                if (rightTxtRes.length == 1) {
                    titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTxtRes[0] == 0 ? null : mActivity.getString(rightTxtRes[0]));
                } else if (rightTxtRes.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTxtRes[0] == 0 ? null : mActivity.getString(rightTxtRes[0]));
                    titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightTxtRes[1] == 0 ? null : mActivity.getString(rightTxtRes[1]));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public View getView(){return view;}
    public SubmitCommunityVideoActivity_LayoutAnn(SubmitCommunityVideoActivity mActivity, int titleViewId) {
        int layoutId = R.layout.news_activity_community_submit_video;
        // Falls back to the activity's own layoutId() when the resource id is 0.
        if (layoutId == 0) {
            layoutId = mActivity.layoutId();
        }
        //设置滑动返回效果
        View view = mActivity.createSwipeBackView(layoutId);
        // Without a swipe-back view, the layout is set directly by its id.
        if (view != null) {
            mActivity.setContentView(view);
        } else {
            mActivity.setContentView(layoutId);
        }
            // 初始化标题栏
        initTitleView(mActivity, titleViewId == 0 ? null : mActivity.findViewById(titleViewId), "发布视频", 0, R.mipmap.news_community_submit_video_left, new int[]{R.mipmap.news_submit_community_video_title_right}, null);
        }

        /**
         * Inflates only; the caller must attach view itself. The title view is looked up inside
         * the inflated view rather than in the activity.
         */
        public SubmitCommunityVideoActivity_LayoutAnn(SubmitCommunityVideoActivity mActivity, int titleViewId, ViewGroup container) {
            View view = mActivity.createSwipeBackView(R.layout.news_activity_community_submit_video);
            this.view = view;

            // 初始化标题栏
            initTitleView(mActivity, titleViewId == 0 ? null : view.findViewById(titleViewId), "发布视频", 0, R.mipmap.news_community_submit_video_left, new int[]{R.mipmap.news_submit_community_video_title_right}, null);


        }
    }
