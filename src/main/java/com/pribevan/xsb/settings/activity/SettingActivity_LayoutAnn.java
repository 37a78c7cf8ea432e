/*
 * Sets up the layout and title bar for the main settings screen. It either installs the layout as
 * the SettingActivity's content view, preferring the activity's swipe-back wrapper, or, through
 * the three-argument constructor, keeps it in the public view field without setting a content
 * view. Each constructor then passes the title view it found to initTitleView. That method sets
 * the title and icons by calling methods by name through reflection, printing any failure and
 * otherwise ignoring it.
 */
package com.pribevan.xsb.settings.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb.settings.R;

/**
* 布局支持工具
*/
public class SettingActivity_LayoutAnn{
    /**
     * Left null by the one- and two-argument constructors, so getView returns null after them.
     */
    public View view;

    public View getView() {
        return view;
    }

    public SettingActivity_LayoutAnn(SettingActivity activity) {
        // A titleRes of 0 skips the title-view lookup, so no title setup happens.
        this(activity,0);
    }

    public SettingActivity_LayoutAnn(SettingActivity activity, int titleRes) {
        int layoutRes = com.pribevan.xsb.settings.R.layout.settings_activity_settings;
        // activity.layoutId() is used only if the generated layout id is 0.
        layoutRes=layoutRes==0?activity.layoutId():layoutRes;
        // When the activity returns a swipe-back wrapper, it is used as the content view in place
        // of the bare layout.
        View contentView = activity.createSwipeBackView(layoutRes);
        if(contentView!=null){
            activity.setContentView(contentView);
        }else{
            activity.setContentView(layoutRes);
        }
        // Uses the settings title string resource and a positive back-icon id; the null title
        // string and null right-side arrays are unused on this path.
        initTitleView(activity, titleRes != 0 ? activity.findViewById(titleRes) : null,null, R.string.settings_title_settings, R.mipmap.app_navigation_icon_back_dark,null,null);
    }

    public SettingActivity_LayoutAnn(SettingActivity activity, int titleRes, ViewGroup container) {
        view = activity.createSwipeBackView(R.layout.settings_activity_settings);
        if(view==null){
            // The layout is inflated with a null root, so nothing attaches it to the container
            // argument.
            view = View.inflate(activity, R.layout.settings_activity_settings, null);
        }
        initTitleView(activity, titleRes != 0 ? view.findViewById(titleRes) : null,null, R.string.settings_title_settings, R.mipmap.app_navigation_icon_back_dark,null,null);
    }

    private void initTitleView(SettingActivity activity, View view, String title, int titleRes,int leftOneRes,int[] rightImageRes,int[] rightTextRes) {
        // Configuration happens only when the view's runtime class name ends in "TitleView".
        // getDeclaredMethod then requires each setter to be declared on that class itself, not
        // inherited.
        if (view != null && (view.getClass().getName().endsWith("TitleView") ))
        {
            activity.setTitleView(view);
            try{
                if(titleRes!=0){
                    view.getClass().getDeclaredMethod("setTitle",int.class).invoke(view,titleRes);
                }else{
                    view.getClass().getDeclaredMethod("setTitle",String.class).invoke(view,title);
                }
                if(leftOneRes!=0){
                    if(leftOneRes>0){
                        view.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(view,leftOneRes);
                    }else if (leftOneRes<0){
                        // A negative icon id removes the left image by passing 0.
                        view.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(view,0);
                    }

                }
                if (rightImageRes!=null){
                    // Only arrays of length 1 or 2 are applied; any other length is skipped.
                    if (rightImageRes.length==1){
                        view.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(view,rightImageRes[0]);
                    }else if (rightImageRes.length==2){
                        view.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(view,rightImageRes[0]);
                        view.getClass().getDeclaredMethod("setRightTwoImge",int.class).invoke(view,rightImageRes[1]);
                    }
                }
                if (rightTextRes!=null){
                    if (rightTextRes.length==1){
                        // A string id of 0 sets the text to null.
                        view.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(view,rightTextRes[0]!=0? activity.getString(rightTextRes[0]):null);
                    }else if (rightTextRes.length==2){
                        view.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(view,rightTextRes[0]!=0? activity.getString(rightTextRes[0]):null);
                        view.getClass().getDeclaredMethod("setRightTwoText",String.class).invoke(view,rightTextRes[1]!=0? activity.getString(rightTextRes[1]):null);
                    }
                }

            } catch (Exception e) {
                // A missing or failing setter stops the remaining setters. Those already called
                // keep their effect.
                e.printStackTrace();
            }
        }
    }


}
