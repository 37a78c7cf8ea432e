/*
 * Sets up the favourites fragment's list layout, either as the fragment's content view or inflated
 * into a caller's container, and then configures an optional title view through reflection. A
 * title view is used only when its runtime class name ends with "TitleView". Its setters are
 * looked up by name and called one after another inside a single try block.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

public class MineNewsFavouriteFragment_LayoutAnn {

    /**
     * Set only by the three-argument constructor, so it stays null after the other two
     * constructors.
     */
    public View view;

    public View getView(){
        return this.view;
    }

    /**
     * Passes a titleViewId of 0, so the next constructor looks up no title view and initTitleView
     * does nothing.
     */
    public MineNewsFavouriteFragment_LayoutAnn(MineNewsFavouriteFragment f)    {
        this(f, 0);
    }

    public MineNewsFavouriteFragment_LayoutAnn(MineNewsFavouriteFragment f, int titleViewId)    {
        // Falls back to the fragment's own layoutId() only when the generated layout id is 0.
        f.setContentView(R.layout.xsb_mine_comment_activity_list == 0 ? f.layoutId() : R.layout.xsb_mine_comment_activity_list);
        View titleView = titleViewId == 0 ? null : f.findViewById(titleViewId);
        initTitleView(f, titleView, null, 0, 0, null, null);
    }

    /**
     * Inflates with attachToRoot false, so the caller must add the returned view itself. The title
     * view is searched inside this inflated tree rather than through the fragment.
     */
    public MineNewsFavouriteFragment_LayoutAnn(MineNewsFavouriteFragment f, int titleViewId, ViewGroup container) {
        this.view = f.getLayoutInflater().inflate(R.layout.xsb_mine_comment_activity_list, container, false);
        View titleView = titleViewId == 0 ? null : this.view.findViewById(titleViewId);
        initTitleView(f, titleView, null, 0, 0, null, null);
    }

    /**
     * With the arguments both constructors pass, titleId is 0 and title is null, so the only
     * setter reached is setTitle(String) called with null.
     */
    private void initTitleView(MineNewsFavouriteFragment f, View titleView, String title, int titleId, int leftImgId, int[] rightImgIds, int[] rightTxtIds){
        if(titleView != null && (titleView.getClass().getName().endsWith("TitleView"))){
            f.setTitleView(titleView);

            // getDeclaredMethod finds only methods declared on the title view's own class. A
            // missing or failing setter throws, and the catch below skips every setter after it.
            try {
                if(titleId != 0)
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleId);
                else
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);

                if(leftImgId != 0) {
                    // A positive id is passed through as it is. A negative id is turned into 0
                    // before calling setLeftOneImge.
                    if(leftImgId > 0)
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftImgId);
                    else if(leftImgId < 0)
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                }
                if(rightImgIds != null){
                    // Arrays whose length is neither 1 nor 2 are ignored.
                    if(rightImgIds.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgIds[0]);
                    }else if(rightImgIds.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgIds[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImgIds[1]);
                    }
                }
                if(rightTxtIds != null){
                    if(rightTxtIds.length == 1) {
                        // A string resource id of 0 is passed as null text instead of being
                        // resolved with getString.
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
