/*
 * Builds the study page's layout for the activity and sets the title bar to "学习". The layout can
 * be wrapped in a swipe-back view when the activity supplies one. One form of the constructor sets
 * the activity's content; the other only inflates a view that the caller takes from getView. The
 * title is applied through reflection on a view whose class name ends with "TitleView".
 */
package com.torsadex.familyeducation.activity;

import android.view.View;
import android.view.ViewGroup;

import com.torsadex.familyeducation.R;

public class FamilyEducationCoursePicTextDetailActivity_LayoutAnn {


    public View view;

    public FamilyEducationCoursePicTextDetailActivity_LayoutAnn(FamilyEducationCoursePicTextDetailActivity activity) {
        // A view id of 0 means no title view is looked up.
        this(activity, 0);
    }


    public FamilyEducationCoursePicTextDetailActivity_LayoutAnn(FamilyEducationCoursePicTextDetailActivity activity, int viewId) {
        int layoutId = R.layout.familyeducation_activity_course_pic_text_detail;
        // If the fixed layout id is 0, the activity's own layoutId() is used instead.
        if (layoutId == 0) {
            layoutId = activity.layoutId();
        }
        // The swipe-back wrapper is used when the activity returns one; otherwise the plain layout
        // is set.
        View swipeBackView = activity.createSwipeBackView(layoutId);
        if (swipeBackView != null) {
            activity.setContentView(swipeBackView);
        } else {
            activity.setContentView(layoutId);
        }
        // The title view is looked up in the activity's content set just above.
        initTitleView(activity, viewId == 0 ? null : activity.findViewById(viewId), "学习", 0, 0, null, null);
    }


    public FamilyEducationCoursePicTextDetailActivity_LayoutAnn(FamilyEducationCoursePicTextDetailActivity activity, int fragmentViewId, ViewGroup root/*fake 参数，用于区分不同的构造*/) {
        // Sets no content view; the inflated view is kept for getView and is looked up for the
        // title below.
        view = activity.createSwipeBackView(R.layout.familyeducation_activity_course_pic_text_detail);
        initTitleView(activity, fragmentViewId == 0 ? null : view.findViewById(fragmentViewId), "学习", 0, 0, null, null);
    }

    /**
     * A nonzero titleId wins over the title string. A positive imgBgId sets the left image, and a
     * negative one passes 0. Right image and text arrays act only at length 1 or 2, and a text id
     * of 0 becomes null. A missing setter stops the remaining calls and only prints the stack
     * trace.
     */
    private void initTitleView(FamilyEducationCoursePicTextDetailActivity activity,View titleView, String title, int titleId, int imgBgId, int[] rightImgId, int[] rightTextId) {
        if (titleView != null) {
            if (titleView.getClass().getName().endsWith("TitleView")) {
                activity.setTitleView(titleView);
                try {
                    if (titleId != 0) {
                        titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleId);
                    } else {
                        titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                    }
                    if (imgBgId != 0) {
                        if (imgBgId > 0)
                            titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, imgBgId);
                        else if (imgBgId < 0)
                            titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
                    if(rightImgId!=null){
                        if(rightImgId.length==1){
                            titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgId[0]);
                        }else if(rightImgId.length==2){
                            titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgId[0]);
                            titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImgId[1]);
                        }
                    }


                    if(rightTextId!=null){
                        if(rightTextId.length==1){
                            titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextId[0]!=0?activity.getString(rightTextId[0]):null);
                        }else if(rightTextId.length==2){
                            titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextId[0]!=0 ?activity.getString(rightTextId[0]):null);
                            titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightTextId[1]!=0?activity.getString(rightTextId[1]):null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Null after the activity constructors, which set no view.
     */
    public View getView() {
        return view;
    }
}
