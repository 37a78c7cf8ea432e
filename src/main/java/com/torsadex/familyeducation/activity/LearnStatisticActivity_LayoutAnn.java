/*
 * Sets the learning-statistics activity's content view from a fixed layout and can hand a title
 * view to the activity, filling that view through reflection. The two-argument constructor sets
 * the activity's content. It prefers the view returned by createSwipeBackView and falls back to
 * the layout id. The three-argument constructor only builds that view and stores it in the view
 * field. Both constructors look up the title view by titleId, skip title setup when titleId is 0,
 * and pass a fixed title text to initTitleView.
 */
package com.torsadex.familyeducation.activity;

import android.view.View;
import android.view.ViewGroup;

import com.torsadex.familyeducation.R;

public class LearnStatisticActivity_LayoutAnn {

    /**
     * Set only by the three-argument constructor; it stays null otherwise.
     */
    public View view;

    public View getView(){
        return view;
    }

    public LearnStatisticActivity_LayoutAnn(LearnStatisticActivity activity){
        // A titleId of 0 means no title view is looked up, so initTitleView returns at once.
        this(activity,0);
    }

    public LearnStatisticActivity_LayoutAnn(LearnStatisticActivity activity, int titleId) {
            int layoutId=R.layout.familyeducation_activity_familye_education_statistic;
            if(layoutId==0){
               layoutId=activity.layoutId();
            }
            // A null result means no swipe-back wrapper was built, so the layout id is inflated
            // directly instead.
            View view = activity.createSwipeBackView(layoutId);
            if(view!=null) {
                activity.setContentView(view);
            }else {
                activity.setContentView(layoutId);
            }
            View titleView=null;
            if(titleId!=0){
                titleView=activity.findViewById(titleId);
            }
            initTitleView(activity, titleView, "我的学习",0,0,null,null);

    }
    public LearnStatisticActivity_LayoutAnn(LearnStatisticActivity activity, int titleId, ViewGroup contentView) {
        view = activity.createSwipeBackView(R.layout.familyeducation_activity_familye_education_statistic);
        View titleView=null;
        if(titleId!=0){
            // The search runs inside the newly built view, not the activity window, because this
            // constructor does not set the content view.
            titleView=view.findViewById(titleId);
        }
        initTitleView(activity,titleView, "我的学习",0,0,null,null);

    }

    /**
     * Calls the title view's setters by name; a zero id or a null array leaves the matching setter
     * uncalled, and a nonzero titleNameId takes priority over titleName.
     */
    private void initTitleView(LearnStatisticActivity activity,View titleView, String titleName, int titleNameId, int leftOneImgId, int[] rightOneImgIds, int[] rightOneTexts) {
        if (titleView == null) {
            return;
        }
        if (titleView.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(titleView);
            try {
                if (titleNameId != 0) {
                    // getDeclaredMethod finds only methods declared on the title view's own class,
                    // not inherited ones; a missing one throws, is caught below, and skips every
                    // later setter.
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView,titleNameId);
                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, titleName);
                }
                if (leftOneImgId != 0) {
                    if(leftOneImgId>0){
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftOneImgId);
                    }else if(leftOneImgId<0){
                        //小于0时按0处理
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
                }
                if (rightOneImgIds != null) {
                    // An array of length 1 sets the first right image and length 2 sets both; any
                    // other length is ignored.
                    if (rightOneImgIds.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightOneImgIds[0]);
                    } else if (rightOneImgIds.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightOneImgIds[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightOneImgIds[1]);
                    }
                }
                if (rightOneTexts != null) {
                    if (rightOneTexts.length == 1) {
                        // Each entry is a string resource id, and 0 sends null; for example {0,
                        // id} sends null for the first text and the resolved string for the
                        // second.
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightOneTexts[0] != 0 ? activity.getString(rightOneTexts[0]) : null);
                    } else if (rightOneTexts.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightOneTexts[0] != 0 ? activity.getString(rightOneTexts[0]) : null);
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightOneTexts[1] != 0 ? activity.getString(rightOneTexts[1]) : null);
                    }
                }
            } catch (Exception e) {
                // Reflection failures are only printed, so a misnamed setter shows up in the log
                // and does not crash the screen.
                e.printStackTrace();
            }
        }
    }
}
