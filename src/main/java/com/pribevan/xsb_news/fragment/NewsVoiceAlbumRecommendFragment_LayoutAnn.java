/*
 * Binds NewsVoiceAlbumRecommendFragment to the pager-item layout and, when given a view id, sets
 * that view up as the fragment's title bar through reflection. The two-argument constructor makes
 * the layout the fragment's content view. The three-argument one inflates it into the view field
 * instead, unattached. Both then pass the found view, or null when the id is 0, to initTitleView,
 * which does nothing unless the view's class name ends in "TitleView".
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

import java.lang.reflect.Method;

public class NewsVoiceAlbumRecommendFragment_LayoutAnn{
    /**
     * Set only by the three-argument constructor; after the other constructors it stays null.
     */
    public View view;

    public View getView() {
        return view;
    }

    public NewsVoiceAlbumRecommendFragment_LayoutAnn(NewsVoiceAlbumRecommendFragment fragment) {
        // contentId 0 means no title view is looked up, so initTitleView returns at once.
        this(fragment, 0);
    }

    /**
     * Setters are found with getDeclaredMethod on the view's own class, so inherited setters are
     * not found. The first failed lookup or invoke skips all later steps, and the exception is
     * only printed.
     */
    private void initTitleView(NewsVoiceAlbumRecommendFragment fragment, View titleView, String text, int textResId, int leftResId, int[] rightOneImageResId, int[] rightTowTextResId){
        if(titleView != null && titleView.getClass().getName().endsWith("TitleView")){
            fragment.setTitleView(titleView);
            try {
                // A textResId of 0 falls back to the String overload with text, which may be null.
                if(textResId != 0){
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView,textResId);
                }else{
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView,text);
                }
                if(leftResId != 0){
                    // A positive id sets that image, a negative one passes 0 to the setter, and 0
                    // leaves the left image unchanged.
                    if(leftResId > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView,leftResId);
                    }else if(leftResId < 0){
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView,0);
                    }
                }
                if(rightOneImageResId != null){
                    // Length 1 sets only the first right image and length 2 sets both; any other
                    // length is ignored.
                    if(rightOneImageResId.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView,rightOneImageResId[0]);
                    }else if(rightOneImageResId.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView,rightOneImageResId[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView,rightOneImageResId[1]);
                    }
                }
                if(rightTowTextResId != null){
                    if(rightTowTextResId.length == 1) {
                        Method setRightOneText = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                        // An entry of 0 passes null instead of looking up a string.
                        setRightOneText.invoke(titleView, (Object) (rightTowTextResId[0] == 0? null : fragment.getString(rightTowTextResId[0])));
                    }else if(rightTowTextResId.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, (Object) (rightTowTextResId[0] == 0? null : fragment.getString(rightTowTextResId[0])));
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, (Object) (rightTowTextResId[1] == 0? null : fragment.getString(rightTowTextResId[1])));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public NewsVoiceAlbumRecommendFragment_LayoutAnn(NewsVoiceAlbumRecommendFragment fragment, int contentId){
        int layoutId = R.layout.news_fragment_news_voice_album_pager_item;
        // fragment.layoutId() is used only when the resource id is 0.
        fragment.setContentView(layoutId==0 ? fragment.layoutId() : layoutId);
        View titleView = contentId == 0 ? null : fragment.findViewById(contentId);
    // With no text and all ids 0 or null, the only setter called here is setTitle(String) with
    // null.
    initTitleView(fragment, titleView, null,0, 0, null, null
        );
}

    public NewsVoiceAlbumRecommendFragment_LayoutAnn(NewsVoiceAlbumRecommendFragment fragment, int contentId, ViewGroup parent){
        // Inflated with attachToRoot false, so adding the view to a parent is left to the caller.
        this.view = fragment.getLayoutInflater().inflate(R.layout.news_fragment_news_voice_album_pager_item, parent, false);
        View titleView = contentId == 0 ? null : view.findViewById(contentId);
    initTitleView(fragment, titleView, null,0, 0, null, null
        );
}
}
