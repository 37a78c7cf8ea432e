/*
 * Sets up the comment fragment's view from the xsb_mine_comment_activity_list layout. There are
 * two ways: the two-argument constructor calls setContentView on the fragment, and the
 * three-argument constructor inflates the layout into a detached view returned by getView. Both
 * can then register a title view and configure it through reflection. Every constructor passes a
 * null title, zero ids and null arrays, so initTitleView only ever registers the view and calls
 * setTitle(String) with null.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

public class MineDjhCommentFragment_LayoutAnn {
	/**
	 * Set only by the container constructor; the other two constructors leave it null.
	 */
	public View view;
	public MineDjhCommentFragment_LayoutAnn(MineDjhCommentFragment activity) {
		this(activity,0);
	}
	public MineDjhCommentFragment_LayoutAnn(MineDjhCommentFragment activity, int titleViewId) {
		int layoutId = R.layout.xsb_mine_comment_activity_list;
		// The layoutId() fallback is used only when the layout constant is 0.
		activity.setContentView(layoutId==0?activity.layoutId():layoutId);
		// A titleViewId of 0 means there is no title view, which skips all title setup.
		View titleView = titleViewId==0?null:activity.findViewById(titleViewId);
		initTitleView(activity,titleView,null,0,0,null,null);

	}
	public MineDjhCommentFragment_LayoutAnn(MineDjhCommentFragment activity, int titleViewId, ViewGroup container) {
		// attachToRoot is false, so the view is not added to container; the caller must attach
		// what getView returns.
		view = activity.getLayoutInflater().inflate(R.layout.xsb_mine_comment_activity_list,container,false);
		View titleView = titleViewId==0?null:view.findViewById(titleViewId);
		initTitleView(activity,titleView,null,0,0,null,null);
	}

	public View getView() {
		return view;
	}

	private void initTitleView(MineDjhCommentFragment activity,View titleView,String title,int titleResId,
							   int leftOneImageResId,int[] rightImageResIds,int[] rightTexts){
		// Any view whose class name does not end in "TitleView" is ignored entirely.
		if(titleView!=null && titleView.getClass().getName().endsWith("TitleView")){
			activity.setTitleView(titleView);
			try{
				if(titleResId!=0){
					// getDeclaredMethod finds only methods declared on the view's own class, not
					// inherited ones.
					titleView.getClass().getDeclaredMethod("setTitle",int.class).invoke(titleView,titleResId);
				}else{
					titleView.getClass().getDeclaredMethod("setTitle",String.class).invoke(titleView,title);
				}
				if(leftOneImageResId!=0){
					if(leftOneImageResId>0){
						titleView.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(titleView,leftOneImageResId);
					}else if(leftOneImageResId<0){//代表隐藏主页按钮
						titleView.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(titleView,0);
					}
				}
				if(rightImageResIds!=null){
					// Arrays whose length is not 1 or 2 are ignored.
					if(rightImageResIds.length==1){
						titleView.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(titleView,rightImageResIds[0]);
					}else if(rightImageResIds.length==2){
						titleView.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(titleView,rightImageResIds[0]);
						titleView.getClass().getDeclaredMethod("setRightTwoImge",int.class).invoke(titleView,rightImageResIds[1]);
					}
				}
				if(rightTexts!=null){
					if(rightTexts.length==1){
						// A text entry of 0 becomes null instead of being looked up with
						// getString.
						titleView.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(titleView,rightTexts[0]==0?null:activity.getString(rightTexts[0]));
					}else if(rightTexts.length==2){
						titleView.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(titleView,rightTexts[0]==0?null:activity.getString(rightTexts[0]));
						titleView.getClass().getDeclaredMethod("setRightTwoText",String.class).invoke(titleView,rightTexts[1]==0?null:activity.getString(rightTexts[1]));
					}
				}
			}catch(Exception e){
				// Any reflection failure is printed and swallowed; the title view stays registered
				// and later setters are skipped.
				e.printStackTrace();
			}
		}
	}
}
