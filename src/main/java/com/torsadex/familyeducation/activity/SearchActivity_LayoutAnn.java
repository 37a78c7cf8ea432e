/*
 * Puts the search layout on the search activity. When given a title view id, it passes that view
 * to the activity and sets it up through reflection with no title text. The two-argument form sets
 * the activity's content, using the swipe-back wrapper view when one is returned and the bare
 * layout id otherwise. The three-argument form only builds the wrapper into the view field and
 * looks for the title view inside it; the activity's content view is left unchanged.
 */
package com.torsadex.familyeducation.activity;

import android.view.View;
import android.view.ViewGroup;

import com.torsadex.familyeducation.R;

public class SearchActivity_LayoutAnn {

    /**
     * Null unless the three-argument constructor ran.
     */
    public View view;

    public View getView(){
        return view;
    }

    public SearchActivity_LayoutAnn(SearchActivity activity){
        this(activity,0);
    }

    public SearchActivity_LayoutAnn(SearchActivity activity, int titleId) {
            int layoutId=R.layout.familyeducation_activity_search;
            if(layoutId==0){
               layoutId=activity.layoutId();
            }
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
            // titleName is null and every other option is 0 or null, so the only setter called is
            // setTitle(String), with null.
            initTitleView(activity, titleView, null,0,0,null,null);

    }
    public SearchActivity_LayoutAnn(SearchActivity activity, int titleId, ViewGroup contentView) {
        view = activity.createSwipeBackView(R.layout.familyeducation_activity_search);
        View titleView=null;
        if(titleId!=0){
            // The lookup uses the wrapper view, so the title id must belong to the search layout.
            titleView=view.findViewById(titleId);
        }
        initTitleView(activity,titleView, null,0,0,null,null);

    }

    /**
     * Registers the title view with the activity and calls its setters by name; which setters run
     * depends on the ids and array lengths passed in.
     */
    private void initTitleView(SearchActivity activity,View titleView, String titleName, int titleNameId, int leftOneImgId, int[] rightOneImgIds, int[] rightOneTexts) {
        if (titleView == null) {
            return;
        }
        // A view whose class name lacks the TitleView suffix is left untouched and is not passed
        // to the activity.
        if (titleView.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(titleView);
            try {
                if (titleNameId != 0) {
                    // A nonzero titleNameId takes priority over the titleName string.
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView,titleNameId);
                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, titleName);
                }
                if (leftOneImgId != 0) {
                    // A positive image id is applied as given, a negative one as 0, and 0 skips
                    // the call.
                    if(leftOneImgId>0){
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftOneImgId);
                    }else if(leftOneImgId<0){
                        //小于0时按0处理
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                    }
                }
                if (rightOneImgIds != null) {
                    // With one id only the first right image is set; with two, e.g. {a, b}, a goes
                    // to the first image and b to the second.
                    if (rightOneImgIds.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightOneImgIds[0]);
                    } else if (rightOneImgIds.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightOneImgIds[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightOneImgIds[1]);
                    }
                }
                if (rightOneTexts != null) {
                    if (rightOneTexts.length == 1) {
                        // Resource ids are resolved through the activity, and an entry of 0 passes
                        // null.
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightOneTexts[0] != 0 ? activity.getString(rightOneTexts[0]) : null);
                    } else if (rightOneTexts.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightOneTexts[0] != 0 ? activity.getString(rightOneTexts[0]) : null);
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightOneTexts[1] != 0 ? activity.getString(rightOneTexts[1]) : null);
                    }
                }
            } catch (Exception e) {
                // Any reflection error, such as a setter that is inherited rather than declared on
                // the class, is printed and ends the setup early.
                e.printStackTrace();
            }
        }
    }
}
