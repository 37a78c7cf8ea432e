/*
 * Sets up the content view of NewsDetailLiveSingleListFragment from the
 * news_fragment_news_detail_live_single_list layout and can then set up a title bar. The one- and
 * two-argument constructors install the layout on the fragment. The three-argument constructor
 * only inflates it and keeps it in the view field for the caller. The title bar is handled through
 * reflection: a view whose class name ends in "TitleView" is registered on the fragment, and its
 * setter methods are looked up by name and invoked.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class NewsDetailLiveSingleListFragment_LayoutAnn {

	/**
	 * Only the three-argument constructor assigns this; after either of the other constructors it
	 * stays null.
	 */
	public View view;
	public View getView() {
		return view;
	}

	/**
	 * Acts only on a non-null view whose runtime class name ends with "TitleView".
	 * getDeclaredMethod sees only methods declared on that exact class, not inherited ones. Any
	 * reflection failure is printed, and the remaining setters are skipped. Every caller here
	 * passes a null title and zeros, so only setTitle(String) runs, with null. A negative leftRes
	 * passes 0 to the setter. Arrays whose length is not 1 or 2 are ignored. A text resource id of
	 * 0 becomes a null text.
	 */
	private void initTitleView(NewsDetailLiveSingleListFragment fragment,View view,String titleString,int titleRes,int leftRes,int[] rightResImages,int[] rightResTexts){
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

	public NewsDetailLiveSingleListFragment_LayoutAnn(NewsDetailLiveSingleListFragment fragment ){
		this(fragment,0);
	}

	public NewsDetailLiveSingleListFragment_LayoutAnn(NewsDetailLiveSingleListFragment fragment ,int titleViewId){
		// The fragment's own layoutId() is used only if this resource constant is 0.
		int fragment_id = R.layout.news_fragment_news_detail_live_single_list;
		if(fragment_id==0)
			fragment_id = fragment.layoutId();
		// The swipe-back wrapper is preferred; if createSwipeBackView returns null, the bare
		// layout id is installed instead.
		View view = fragment.createSwipeBackView(fragment_id);
		if(view!=null)
			fragment.setContentView(view);
		else
			fragment.setContentView(fragment_id);

		View titleView = null;
		// A titleViewId of 0 means no title view, so initTitleView returns without doing anything.
		if(titleViewId==0)
			titleView = null;
		else
			titleView = fragment.findViewById(titleViewId);

		initTitleView(fragment,titleView,null,0,0,null,null);

	}

	public NewsDetailLiveSingleListFragment_LayoutAnn(NewsDetailLiveSingleListFragment fragment,int titleViewId,ViewGroup parent){
		// Unlike the two-argument constructor, this does not call setContentView; the inflated
		// view is only exposed through getView(). The parent argument is not read.
		view = fragment.createSwipeBackView(R.layout.news_fragment_news_detail_live_single_list);

		View titleView = null;
		if(titleViewId==0)
			titleView = null;
		else
			titleView = view.findViewById(titleViewId);
		initTitleView(fragment,titleView,null,0,0,null,null);

	}


}
