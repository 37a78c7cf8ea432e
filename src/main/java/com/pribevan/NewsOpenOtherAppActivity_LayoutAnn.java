/*
 * Builds the content view for NewsOpenOtherAppActivity from the news_activity_web layout and
 * configures an optional title bar by reflection. The two-argument constructor sets the activity's
 * content view, using the swipe-back container when one is created and the bare layout otherwise.
 * The three-argument constructor only builds the swipe-back view, which the caller reads through
 * getView and attaches itself. Both then pass the found title view to initTitleView, which calls
 * setter methods on it by name.
 */
package com.pribevan;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

import java.lang.reflect.Method;

public class NewsOpenOtherAppActivity_LayoutAnn {
    public View view;
    public NewsOpenOtherAppActivity_LayoutAnn(NewsOpenOtherAppActivity activity) {
        this(activity,0);
    }
    /**
     * titleRoot is a view id; 0 means there is no title bar to configure.
     */
    public NewsOpenOtherAppActivity_LayoutAnn(NewsOpenOtherAppActivity activity, int titleRoot) {
        int layoutId = R.layout.news_activity_web; //布局id
        // Falls back to the activity's own layoutId() only when the resource id is 0.
        layoutId = layoutId != 0 ? layoutId : activity.layoutId(); //布局id为0时用layoutId()获取
        View view = activity.createSwipeBackView(layoutId);   //生成侧滑返回功能的容器
        // When createSwipeBackView returns null, the bare layout id is set instead, so content
        // appears either way.
        if (view != null)
        {
            activity.setContentView(view);       //设置侧滑返回容器
        }else {
            activity.setContentView(layoutId);
        }

        //titleRoot为0时没有标题栏
        initTitleView(activity,titleRoot == 0 ? null : activity.findViewById(titleRoot),null,0,0,null,new int[]{R.string.news_title_share});
    }

    /**
     * The title is looked up inside the new view rather than in the activity, because this
     * constructor does not set the activity's content view.
     */
    public NewsOpenOtherAppActivity_LayoutAnn(NewsOpenOtherAppActivity activity, int titleRoot, ViewGroup  newView) {
        view = activity.createSwipeBackView(R.layout.news_activity_web); //生成侧滑返回功能的容器
        initTitleView(activity,titleRoot == 0? null : view.findViewById(titleRoot),null,0,0,null,new int[]{R.string.news_title_share});
    }

    private void initTitleView(NewsOpenOtherAppActivity activity,View titleView, String title,int titleRes, int leftImgRes, int[] rightImgRes, int[] rightTextRes) {
        // Only views whose class name ends with TitleView are configured; any other view, or null,
        // leaves the activity's title view unset.
        if (titleView == null || !titleView.getClass().getName().endsWith("TitleView")) {
            return;
        }
        activity.setTitleView(titleView);
        // getDeclaredMethod finds only methods declared on the view's own class, not inherited
        // ones; the first missing method throws, is caught below, and skips every later step.
        try {
            // With titleRes 0 the String overload runs, so both constructors call setTitle with
            // null.
            if (titleRes != 0) {
                Method mSetTitle = titleView.getClass().getDeclaredMethod("setTitle", int.class);
                mSetTitle.invoke(titleView, titleRes);
            } else {
                Method mSetTitle = titleView.getClass().getDeclaredMethod("setTitle", String.class);
                mSetTitle.invoke(titleView, title);
            }

            if (leftImgRes != 0) {
                // A negative leftImgRes clears the left image by passing 0.
                if (leftImgRes > 0) {
                    Method mSetLeftOneImge = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    mSetLeftOneImge.invoke(titleView, leftImgRes);
                } else {
                    Method mSetLeftOneImge = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    mSetLeftOneImge.invoke(titleView, 0);
                }
            }

            if (rightImgRes != null) {
                // Arrays of any length other than 1 or 2 are ignored.
                if (rightImgRes.length == 1) {
                    Method mSetRightOneImge = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    mSetRightOneImge.invoke(titleView, rightImgRes[0]);
                } else if (rightImgRes.length == 2) {
                    Method mRightOneImge = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    mRightOneImge.invoke(titleView, rightImgRes[0]);
                    Method mRightTwoImge = titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class);
                    mRightTwoImge.invoke(titleView, rightImgRes[1]);
                }
            }

            if (rightTextRes != null) {
                if (rightTextRes.length == 1) {
                    Method mSetRightOneText = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                    // An entry of 0 clears the text with null; the constructors pass one entry,
                    // the share string, so only setRightOneText runs.
                    mSetRightOneText.invoke(titleView, rightTextRes[0] == 0 ? null : activity.getString(rightTextRes[0]));
                } else if (rightTextRes.length == 2) {
                    Method mSetRightOneText = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                    mSetRightOneText.invoke(titleView, rightTextRes[0] == 0 ? null : activity.getString(rightTextRes[0]));
                    Method mSetRightTwoText = titleView.getClass().getDeclaredMethod("setRightTwoText", String.class);
                    mSetRightTwoText.invoke(titleView, rightTextRes[1] == 0 ? null : activity.getString(rightTextRes[1]));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the view built by the three-argument constructor, which the caller must attach
     * itself.
     */
    public View getView(){
        return view;
    }

}
