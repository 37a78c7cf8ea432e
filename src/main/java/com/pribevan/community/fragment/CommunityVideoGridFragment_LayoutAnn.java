/*
 * Attaches the video grid layout to the fragment in one of three ways and can hand a title view to
 * it. The one-argument constructor only sets the content view. The two-argument form also looks up
 * the title view in the fragment. The three-argument form inflates into the given parent without
 * attaching and keeps the result for getView. Every call passes no title text, images or labels,
 * so initTitleView only registers the view and sets a null title.
 */
package com.pribevan.community.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class CommunityVideoGridFragment_LayoutAnn {

    public View view;

    public CommunityVideoGridFragment_LayoutAnn(CommunityVideoGridFragment frags) {

        // The fragment's own layoutId() is used only if the resource id is 0.
        frags.setContentView(R.layout.news_fragment_community_video_grid == 0 ? frags.layoutId() : R.layout.news_fragment_community_video_grid);

    }

    public CommunityVideoGridFragment_LayoutAnn(CommunityVideoGridFragment frag, int titleViewId) {

        frag.setContentView(R.layout.news_fragment_community_video_grid == 0 ? frag.layoutId() : R.layout.news_fragment_community_video_grid);

        initTitleView(frag,
                titleViewId == 0 ? null : frag.findViewById(titleViewId),
                null, 0,0,null, null);

    }

    public CommunityVideoGridFragment_LayoutAnn(CommunityVideoGridFragment frag, int titleViewId, ViewGroup viewById) {

        // With attach false the caller must add the view itself. view stays null for the other two
        // constructors.
        view = frag.getLayoutInflater().inflate(R.layout.news_fragment_community_video_grid,  viewById, false);

        initTitleView(frag,
                titleViewId == 0 ? null : view.findViewById(titleViewId),
                null, 0,0,null, null);

    }

    /**
     * 注解赋值 titleView
     */
    private void initTitleView(CommunityVideoGridFragment frag, View titleView, String title, int titleResId, int leftImg, int[] rightImgs, int[] rightTexts) {
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            frag.setTitleView(titleView);
            //反射
            try {
                if (titleResId != 0) {
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleResId);
                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }

                // 左侧图片 只支持 1个
                if (leftImg != 0) {
                    if (leftImg > 0) {//替换返回键
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftImg);
                    } else if (leftImg < 0) {//移除返回键
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
                }
                // 右侧图片 支持 1个或 2个
                if (rightImgs != null) {
                    if (rightImgs.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgs[0]);
                    } else if (rightImgs.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgs[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImgs[1]);
                    }
                }
                // 右侧文字 支持 1个或 2个
                if (rightTexts != null) {
                    if (rightTexts.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTexts[0] == 0 ? null : frag.getString(rightTexts[0]));
                    } else if (rightTexts.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTexts[0] == 0 ? null : frag.getString(rightTexts[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightTexts[1] == 0 ? null : frag.getString(rightTexts[1]));
                    }
                }
            } catch (Exception noSuchMethodException) {
                noSuchMethodException.printStackTrace();
            }
        }
    }

    public View getView() {
        return view;
    }
}
