/*
 * Sets the content view of the fans-list activity and gives its title view the fixed title string
 * "粉丝列表" with no icons or buttons. The two-argument constructor prefers the swipe-back view from
 * createSwipeBackView and otherwise sets the layout id directly. The three-argument constructor
 * keeps the swipe-back view in the view field for the caller instead. initTitleView then calls the
 * title view's setters by reflection, and only when the view's class name ends in TitleView.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

/**
 * Sets the activity's layout and configures its title bar.
 */

public class NewsLocalNumberDetailAttentionListActivity_LayoutAnn {
    /**
     * Set only by the three-argument constructor, to whatever createSwipeBackView returned.
     */
    public View view;

    public NewsLocalNumberDetailAttentionListActivity_LayoutAnn(NewsLocalNumberDetailAttentionListActivity activity) {
        // An id of 0 leaves the title view unconfigured, since initTitleView then receives null.
        this(activity, 0);
    }

    public NewsLocalNumberDetailAttentionListActivity_LayoutAnn(NewsLocalNumberDetailAttentionListActivity activity, int titleViewId) {
        int layoutId = R.layout.news_activity_local_number_detail_attention_list;
        // The fallback to activity.layoutId() applies only when the resource constant is 0.
        layoutId = layoutId == 0 ? activity.layoutId() : layoutId;
        View createSwipeBackView = activity.createSwipeBackView(layoutId);
        if (createSwipeBackView != null) {
            activity.setContentView(createSwipeBackView);
        } else {
            activity.setContentView(layoutId);
        }
        // With styleId 0 and both arrays null, only setTitle runs; the left and right images and
        // texts are left as they are.
        initTitleView(activity, titleViewId == 0 ? null :activity.findViewById( titleViewId), "粉丝列表", 0, 0, null, null);
    }

    public NewsLocalNumberDetailAttentionListActivity_LayoutAnn(NewsLocalNumberDetailAttentionListActivity activity, int titleViewId, ViewGroup parent) {
        View createSwipeBackView = activity.createSwipeBackView(R.layout.news_activity_local_number_detail_attention_list);
        view = createSwipeBackView;
        initTitleView(activity, titleViewId == 0 ? null : createSwipeBackView.findViewById(titleViewId), "粉丝列表", 0, 0, null, null);
    }

    /**
     * The steps run in a fixed order inside one try: title, left image, right images, right texts.
     * A setter that is missing or that throws therefore stops every step after it. A negative
     * styleId clears the left image by passing 0, and a text id of 0 becomes a null string instead
     * of a getString call.
     */
    private void initTitleView(NewsLocalNumberDetailAttentionListActivity activity, View titleView, String title, int title_resId, int styleId, int[] resIds, int[] imgBtImgIds) {
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(titleView);
            try {
                if (title_resId != 0) {
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, title_resId);
                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }
                if (styleId != 0) {
                    if (styleId > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, styleId);
                    } else if (styleId < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
                }
                if (resIds != null) {
                    if (resIds.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, resIds[0]);
                    } else if (resIds.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, resIds[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, resIds[1]);
                    }
                }
                if (imgBtImgIds != null) {
                    if (imgBtImgIds.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView,  imgBtImgIds[0] == 0 ? null : activity.getString(imgBtImgIds[0]));
                    } else if (imgBtImgIds.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView,  imgBtImgIds[0] == 0 ? null : activity.getString(imgBtImgIds[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView,  imgBtImgIds[1] == 0 ? null : activity.getString(imgBtImgIds[1]));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public View getView(){return view;}
}
