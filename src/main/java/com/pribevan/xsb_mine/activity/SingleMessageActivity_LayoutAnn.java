/*
 * Gives SingleMessageActivity its content view from activity_single_message, wrapped in the
 * activity's swipe-back view when createSwipeBackView returns one. It can also register a title
 * view and set the view's texts by reflection. The first two constructors set the activity's
 * content. The third only builds a detached view, kept for getView, and looks the title up inside
 * that view.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

import java.lang.reflect.Method;

public class SingleMessageActivity_LayoutAnn {
    public View view;

    public SingleMessageActivity_LayoutAnn(SingleMessageActivity context) {
        // A titleViewId of 0 means no title view is looked up or registered.
        this(context, 0);
    }

    public SingleMessageActivity_LayoutAnn(SingleMessageActivity context,
                                           int titleViewId) {
        int contentViewResID = 0;
        // The layout id is assigned directly, so the layoutId() fallback runs only when that
        // generated id is 0.
        contentViewResID = R.layout.activity_single_message;
        if (contentViewResID == 0)//未配置布局时使用activity提供的布局
            contentViewResID = context.layoutId();

        // A null swipe-back view means the plain layout is set as content instead.
        View view = context.createSwipeBackView(contentViewResID);
        if (view != null)
            context.setContentView(view);
        else
            context.setContentView(contentViewResID);

        // Every call passes a null title, zero ids and null arrays. So initTitleView only
        // registers the view and calls setTitle(String) with null.
        if (titleViewId == 0)
            initTitleView(context, null, null, 0, 0, null, null);
        else
            initTitleView(context, context.findViewById(titleViewId), null, 0, 0, null, null);
    }

    public SingleMessageActivity_LayoutAnn(SingleMessageActivity context,
                                           int titleViewId, ViewGroup container) {
        // The view is kept in the field but not set as the activity's content.
        view = context.createSwipeBackView(R.layout.activity_single_message);
        if (titleViewId == 0)
            initTitleView(context, null, null, 0, 0, null, null);
        else
            initTitleView(context, view.findViewById(titleViewId), null, 0, 0, null, null);
    }

    //设置title相关属性
    private void initTitleView(SingleMessageActivity context, View titleView, String title, int titleResId, int leftOneImg, int[] rightImage, int[] rightText) {
        // Without a title view, nothing is registered on the activity.
        if (titleView == null)
            return;
        // Any class whose name ends in "TitleView" qualifies. getDeclaredMethod sees only methods
        // declared on that exact class, so an inherited setter throws NoSuchMethodException into
        // the catch below.
        if (titleView.getClass().getName().endsWith("TitleView")) {
            context.setTitleView(titleView);
            try {
                Method setTitleMethod;
                // A nonzero titleResId selects setTitle(int); otherwise setTitle(String) gets the
                // title string, even when it is null.
                if (titleResId != 0)
                    setTitleMethod = titleView.getClass().getDeclaredMethod("setTitle", int.class);
                else
                    setTitleMethod = titleView.getClass().getDeclaredMethod("setTitle", String.class);
                setTitleMethod.invoke(titleView, titleResId != 0 ? titleResId : title);

                if (leftOneImg != 0) {//left
                    // A positive value sets that left image, while a negative one passes 0
                    // instead.
                    if (leftOneImg > 0) {
                        Method leftMethod = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                        leftMethod.invoke(titleView, leftOneImg);
                    } else if (leftOneImg < 0) {
                        Method leftMethod = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                        leftMethod.invoke(titleView, 0);
                    }
                }
                if (rightImage != null) {//right image
                    // One or two right images are applied in order; arrays of any other length are
                    // ignored.
                    if (rightImage.length == 1) {
                        Method setRightOneImg = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                        setRightOneImg.invoke(titleView, rightImage[0]);
                    } else if (rightImage.length == 2) {
                        Method setRightOneImg = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                        setRightOneImg.invoke(titleView, rightImage[0]);
                        Method setRightTwoImg = titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class);
                        setRightTwoImg.invoke(titleView, rightImage[1]);
                    }
                }
                if (rightText != null) {//right text
                    if (rightText.length == 1) {
                        Method setRightOneText = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                        // Each text entry is a string resource id, and an entry of 0 passes null
                        // to the setter.
                        setRightOneText.invoke(titleView, rightText[0] != 0 ? context.getString(rightText[0]) : null);
                    } else if (rightText.length == 2) {
                        Method setRightOneText = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                        setRightOneText.invoke(titleView, rightText[0] != 0 ? context.getString(rightText[0]) : null);
                        Method setRightTwoText = titleView.getClass().getDeclaredMethod("setRightTwoText", String.class);
                        setRightTwoText.invoke(titleView, rightText[1] != 0 ? context.getString(rightText[1]) : null);
                    }
                }
            } catch (Exception e) {
                // The first reflective failure skips every later setter; the title view stays
                // registered with the activity.
                e.printStackTrace();
            }
        }
    }

    public View getView() {
        // Only the container constructor sets this field; after the other constructors it is null.
        return view;
    }
}
