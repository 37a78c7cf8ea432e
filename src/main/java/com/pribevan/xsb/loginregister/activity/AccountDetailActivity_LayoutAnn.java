/*
 * Sets up AccountDetailActivity's content from the account info layout and optionally configures
 * its title view by reflection. The one-argument constructor delegates with layoutId 0, which
 * skips title setup because layoutId is the title view's id. The three-argument constructor
 * inflates a standalone View into the view field instead of setting the activity's content.
 */
package com.pribevan.xsb.loginregister.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pribevan.xsb.loginregister.R;

public class AccountDetailActivity_LayoutAnn {
    /**
     * Set only by the constructor that takes a parent; it stays null otherwise.
     */
    public View view;

    public AccountDetailActivity_LayoutAnn(@NonNull AccountDetailActivity activity) {
        this(activity, 0);
    }

    public AccountDetailActivity_LayoutAnn(@NonNull AccountDetailActivity activity, int layoutId) {
        int id = R.layout.loginregister_activity_account_info;
        // The activity's own layoutId() is used only when the generated layout resource id is 0.
        if (id == 0) id = activity.layoutId();
        // A swipe-back wrapper is used when createSwipeBackView returns one; otherwise the raw
        // layout id is set.
        View view = activity.createSwipeBackView(id);
        if (view != null) {
            activity.setContentView(view);
        } else {
            activity.setContentView(id);
        }
        // No title text is passed and the back icon is set as the left menu; 0 for layoutId means
        // no title view is set up.
        initTitleView(activity, layoutId == 0 ? null : activity.findViewById(layoutId), null, 0, R.mipmap.app_navigation_icon_back_dark, null, null);
    }

    private void initTitleView(@NonNull AccountDetailActivity activity, View titleView, String title, int titleId, int leftMenu, int[] rightMenu, int[] rightText) {
        // Acts only when the view's class name ends with "TitleView". Methods are found with
        // getDeclaredMethod, so they must be declared on that exact class rather than inherited.
        // Any exception is printed and the remaining steps are skipped.
        if (titleView == null || !titleView.getClass().getName().endsWith("TitleView"))
            return;
        activity.setTitleView(titleView);
        try {
            // A nonzero string resource id takes precedence over the title string, which here may
            // be null.
            if (titleId != 0) {
                titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleId);
            } else {
                titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
            }
            // A positive value sets the left icon, a negative value clears it with 0, and zero
            // leaves it unchanged.
            if (leftMenu != 0) {
                if (leftMenu > 0) {
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftMenu);
                } else if (leftMenu < 0) {
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                }
            }
			//右侧菜单
			if (rightMenu != null){
				// Arrays whose length is neither 1 nor 2 are ignored.
				if (rightMenu.length == 1){
					titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightMenu[0]);
				} else if(rightMenu.length == 2){
					titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightMenu[0]);
					titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightMenu[1]);
				}
			}
			//右侧文本
			if (rightText != null){
				if (rightText.length == 1){
					// A zero resource id becomes null text.
					titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightText[0] == 0 ? null : activity.getString(rightText[0]));
				}else if (rightText.length == 2){
					titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightText[0] == 0 ? null : activity.getString(rightText[0]));
					titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightText[1] == 0 ? null : activity.getString(rightText[1]));
				}
			}
        } catch (Exception e) { e.printStackTrace();}
    }

    public View getView() {return view;}

    public AccountDetailActivity_LayoutAnn(@NonNull AccountDetailActivity activity, int layoutId, ViewGroup parent) {
        View view = activity.createSwipeBackView(R.layout.loginregister_activity_account_info);
        // Falls back to plain inflation without attaching to the parent.
        if (view == null) view = LayoutInflater.from(activity).inflate(R.layout.loginregister_activity_account_info, parent, false);
        this.view = view;
        initTitleView(activity, layoutId == 0 ? null : view.findViewById(layoutId), null, 0, R.mipmap.app_navigation_icon_back_dark, null, null);
    }
}
