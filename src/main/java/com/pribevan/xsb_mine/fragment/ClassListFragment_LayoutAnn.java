/*
 * Installs the class-list layout on its fragment and can pass a title view to it, which is set up
 * by reflection. The two-argument constructor sets the fragment's content view. The three-argument
 * one only keeps a swipe-back view in the view field and searches it. Both end in initTitleView
 * with no title, icons or labels.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

public class ClassListFragment_LayoutAnn{
    public View view;

    public ClassListFragment_LayoutAnn(ClassListFragment fragment) {
        this(fragment, 0);
    }

    /**
     * @param titleViewId 标题view*/
    public ClassListFragment_LayoutAnn(ClassListFragment fragment, int titleViewId) {
        int layoutId = R.layout.xsb_mine_fragment_class_list;
        if (layoutId==0)
        {
            layoutId = fragment.layoutId();
        }
        // The view returned by createSwipeBackView becomes the content when non-null; otherwise
        // the fragment is given the layout id directly.
        View view = fragment.createSwipeBackView(layoutId);//侧滑关闭
        if (view!=null)
        {
            fragment.setContentView(view);
        }else
        {
            fragment.setContentView(layoutId);
        }//绑定view
        View titleView = titleViewId==0?null:fragment.findViewById(titleViewId);
        initTitleView(fragment, titleView, null, 0, 0, null, null);

    }

    /**
     * @param title default null
     * @param leftImagId 负值为消失，0 不设置
     * @param rightTxtId 0 为消失
     * */
    private void initTitleView(ClassListFragment fragment, View titleView, String title, int titleId, int leftImagId ,int[] rightImgIds,int[] rightTxtId)
    {
        if (titleView == null) return;
        View realTitle = null;

        // Only a view whose runtime class name ends in TitleView is registered and configured; a
        // null view or any other view leaves the fragment without a title view.
        if (titleView.getClass().getName().endsWith("TitleView"))
        {
            realTitle = titleView;
            fragment.setTitleView(realTitle);
            //使用反射设置
            try {
                // A non-zero titleId wins over the title string, so the constructors' arguments
                // lead to setTitle(String) being called with null.
                if (titleId!=0)
                {
                    realTitle.getClass().getDeclaredMethod("setTitle" ,int.class).invoke(realTitle, titleId);
                }else
                {
                    realTitle.getClass().getDeclaredMethod("setTitle" ,String.class).invoke(realTitle, title);
                }
                // A positive id sets that left image, a negative one passes 0, and 0 skips the
                // call entirely.
                if (leftImagId!=0)
                {
                    if (leftImagId>0)
                    {
                        realTitle.getClass().getDeclaredMethod("setLeftOneImge" ,int.class).invoke(realTitle, leftImagId);
                    }else if (leftImagId<0)
                    {
                        realTitle.getClass().getDeclaredMethod("setLeftOneImge" ,int.class).invoke(realTitle, 0);
                    }
                }
                if (rightImgIds!=null)
                {

                    // Only arrays of length one or two are applied, filling the right slots in
                    // order; other lengths change nothing.
                    if (rightImgIds.length==1)
                    {
                        realTitle.getClass().getDeclaredMethod("setRightOneImge" ,int.class).invoke(realTitle, rightImgIds[0]);
                    }else if (rightImgIds.length==2){
                        realTitle.getClass().getDeclaredMethod("setRightOneImge" ,int.class).invoke(realTitle, rightImgIds[0]);
                        realTitle.getClass().getDeclaredMethod("setRightTwoImge" ,int.class).invoke(realTitle, rightImgIds[1]);
                    }
                }

                if (rightTxtId!=null)
                {
                    if (rightTxtId.length==1)
                    {
                        realTitle.getClass().getDeclaredMethod("setRightOneText" ,String.class).invoke(realTitle, rightTxtId[0]==0?null:fragment.getString(rightTxtId[0]));
                    }else if (rightTxtId.length==2){
                        realTitle.getClass().getDeclaredMethod("setRightOneText" ,String.class).invoke(realTitle, rightTxtId[0]==0?null:fragment.getString(rightTxtId[0]));
                        realTitle.getClass().getDeclaredMethod("setRightTwoText" ,String.class).invoke(realTitle, rightTxtId[1]==0?null:fragment.getString(rightTxtId[1]));
                    }
                }
            } catch (Exception e) {
                // getDeclaredMethod sees only methods declared by the view's own class; a failed
                // lookup or call stops the remaining setters and is only printed.
                e.printStackTrace();
            }

        }

    }

    public View getView() {
        return view;
    }

    /**
     * @param titleViewId 标题view的资源id*/
    public ClassListFragment_LayoutAnn(ClassListFragment fragment, int titleViewId, ViewGroup parent) {
        // No setContentView here: the caller gets the swipe-back view through getView, and the
        // title id is searched inside that view.
        view=fragment.createSwipeBackView(R.layout.xsb_mine_fragment_class_list);
        View titleView=titleViewId==0?null:view.findViewById(titleViewId);
        initTitleView(fragment, titleView, null, 0,0, null, null);
    }

}
