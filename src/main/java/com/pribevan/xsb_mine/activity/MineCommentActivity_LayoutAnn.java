/*
 * Sets the content view for MineCommentActivity and configures its title bar. The two-argument
 * constructor loads the parent-container layout, wraps it in a swipe-back view when the activity
 * provides one, and installs it as content. The three-argument constructor only builds that
 * swipe-back view and keeps it in the view field for getView, without setting content. Both
 * constructors then look up the title view by id and pass the comment title string id to
 * initTitleView, which configures the view through reflection.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

import java.lang.reflect.Method;

/**
 * des:自动生成不能修改
 */
public class MineCommentActivity_LayoutAnn {

    /**
     * Set only by the three-argument constructor, and null after the other two.
     */
    public View view;
    public View getView() {
        return view;
    }

    public MineCommentActivity_LayoutAnn(MineCommentActivity activity) {
        // A zero title id means no title view is looked up, so initTitleView then does nothing.
        this(activity, 0);
    }

    @SuppressWarnings("ConstantConditions")
    public MineCommentActivity_LayoutAnn(MineCommentActivity activity, int titleResId) {

        int layoutResId = com.pribevan.xsb_mine.R.layout.xsb_mine_layout_parent_container;
        // A zero layout id falls back to the activity's own layoutId().
        if(layoutResId == 0){
            layoutResId = activity.layoutId();
        }
        //左划滑动退出
        View view = activity.createSwipeBackView(layoutResId);
        // When createSwipeBackView returns null, the plain layout id is installed instead, so the
        // screen still gets content without swipe-back.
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
        
        initTitleView(activity,titleView
                ,null
                ,com.pribevan.xsb_mine.R.string.xsb_mine_comment
                ,0
                ,null
                ,null);
    }

    public MineCommentActivity_LayoutAnn(MineCommentActivity activity, int titleResId, ViewGroup contentView) {
        View view = this.view = activity.createSwipeBackView(com.pribevan.xsb_mine.R.layout.xsb_mine_layout_parent_container);

        //标题配置
        View titleView = null;
        if(titleResId!=0){
            // Searches the newly built view rather than the activity, because this constructor
            // never installs that view as content.
            titleView = view.findViewById(titleResId);
        }

        initTitleView(activity,titleView
                ,null
                ,com.pribevan.xsb_mine.R.string.xsb_mine_comment
                ,0
                ,null
                ,null);
    }

    //标题简单配置
    //设置默认的titleView , 进行左右图和文字title的设置
    //类型检测类验证
    private void initTitleView(MineCommentActivity activity, View titleView , String title
            , int titleResId , int leftImg
            , int[] rightImgArr, int[] rightTextArr) {
        // Only a non-null view whose runtime class name ends in TitleView is accepted. For any
        // other view, setTitleView is never called and nothing is configured.
        if(titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(titleView);
            //反射必须包装
            try {
                // A non-zero titleResId takes priority over the title string. Here title is null
                // and the comment string id is passed, so only setTitle(int) runs.
                if(titleResId != 0){
                    // getDeclaredMethod finds only methods declared on the runtime class itself,
                    // not inherited ones.
                    Method setTitle = titleView.getClass().getDeclaredMethod("setTitle", int.class);
                    setTitle.invoke(titleView , titleResId);
                }else{
                    Method setTitle = titleView.getClass().getDeclaredMethod("setTitle", String.class);
                    setTitle.invoke(titleView , title);
                }

                // A leftImg of 0 leaves the left icon alone, a positive id sets it, and any
                // negative value calls setLeftOneImge with 0.
                if(leftImg != 0){
                    if(leftImg > 0) {
                        Method setLeftOneImge = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                        setLeftOneImge.invoke(titleView , leftImg);
                    }else if(leftImg < 0){
                        Method setLeftOneImge = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                        setLeftOneImge.invoke(titleView , 0);
                    }
                }

                // Only arrays of length 1 or 2 are applied. Any other length, including an empty
                // array, is ignored.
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
                        // A zero string id is passed as null rather than looked up with getString.
                        setRightOneText.invoke(titleView, rightTextArr[0] == 0 ? null : activity.getString(rightTextArr[0]));
                    }else if(rightTextArr.length == 2){
                        Method setRightOneText = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                        setRightOneText.invoke(titleView, rightTextArr[0] == 0 ? null : activity.getString(rightTextArr[0]));
                        Method setRightTwoText = titleView.getClass().getDeclaredMethod("setRightTwoText", String.class);
                        setRightTwoText.invoke(titleView, rightTextArr[1] == 0 ? null : activity.getString(rightTextArr[1]));
                    }
                }
            }catch (Exception e){
                // A reflection failure is only printed. Every setting after the failing call is
                // skipped.
                e.printStackTrace();
            }
        }
    }
}
