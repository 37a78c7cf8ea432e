/*
 * Builds the content view for MineFavouriteActivity from the collection container layout. It sets
 * up the title bar with the favourites title and a clear label as the first right text. Each
 * constructor picks the root view, finds the title view by id and passes it to initTitleView,
 * which calls the title view's setters through reflection and registers the view on the activity.
 * The two-argument path makes the layout the activity content; the three-argument path keeps the
 * swipe-back view in view for getView.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;
import android.view.ViewGroup;

public class MineFavouriteActivity_LayoutAnn {
	public View view;

	public MineFavouriteActivity_LayoutAnn(MineFavouriteActivity context) {
		// With id 0 no title view is found, so the title bar keeps its layout defaults and the
		// clear text is never set.
		this(context, 0);
	}
	
	private void initTitleView(MineFavouriteActivity context, View titleView,
			 String title, int title_res_id, int leftOneImgeRes, int[] rightImageRes, int[] rightTexts) {
			// A null view, or one whose class name lacks the TitleView suffix, stops here before
			// setTitleView, so the activity keeps no title view reference.
			if (titleView == null || !titleView.getClass().getName().endsWith("TitleView"))
				return;
			context.setTitleView(titleView);
			try {
				if (title_res_id != 0) {
					// Both constructors pass a non-zero title id, so setTitle(int) is the branch
					// taken and the null title is never used.
					titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, title_res_id);
				} else {
					titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
				}
				if (leftOneImgeRes != 0) {
					if (leftOneImgeRes > 0) {
						titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftOneImgeRes);
					} else if (leftOneImgeRes < 0) {
						titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
					}
				}
				if (rightImageRes != null) {
					if (rightImageRes.length == 1) {
						titleView.getClass().getDeclaredMethod("setRightOneImge", int.class)
								.invoke(titleView, rightImageRes[0]);
					} else if (rightImageRes.length == 2) {
						titleView.getClass().getDeclaredMethod("setRightOneImge", int.class)
								.invoke(titleView, rightImageRes[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class)
                                .invoke(titleView, rightImageRes[1]);
					}
				} 
				if (rightTexts != null) {
					// With the one-element array {mine_title_right_clear}, only setRightOneText
					// runs, and it receives the resolved string.
					if (rightTexts.length == 1) {
						titleView.getClass().getDeclaredMethod("setRightOneText", String.class)
								.invoke(titleView, rightTexts[0] == 0 ? null : context.getString(rightTexts[0]));
					} else if (rightTexts.length == 2) {
						titleView.getClass().getDeclaredMethod("setRightOneText", String.class)
								.invoke(titleView, rightTexts[0] == 0 ? null : context.getString(rightTexts[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class)
                                .invoke(titleView, rightTexts[1] == 0 ? null : context.getString(rightTexts[1]));
					}
				}
			} catch (Exception e) {
				// A missing setter ends the remaining setup, but the failure is only logged.
				e.printStackTrace();
			}
	}

	public View getView() {
		return view;
	}

	public MineFavouriteActivity_LayoutAnn(MineFavouriteActivity context, int titleView_res_id) {
		int id=com.pribevan.xsb_mine.R.layout.xsb_mine_layout_parent_container_collection;
		if (id == 0) {
			id = context.layoutId();
		}
		View view = context.createSwipeBackView(id);
		if(view != null){
			context.setContentView(view);
		}else {
			context.setContentView(id);
		}
		// Looked up on the activity, which only finds the view after setContentView above.
		View titleView = titleView_res_id == 0 ? null
				: context.findViewById(titleView_res_id);
		initTitleView(context, titleView, null, com.pribevan.xsb_mine.R.string.xsb_mine_favourite, 0, null
				, new int[]{com.pribevan.xsb_mine.R.string.mine_title_right_clear});
	}
	
	public MineFavouriteActivity_LayoutAnn(MineFavouriteActivity context, int titleView_res_id, ViewGroup parent) {
		view = context.createSwipeBackView(com.pribevan.xsb_mine.R.layout.xsb_mine_layout_parent_container_collection);
		// Searched inside the returned swipe-back view rather than the activity, because nothing
		// is set as content on this path.
		View titleView = titleView_res_id == 0 ? null
				: view.findViewById(titleView_res_id);
		initTitleView(context, titleView, null, com.pribevan.xsb_mine.R.string.xsb_mine_favourite, 0, null
				, new int[]{com.pribevan.xsb_mine.R.string.mine_title_right_clear});
	}
}
