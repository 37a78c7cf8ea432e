/*
 * Sets up the favourite fragment's view from the same xsb_mine_comment_activity_list layout that
 * the comment fragment uses. The two-argument constructor calls setContentView on the fragment,
 * and the container constructor inflates a detached view that getView returns. Both can register a
 * title view and set it up through reflection. Since every constructor passes a null title, zero
 * ids and null arrays, the only setter that runs is setTitle(String) with null.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

public class MineDjhFavouriteFragment_LayoutAnn {
	/**
	 * Set only by the container constructor; the other constructors leave it null.
	 */
	public View view;
	public MineDjhFavouriteFragment_LayoutAnn(MineDjhFavouriteFragment activity) {
		this(activity,0);
	}
	public MineDjhFavouriteFragment_LayoutAnn(MineDjhFavouriteFragment activity, int titleViewId) {
		int layoutId = R.layout.xsb_mine_comment_activity_list;
		// Falls back to layoutId() only if the layout constant is 0.
		activity.setContentView(layoutId==0?activity.layoutId():layoutId);
		// A titleViewId of 0 skips title setup.
		View titleView = titleViewId==0?null:activity.findViewById(titleViewId);
		initTitleView(activity,titleView,null,0,0,null,null);

	}
	public MineDjhFavouriteFragment_LayoutAnn(MineDjhFavouriteFragment activity, int titleViewId, ViewGroup container) {
		// Not attached to container; the caller adds the view returned by getView.
		view = activity.getLayoutInflater().inflate(R.layout.xsb_mine_comment_activity_list,container,false);
		View titleView = titleViewId==0?null:view.findViewById(titleViewId);
		initTitleView(activity,titleView,null,0,0,null,null);
	}

	public View getView() {
		return view;
	}

	private void initTitleView(MineDjhFavouriteFragment activity,View titleView,String title,int titleResId,
							   int leftOneImageResId,int[] rightImageResIds,int[] rightTexts){
		// Only views whose class name ends in "TitleView" are registered and configured.
		if(titleView!=null && titleView.getClass().getName().endsWith("TitleView")){
			activity.setTitleView(titleView);
			try{
				if(titleResId!=0){
					// The setter must be declared on the view's own class, because
					// getDeclaredMethod does not search superclasses.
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
					// Lengths other than 1 or 2 leave the right images untouched.
					if(rightImageResIds.length==1){
						titleView.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(titleView,rightImageResIds[0]);
					}else if(rightImageResIds.length==2){
						titleView.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(titleView,rightImageResIds[0]);
						titleView.getClass().getDeclaredMethod("setRightTwoImge",int.class).invoke(titleView,rightImageResIds[1]);
					}
				}
				if(rightTexts!=null){
					if(rightTexts.length==1){
						// A zero text id is passed as null.
						titleView.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(titleView,rightTexts[0]==0?null:activity.getString(rightTexts[0]));
					}else if(rightTexts.length==2){
						titleView.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(titleView,rightTexts[0]==0?null:activity.getString(rightTexts[0]));
						titleView.getClass().getDeclaredMethod("setRightTwoText",String.class).invoke(titleView,rightTexts[1]==0?null:activity.getString(rightTexts[1]));
					}
				}
			}catch(Exception e){
				// Errors are printed and swallowed, so setup stops partway without failing the
				// fragment.
				e.printStackTrace();
			}
		}
	}
}
