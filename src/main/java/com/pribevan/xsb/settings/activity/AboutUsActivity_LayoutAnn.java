/*
 * Sets up the content view and title bar for AboutUsActivity. The two-argument constructor makes
 * settings_activity_about_us the activity's content, wrapped in a swipe-back view when the
 * activity returns one. The three-argument constructor instead inflates that layout into the view
 * field for a given parent. Both pass the title view they find to initTitleView, which uses
 * reflection to set the title "关于我们" and the dark back icon. With titleViewId 0 no title view is
 * looked up and no title setup happens.
 */
package com.pribevan.xsb.settings.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import com.pribevan.xsb.settings.R;

import java.lang.reflect.Method;

public class AboutUsActivity_LayoutAnn {
    /**
     * Set only by the three-argument constructor, so getView returns null after the other
     * constructors.
     */
    public View view;

    /**
     * Passing titleViewId 0 means no title view is found and initTitleView does nothing.
     */
    public AboutUsActivity_LayoutAnn(AboutUsActivity activity) {
        this(activity, 0);
    }

    public AboutUsActivity_LayoutAnn(AboutUsActivity activity, @IdRes int titleViewId) {
        int contentViewRes=R.layout.settings_activity_about_us;
        int layoutId = contentViewRes == 0 ? activity.layoutId() : contentViewRes;
        // If createSwipeBackView returns null, the layout id is set directly as the content view.
        View layout = activity.createSwipeBackView(layoutId);
        if(layout != null) {
            activity.setContentView(layout);
        }else{
            activity.setContentView(layoutId);
        }
        View titleView = titleViewId == 0 ? null : (View) activity.findViewById(titleViewId);
        initTitleView(activity, titleView, "关于我们", 0,R.mipmap.app_navigation_icon_back_dark, null, null);

    }

    public AboutUsActivity_LayoutAnn(AboutUsActivity activity, @IdRes int titleViewId, ViewGroup parent) {
        int contentViewRes=R.layout.settings_activity_about_us;
        view = activity.createSwipeBackView(contentViewRes);
        if (view == null) {
            // Inflated with attachToRoot false, so the caller has to add the view to parent
            // itself.
            view = LayoutInflater.from(activity).inflate(contentViewRes, parent, false);
        }
        // Searched inside the inflated view, because here it is not the activity's content.
        View titleView = titleViewId == 0 ? null : (View) view.findViewById(titleViewId);
        initTitleView(activity, titleView, "关于我们", 0,R.mipmap.app_navigation_icon_back_dark,null,null);

    }

    public View getView() {
        return view;
    }

    /**
     * Acts only when the view's class name ends in "TitleView"; it registers the view with
     * setTitleView and then calls setters found with getDeclaredMethod, which finds only methods
     * declared in that exact class. A nonzero titleRes takes precedence over the title string.
     */
    private  void initTitleView(AboutUsActivity self, View titleView,
                                       String title, int titleRes,
                                       @DrawableRes int leftIcon, @DrawableRes int rightIcon[], int rightText[]){
        if(titleView != null) {
            final String validTag = "TitleView";
            String value = titleView.getClass().getName();
            if(value.endsWith(validTag)){
                self.setTitleView(titleView);
                try{
                    if(titleRes != 0) { //titleRes优先
                        Method method = titleView.getClass().getDeclaredMethod("setTitle", int.class);
                        method.invoke(titleView, titleRes);
                    }else{
                        Method method = titleView.getClass().getDeclaredMethod("setTitle", String.class);
                        method.invoke(titleView, title);
                    }

                    // A positive leftIcon passes that id, a negative one passes 0, and zero leaves
                    // the icon unchanged.
                    if(leftIcon != 0) {
                        if(leftIcon > 0) {
                            Method method = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                            method.invoke(titleView, leftIcon);
                        } else if(leftIcon < 0) {
                            Method method = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                            method.invoke(titleView, 0);
                        }
                    }

                    // Right icon and right text arrays of length 1 or 2 set one or two items, and
                    // any other length is ignored; a text id of 0 is passed as null.
                    if(rightIcon != null) {
                        if(rightIcon.length == 1) {
                            Method method = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                            method.invoke(titleView, rightIcon[0]);
                        }else if(rightIcon.length == 2){
                            Method method = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                            method.invoke(titleView, rightIcon[0]);
                            method = titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class);
                            method.invoke(titleView, rightIcon[1]);
                        }
                    }

                    if(rightText != null) {
                        if(rightText.length == 1) {
                            Method method = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                            method.invoke(titleView, rightText[0] == 0 ? null : self.getString(rightText[0]));
                        }else if(rightText.length == 2){
                            Method method = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                            method.invoke(titleView, rightText[0] == 0 ? null : self.getString(rightText[0]));
                            method = titleView.getClass().getDeclaredMethod("setRightTwoText", String.class);
                            method.invoke(titleView, rightText[1] == 0 ? null : self.getString(rightText[1]));
                        }
                    }
                }catch (Exception e){
                    // Any reflection failure is printed, and the setters after the failing one are
                    // skipped.
                    e.printStackTrace();
                }
            }
        }
    }
}
