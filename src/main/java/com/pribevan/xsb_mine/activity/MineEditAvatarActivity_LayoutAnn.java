/*
 * Sets the content view for MineEditAvatarActivity and configures its title bar. The two-argument
 * constructor loads the edit-avatar layout, wraps it in a swipe-back view when available, and
 * installs it as content. The three-argument constructor only builds the swipe-back view and keeps
 * it in the view field. Both constructors hand the title view to initTitleView together with the
 * set-avatar title id and a single right-hand text, the save string, which initTitleView applies
 * through reflection.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

import java.lang.reflect.Method;

/**
 * des:自动生成不能修改
 */
public class MineEditAvatarActivity_LayoutAnn {

    /**
     * Assigned only by the three-argument constructor, and null otherwise.
     */
    public View view;
    public View getView() {
        return view;
    }

    public MineEditAvatarActivity_LayoutAnn(MineEditAvatarActivity activity) {
        // With a zero title id no title view is found, so neither the title nor the save text gets
        // set.
        this(activity, 0);
    }

    @SuppressWarnings("ConstantConditions")
    public MineEditAvatarActivity_LayoutAnn(MineEditAvatarActivity activity, int titleResId) {

        int layoutResId = R.layout.xsb_mine_activity_edit_avatar;
        // A zero layout id falls back to the activity's layoutId().
        if(layoutResId == 0){
            layoutResId = activity.layoutId();
        }
        //左划滑动退出
        View view = activity.createSwipeBackView(layoutResId);
        // A null swipe-back view means the layout id is installed directly, without swipe-back.
        if(view != null){
            activity.setContentView(view);
        }else{
            activity.setContentView(layoutResId);
        }

        //标题配置
        View titleView = null;
        if(titleResId!=0){
            titleView = activity.findViewById(titleResId);
        }
        // A one-element text array takes the length-1 branch, so only setRightOneText receives the
        // save string. This is the right-hand view that MineEditAvatarActivity recolours and
        // handles in onRightOneClick.
        initTitleView(activity,titleView
                ,null
                ,R.string.xsb_mine_info_set_avatar
                ,0
                ,null
                ,new int[]{R.string.xsb_mine_save});
    }

    public MineEditAvatarActivity_LayoutAnn(MineEditAvatarActivity activity, int titleResId, ViewGroup contentView) {
        View view = this.view = activity.createSwipeBackView(R.layout.xsb_mine_activity_edit_avatar);

        //标题配置
        View titleView = null;
        if(titleResId!=0){
            // Looks inside the built view, not the activity, because this constructor does not set
            // it as content.
            titleView = view.findViewById(titleResId);
        }
        initTitleView(activity,titleView
                ,null
                ,R.string.xsb_mine_info_set_avatar
                ,0
                ,null
                ,new int[]{R.string.xsb_mine_save});
    }

    //标题简单配置
    //设置默认的titleView , 进行左右图和文字title的设置
    //类型检测类验证
    private void initTitleView(MineEditAvatarActivity activity, View titleView , String title
            , int titleResId , int leftImg
            , int[] rightImgArr, int[] rightTextArr) {
        // The view's runtime class name must end in TitleView; otherwise setTitleView is not
        // called and every setting is skipped.
        if(titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(titleView);
            //反射必须包装
            try {
                // With a non-zero title id the string id goes to setTitle(int). The null title
                // string is used only when the id is 0.
                if(titleResId != 0){
                    Method setTitle = titleView.getClass().getDeclaredMethod("setTitle", int.class);
                    setTitle.invoke(titleView , titleResId);
                }else{
                    Method setTitle = titleView.getClass().getDeclaredMethod("setTitle", String.class);
                    setTitle.invoke(titleView , title);
                }

                // 0 keeps the current left icon, a positive id replaces it, and a negative value
                // clears it by passing 0.
                if(leftImg != 0){
                    if(leftImg > 0) {
                        Method setLeftOneImge = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                        setLeftOneImge.invoke(titleView , leftImg);
                    }else if(leftImg < 0){
                        Method setLeftOneImge = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                        setLeftOneImge.invoke(titleView , 0);
                    }
                }

                // Lengths other than 1 or 2 are ignored.
                if(rightImgArr != null){
                    if (rightImgArr.length == 1){
                        Method setRightOneImge = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                        setRightOneImge.invoke(titleView, rightImgArr[0]);
                    }else if(rightImgArr.length == 2){
                        Method setRightOneImge = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                        setRightOneImge.invoke(titleView, rightImgArr[0]);
                        Method setRightTwoImge = titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class);
                        setRightTwoImge.invoke(titleView, rightImgArr[1]);
                    }
                }

                if (rightTextArr != null){
                    if (rightTextArr.length == 1){
                        Method setRightOneText = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                        // An entry of 0 is passed as null instead of being resolved with
                        // getString.
                        setRightOneText.invoke(titleView, rightTextArr[0] == 0 ? null : activity.getString(rightTextArr[0]));
                    }else if(rightTextArr.length == 2){
                        Method setRightOneText = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                        setRightOneText.invoke(titleView, rightTextArr[0] == 0 ? null : activity.getString(rightTextArr[0]));
                        Method setRightTwoText = titleView.getClass().getDeclaredMethod("setRightTwoText", String.class);
                        setRightTwoText.invoke(titleView, rightTextArr[1] == 0 ? null : activity.getString(rightTextArr[1]));
                    }
                }
            }catch (Exception e){
                // Any exception from lookup or invoke ends the remaining configuration and is only
                // printed.
                e.printStackTrace();
            }
        }
    }
}
