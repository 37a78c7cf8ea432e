/*
 * Sets up the history fragment's list layout, either by calling setContentView on the fragment or
 * by inflating into a container that the caller supplies. It then configures an optional title
 * view, which must be a class whose name ends in "TitleView", by invoking its setters through
 * reflection.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

public class MineNewsHistoryFragment_LayoutAnn {

    /**
     * Holds the inflated root, but only for the constructor that takes a container; the other
     * constructors leave it null.
     */
    public View view;

    public View getView(){
        return this.view;
    }

    /**
     * titleViewId 0 means no title view is found, so initTitleView returns without acting.
     */
    public MineNewsHistoryFragment_LayoutAnn(MineNewsHistoryFragment f)    {
        this(f, 0);
    }

    public MineNewsHistoryFragment_LayoutAnn(MineNewsHistoryFragment f, int titleViewId)    {
        // The fragment's layoutId() is used only if the generated layout id is 0.
        f.setContentView(R.layout.xsb_mine_comment_activity_list == 0 ? f.layoutId() : R.layout.xsb_mine_comment_activity_list);
        View titleView = titleViewId == 0 ? null : f.findViewById(titleViewId);
        initTitleView(f, titleView, null, 0, 0, null, null);
    }

    /**
     * The view is inflated with attachToRoot false, so attaching it is left to the caller. The
     * title view is found inside this new tree.
     */
    public MineNewsHistoryFragment_LayoutAnn(MineNewsHistoryFragment f, int titleViewId, ViewGroup container) {
        this.view = f.getLayoutInflater().inflate(R.layout.xsb_mine_comment_activity_list, container, false);
        View titleView = titleViewId == 0 ? null : this.view.findViewById(titleViewId);
        initTitleView(f, titleView, null, 0, 0, null, null);
    }

    /**
     * Both constructors call this with titleId 0 and a null title, so setTitle(String) is invoked
     * with null and no other setter runs.
     */
    private void initTitleView(MineNewsHistoryFragment f, View titleView, String title, int titleId, int leftImgId, int[] rightImgIds, int[] rightTxtIds){
        if(titleView != null && (titleView.getClass().getName().endsWith("TitleView"))){
            f.setTitleView(titleView);

            // getDeclaredMethod ignores inherited methods. Any exception ends the whole sequence,
            // so the setters after the failing one are never called.
            try {
                if(titleId != 0)
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleId);
                else
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);

                if(leftImgId != 0) {
                    // Ids above 0 are passed as they are, while ids below 0 become 0.
                    if(leftImgId > 0)
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftImgId);
                    else if(leftImgId < 0)
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                }
                if(rightImgIds != null){
                    // Only arrays of length 1 or 2 are applied.
                    if(rightImgIds.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgIds[0]);
                    }else if(rightImgIds.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgIds[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImgIds[1]);
                    }
                }
                if(rightTxtIds != null){
                    if(rightTxtIds.length == 1) {
                        // An id of 0 becomes null text; any other id is resolved through
                        // getString.
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTxtIds[0] == 0 ? null : f.getString(rightTxtIds[0]));
                    }else if(rightTxtIds.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTxtIds[0] == 0 ? null : f.getString(rightTxtIds[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightTxtIds[1] == 0 ? null : f.getString(rightTxtIds[1]));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
