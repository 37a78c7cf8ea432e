/*
 * Gives a ServiceActivity its content, service_activity_main, wrapped by the activity's swipe-back
 * view when one is returned, and configures a title bar by reflection. The two-argument
 * constructor sets the activity's content; the three-argument one only builds the view and keeps
 * it for getView. Both find a title view by the given id and pass fixed settings to initTitleView:
 * the service_title string, no left image and no right images or texts. initTitleView acts only
 * when that view's class name ends with "TitleView".
 */
package com.pribevan.xsb_service.activities;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_service.R;

import java.lang.reflect.Method;

/**
 * 布局注解类，勿手动修改
 */
public class ServiceActivity_LayoutAnn{

    public View view;


    /**
     * 特质布局子view初始化
     */
    private void initTitleView(ServiceActivity activity, View titleView, String title, int titleID, int leftImageID, int[]
            rightImageID, int[] rightTextID) {


        // A null view or any other class returns before setTitleView, so nothing is registered.
        if (titleView == null || !titleView.getClass().getName().endsWith("TitleView")) {
            return;
        }
        activity.setTitleView(titleView);

        try {

            // A nonzero titleID selects the int overload, otherwise the String one.
            // getDeclaredMethod finds only methods declared on that exact class, not inherited
            // ones.
            if (titleID != 0)
                titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleID);
            else
                titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);


            // Positive sets that image, negative passes 0, and zero leaves it untouched.
            if (leftImageID != 0) {
                if (leftImageID > 0) {
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftImageID);
                } else if (leftImageID < 0) {
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                }
            }


            // Only lengths 1 and 2 are handled; other lengths are ignored.
            if (rightImageID != null) {
                if (rightImageID.length == 1) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImageID[0]);
                } else if (rightImageID.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImageID[0]);
                    titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImageID[1]);
                }
            }


            if (rightTextID != null) {
                if (rightTextID.length == 1) {
                    Method setRightOneText = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                    // A 0 entry becomes null text instead of a string lookup.
                    setRightOneText.invoke(titleView, rightTextID[0] != 0 ? activity.getString(rightTextID[0]) : null);
                } else if (rightTextID.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextID[0] == 0 ? null : activity.getString(rightTextID[0]));
                    titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightTextID[1] != 0 ? activity.getString(rightTextID[1]) : null);
                }
            }


        } catch (Exception e) {
            // A missing method or a failed call stops the settings that follow it and only prints
            // the trace.
            e.printStackTrace();
        }
    }

    public View getView() {
        return view;
    }

    public ServiceActivity_LayoutAnn(ServiceActivity activity){
        // An id of 0 skips the title lookup, so initTitleView returns at once.
        this(activity, 0);
    }

    public ServiceActivity_LayoutAnn(ServiceActivity activity, int titleID){
        int layoutID = R.layout.service_activity_main;

        // Falls back to the activity's own layoutId() only if the layout constant is 0.
        if (layoutID == 0) {
            layoutID = activity.layoutId();
        }
        // Uses the swipe-back wrapper when the activity returns one, otherwise the plain layout.
        View ret = activity.createSwipeBackView(layoutID);
        if (ret != null) {
            activity.setContentView(ret);
        } else {
            activity.setContentView(layoutID);
        }

        View view = null;

        if (titleID != 0) {
            view = activity.findViewById(titleID);
        }
        String title = null;
        int titleIdRes = R.string.service_title;
        int leftImageId = 0;
        int[] rightImageIds = null;
        int[] rightTextIds = null;

        
        initTitleView(activity, view, title, titleIdRes, leftImageId, rightImageIds, rightTextIds);
    }

    public ServiceActivity_LayoutAnn(ServiceActivity activity, int id, ViewGroup parent){
        // Unlike the other constructor, this does not set the activity's content. The title view
        // is searched inside this view, and getView returns it.
        view = activity.createSwipeBackView(R.layout.service_activity_main);
        
        View titleView = null;

        if (id != 0) {
            titleView = view.findViewById(id);
        }

        String title = null;
        int titleIdRes = R.string.service_title;
        int leftImageId = 0;
        int[] rightImageIds = null;
        int[] rightTextIds = null;

        
        initTitleView(activity, titleView, title, titleIdRes, leftImageId, rightImageIds, rightTextIds);
    }

}
