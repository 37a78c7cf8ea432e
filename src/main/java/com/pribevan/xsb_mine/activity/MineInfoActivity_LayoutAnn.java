/*
 * Builds the content view for MineInfoActivity from the mine-info layout and sets the title bar's
 * title to the info string, with no right-side images or texts. The root view comes from the
 * activity's createSwipeBackView, or from the layout itself when that returns null. The title view
 * is then found by id and passed to initTitleView, which sets it up through reflection. The
 * two-argument constructor sets the activity content, while the three-argument one stores its root
 * for getView.
 */
package com.pribevan.xsb_mine.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MineInfoActivity_LayoutAnn {
	public View view;

	public MineInfoActivity_LayoutAnn(MineInfoActivity context) {
		// Delegates with title id 0, which makes initTitleView skip all setup.
		this(context, 0);
	}
	
	private void initTitleView(MineInfoActivity context, View titleView,
			 String title, int title_res_id, int leftOneImgeRes, int[] rightImageRes, int[] rightTexts) {
			// This check runs before setTitleView, so the activity only receives views whose class
			// name ends with TitleView.
			if (titleView == null || !titleView.getClass().getName().endsWith("TitleView"))
				return;
			context.setTitleView(titleView);
			try {
				if (title_res_id != 0) {
					// getDeclaredMethod sees only methods declared on the runtime class. A setter
					// inherited from a superclass therefore throws, and the setup ends in the
					// catch.
					titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, title_res_id);
				} else {
					titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
				}
				// Both constructors pass 0 here and null for the image and text arrays, so only
				// the title setter runs for this screen.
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
				e.printStackTrace();
			}
	}

	/**
	 * Only the three-argument constructor assigns this field; the two-argument one keeps its root
	 * in a local variable of the same name.
	 */
	public View getView() {
		return view;
	}

	public MineInfoActivity_LayoutAnn(MineInfoActivity context, int titleView_res_id) {
		int id = com.pribevan.xsb_mine.R.layout.xsb_mine_activity_mine_info;
		if (id == 0) {
			id = context.layoutId();
		}
		// A null from createSwipeBackView means there is no wrapper, so the plain layout id is set
		// as content instead.
		View view = context.createSwipeBackView(id);
		if(view != null){
			context.setContentView(view);
		}else {
			context.setContentView(id);
		}
		View titleView = titleView_res_id == 0 ? null
				: context.findViewById(titleView_res_id);
		initTitleView(context, titleView, null, com.pribevan.xsb_mine.R.string.xsb_mine_info, 0, null, null);
	}
	
	public MineInfoActivity_LayoutAnn(MineInfoActivity context, int titleView_res_id, ViewGroup parent) {
		// Returns through view without setting content; the parent is used only when no swipe-back wrapper is returned.
		view = context.createSwipeBackView(com.pribevan.xsb_mine.R.layout.xsb_mine_activity_mine_info);
		if (view == null) {
			// With attachToRoot set to false, parent only supplies layout params, and the inflated
			// view is not added to it.
			view = LayoutInflater.from(context).inflate(com.pribevan.xsb_mine.R.layout.xsb_mine_activity_mine_info, parent, false);
		}
		View titleView = titleView_res_id == 0 ? null
				: view.findViewById(titleView_res_id);
		// The title is set from a string resource id; the null title argument is unused because
		// the id is non-zero.
		initTitleView(context, titleView, null, com.pribevan.xsb_mine.R.string.xsb_mine_info, 0, null, null);
	}
}
