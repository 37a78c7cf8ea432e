/*
 * Sets up SettingWebActivity's layout, settings_activity_webview, and configures its title bar by
 * reflection. The two-argument constructor makes the layout the activity's content, using a
 * swipe-back wrapper when the activity supplies one. The three-argument constructor inflates the
 * layout into the view field without attaching it to the container. Both then pass the title view
 * found by id to initTitleView, with the close icon as the left image.
 */
package com.pribevan.xsb.settings.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb.settings.R;

/**
 * 由布局注解生成的装配类，通过反射设置标题栏
 */
public class SettingWebActivity_LayoutAnn{
	public View view;
	
	public SettingWebActivity_LayoutAnn(SettingWebActivity activity){
		// With titleId 0 no title view is looked up, so initTitleView does nothing.
		this(activity, 0);
	}
			        
	public SettingWebActivity_LayoutAnn(SettingWebActivity activity, int titleId){
		int layoutId = R.layout.settings_activity_webview;
		// A zero layout id falls back to the activity's own layoutId().
		if (layoutId == 0) {
		    layoutId = activity.layoutId();
        }
		 
		View swipeBackView = activity.createSwipeBackView(layoutId);
		if(swipeBackView != null){
			activity.setContentView(swipeBackView);
		}else{
			activity.setContentView(layoutId);
		}
		 
		View titleView = titleId == 0 ? null : activity.findViewById(titleId);
		initTitleView(activity, titleView, null, 0, R.mipmap.app_navigation_icon_close_dark, null, null);
	}
	
	public View getView(){
		return view;
    }
	
	public SettingWebActivity_LayoutAnn(SettingWebActivity activity, int titleId, ViewGroup container){
        view = activity.createSwipeBackView(R.layout.settings_activity_webview);
        if(view == null){
            // attachToRoot is false, so the container only supplies layout params and the caller
            // must add the view to it.
            view = activity.getLayoutInflater().inflate(R.layout.settings_activity_webview, container, false);
        }

        View titleView = titleId == 0 ? null : view.findViewById(titleId);
		initTitleView(activity, titleView, null, 0, R.mipmap.app_navigation_icon_close_dark, null, null);
    }

    private void initTitleView(SettingWebActivity activity, View v, String title, int titleResId, int leftImgRes, int[] rightImgRes, int[] rightTextRes){
        String baseName = "TitleView";
        // Only a view whose class name ends in TitleView is registered and configured. Any other
        // view, or null, is ignored.
        if(v != null && v.getClass().getName().endsWith(baseName)){
	        activity.setTitleView(v);
        	try { 
	            if(titleResId != 0){
	                // getDeclaredMethod finds only methods declared on the view's exact class, not
	                // inherited ones. Any lookup or invocation failure is caught below and skips
	                // the remaining calls.
	                v.getClass().getDeclaredMethod("setTitle", int.class).invoke(v, titleResId);
	            }else{
	                // With the arguments this class passes, titleResId is always 0, so
	                // setTitle(String) is called with a null title.
	                v.getClass().getDeclaredMethod("setTitle", String.class).invoke(v, title);
                }
	            if(leftImgRes != 0){
	                // A positive id sets the left image, and a negative id clears it by passing 0.
	                if(leftImgRes > 0){
	                    v.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(v, leftImgRes);
                    }else if(leftImgRes < 0){
	                	//清空左边图片
	                    v.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(v, 0);
                    }
                }
                if(rightImgRes != null){
                    // Only arrays of length 1 or 2 are applied, and other lengths are skipped. For
                    // the right texts, an entry of 0 becomes a null string.
                    if(rightImgRes.length == 1){
                        v.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(v, rightImgRes[0]);
                    }else if(rightImgRes.length == 2){
                        v.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(v, rightImgRes[0]);
                        v.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(v, rightImgRes[1]);
                    }
                }
                if(rightTextRes != null){
                    if(rightTextRes.length == 1){
                        v.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(v, rightTextRes[0] != 0 ? activity.getString(rightTextRes[0]) : null);
                    }else if(rightTextRes.length == 2){
                        v.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(v, rightTextRes[0] != 0 ? activity.getString(rightTextRes[0]) : null);
                        v.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(v, rightTextRes[1] != 0 ? activity.getString(rightTextRes[1]) : null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
