/*
 * Sets up the account merge screen's layout for an AccountMergeActivity, either as the activity's
 * content view or as a view inflated for a root without being attached, and then configures the
 * title bar. The title bar setters are found by name at run time through reflection, and the back
 * icon is passed in as the left image.
 */
package com.pribevan.xsb.loginregister.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb.loginregister.R;

import java.lang.reflect.Method;

public class AccountMergeActivity_LayoutAnn {
    public View view;
    /**
     * Passes titleViewId 0 to the main constructor, which gives initTitleView a null view, so no
     * title bar setup happens.
     */
    public AccountMergeActivity_LayoutAnn(AccountMergeActivity activity){
        this(activity, 0);
    }
    /**
     * Runs only when the view's class name ends in TitleView; it registers the view with the
     * activity and then calls its setters by name. A nonzero title_id takes priority over title. A
     * leftOneImageResId above zero sets that icon, one below zero passes 0, and zero keeps the
     * default. The image and text arrays are used only when their length is 1 or 2, and a text
     * entry of 0 becomes null instead of a string. getDeclaredMethod searches only the view's own
     * class, and any exception is printed and stops the remaining setup.
     */
    private void initTitleView(AccountMergeActivity activity ,View titleView ,String title, int title_id, int leftOneImageResId, int[] oneImageId,int[] twoText)
    {
        if(titleView!=null&&titleView.getClass().getName().endsWith("TitleView"))
        {
            activity.setTitleView(titleView);
            try {
                if(title_id!=0)
                {
                    titleView.getClass().getDeclaredMethod("setTitle",new Class[]{int.class}).invoke(titleView,title_id);
                }else
                {
                    titleView.getClass().getDeclaredMethod("setTitle",new Class[]{String.class}).invoke(titleView,title);
                }
                if(leftOneImageResId!=0) {
                    if (leftOneImageResId>0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", new Class[]{int.class}).invoke(titleView, leftOneImageResId);
                    }else if (leftOneImageResId<0)
                    {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", new Class[]{int.class}).invoke(titleView, 0);
                    }
                }
                if(oneImageId!=null)
                {
                    if(oneImageId.length==1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", new Class[]{int.class}).invoke(titleView, oneImageId[0]);
                    }else if(oneImageId.length==2)
                    {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", new Class[]{int.class}).invoke(titleView, oneImageId[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", new Class[]{int.class}).invoke(titleView, oneImageId[1]);
                    }
                }
                if(twoText!=null)
                {
                    if(twoText.length==1) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", new Class[]{String.class}).invoke(titleView, twoText[0]!=0?activity.getString(twoText[0]):null);
                    }else if(twoText.length==2)
                    {
                        titleView.getClass().getDeclaredMethod("setRightOneText", new Class[]{String.class}).invoke(titleView,twoText[0]!=0?activity.getString(twoText[0]):null);
                        titleView.getClass().getDeclaredMethod("setRightTwoText", new Class[]{String.class}).invoke(titleView,twoText[1]!=0?activity.getString(twoText[1]):null);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public AccountMergeActivity_LayoutAnn(AccountMergeActivity activity, int titleViewId){
        // Falls back to activity.layoutId() only when the layout resource id is 0; this
        // constructor leaves view null.
        activity.setContentView(R.layout.loginregister_activity_account_merge==0?activity.layoutId(): R.layout.loginregister_activity_account_merge);
        initTitleView(activity,titleViewId==0?null:activity.findViewById(titleViewId),null,0, R.mipmap.app_navigation_icon_back_dark,null,null);
    }
    public AccountMergeActivity_LayoutAnn(AccountMergeActivity activity, int titleViewId,ViewGroup rootView)
    {
        // Inflated with attachToRoot false, so the caller must add view, which getView returns, to
        // a parent itself.
        this.view =activity.getLayoutInflater().inflate(R.layout.loginregister_activity_account_merge,rootView,false);
        initTitleView(activity,titleViewId==0?null:this.view.findViewById(titleViewId),null,0, R.mipmap.app_navigation_icon_back_dark,null,null);
    }
    public View getView()
    {
        return this.view;
    }
}
