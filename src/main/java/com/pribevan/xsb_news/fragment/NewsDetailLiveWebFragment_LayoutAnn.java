/*
 * Sets up the content view of NewsDetailLiveWebFragment from the news_fragment_detail_live_web
 * layout and can set up a title bar. The one- and two-argument constructors install the layout on
 * the fragment, while the three-argument one only inflates it into the view field. For title
 * setup, a view whose class name ends in "TitleView" is registered on the fragment and its setters
 * are invoked by name through reflection.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class NewsDetailLiveWebFragment_LayoutAnn {

	/**
	 * Assigned only by the three-argument constructor; otherwise it stays null.
	 */
	public View view;
	public View getView() {
		return view;
	}

	/**
	 * Skips views that are null or not named "*TitleView". Reflection errors are printed, and the
	 * setters after the failing one do not run. Because callers pass a null title and zeros, only
	 * setTitle(String) is called, with null. Extra image or text arrays apply only when their
	 * length is 1 or 2, and a text id of 0 gives a null text.
	 */
	private void initTitleView(NewsDetailLiveWebFragment fragment,View view,String titleString,int titleRes,int leftRes,int[] rightResImages,int[] rightResTexts){
		if(view!=null&&(view.getClass().getName().endsWith("TitleView"))){
			fragment.setTitleView(view);
			try {
			if (titleRes != 0) {
				view.getClass().getDeclaredMethod("setTitle", Integer.TYPE).invoke(view, titleRes);
			}else{
				view.getClass().getDeclaredMethod("setTitle",String.class).invoke(view,titleString);
			}

			if (leftRes != 0) {
				if (leftRes > 0) {
					view.getClass().getDeclaredMethod("setLeftOneImge", Integer.TYPE).invoke(view, leftRes);
				}else if (leftRes < 0) {
					view.getClass().getDeclaredMethod("setLeftOneImge", Integer.TYPE).invoke(view, 0);
				}
			}
			if (rightResImages != null) {

				if (rightResImages.length == 1) {
					view.getClass().getDeclaredMethod("setRightOneImge", Integer.TYPE).invoke(view, rightResImages[0]);
				}else if (rightResImages.length == 2) {
					view.getClass().getDeclaredMethod("setRightOneImge", Integer.TYPE).invoke(view, rightResImages[0]);
					view.getClass().getDeclaredMethod("setRightTwoImge", Integer.TYPE).invoke(view, rightResImages[1]);
				}
			}
			if (rightResTexts != null) {

				if (rightResTexts.length == 1) {
					view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, rightResTexts[0]==0?null:fragment.getString(rightResTexts[0]));
				}else if (rightResTexts.length == 2) {
					view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, rightResTexts[0]==0?null:fragment.getString(rightResTexts[0]));
					view.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(view, rightResTexts[1]==0?null:fragment.getString(rightResTexts[1]));
				}
			}
			}catch(Exception e){
				e.printStackTrace();
			}			
		}
	}

	public NewsDetailLiveWebFragment_LayoutAnn(NewsDetailLiveWebFragment fragment ){
		this(fragment,0);
	}

	public NewsDetailLiveWebFragment_LayoutAnn(NewsDetailLiveWebFragment fragment ,int titleViewId){
		// The fragment's layoutId() is used only when this constant is 0.
		int fragment_id = R.layout.news_fragment_detail_live_web;
		if(fragment_id==0)
			fragment_id = fragment.layoutId();
		// If no swipe-back wrapper is returned, the layout id is installed directly.
		View view = fragment.createSwipeBackView(fragment_id);
		if(view!=null)
			fragment.setContentView(view);
		else
			fragment.setContentView(fragment_id);

		View titleView = null;
		// A titleViewId of 0 leaves titleView null, which makes initTitleView a no-op.
		if(titleViewId==0)
			titleView = null;
		else
			titleView = fragment.findViewById(titleViewId);

		initTitleView(fragment,titleView,null,0,0,null,null);

	}

	public NewsDetailLiveWebFragment_LayoutAnn(NewsDetailLiveWebFragment fragment,int titleViewId,ViewGroup parent){
		// No setContentView here; the caller gets the inflated view from getView(), and parent is
		// ignored.
		view = fragment.createSwipeBackView(R.layout.news_fragment_detail_live_web);

		View titleView = null;
		if(titleViewId==0)
			titleView = null;
		else
			titleView = view.findViewById(titleViewId);
		initTitleView(fragment,titleView,null,0,0,null,null);

	}


}
