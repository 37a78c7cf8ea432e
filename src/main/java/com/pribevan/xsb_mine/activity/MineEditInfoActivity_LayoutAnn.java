/*
 * Builds the content view for MineEditInfoActivity from a fixed layout resource and sets up its
 * title bar. Each constructor gets a root view, which is a swipe-back wrapper from the activity
 * when one is returned and otherwise the plain layout. It then looks up the title view by id and
 * passes it to initTitleView, which sets the title and the right-side text through reflection. The
 * two-argument constructor installs the layout as the activity content, while the three-argument
 * one only stores the root in view for getView.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;
import android.view.ViewGroup;

public class MineEditInfoActivity_LayoutAnn {
	public View view;

	public MineEditInfoActivity_LayoutAnn(MineEditInfoActivity context) {
		// Passes 0 as the title view id, so no title view is looked up and initTitleView returns
		// at once.
		this(context, 0);
	}
	
	private void initTitleView(MineEditInfoActivity context, View titleView,
			 String title, int title_res_id, int leftOneImgeRes, int[] rightImageRes, int[] rightTexts) {
			// Only a non-null view whose runtime class name ends in TitleView is set up; any other
			// view leaves the title bar untouched and never reaches setTitleView.
			if (titleView == null || !titleView.getClass().getName().endsWith("TitleView"))
				return;
			context.setTitleView(titleView);
			try {
				if (title_res_id != 0) {
					// Setters are found with getDeclaredMethod on the runtime class, so each must
					// be declared on that exact class. If one is missing, the exception jumps to
					// the catch and every later setter is skipped.
					titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, title_res_id);
				} else {
					titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
				}
				// The value 0 leaves the left icon as it is, a positive value is set as the icon,
				// and any negative value passes 0 to the setter.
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
				// Only arrays of length 1 or 2 are applied. A 0 entry passes null instead of a
				// resolved string; for example, {xsb_mine_done} sets just the first right text to
				// that string.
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
				// A reflection failure is only printed, so construction still completes with
				// whatever setters ran before it.
				e.printStackTrace();
			}
	}

	public View getView() {
		return view;
	}

	public MineEditInfoActivity_LayoutAnn(MineEditInfoActivity context, int titleView_res_id) {
		int id = com.pribevan.xsb_mine.R.layout.xsb_mine_activity_edit_info;
		if (id == 0) {
			id = context.layoutId();
		}
		// createSwipeBackView may return null; the layout id is then set directly so the activity
		// still gets its content.
		View view = context.createSwipeBackView(id);
		if(view != null){
			context.setContentView(view);
		}else {
			context.setContentView(id);
		}
		// findViewById is called on the activity, so it only works after setContentView above.
		View titleView = titleView_res_id == 0 ? null
				: context.findViewById(titleView_res_id);
		// No title string or id is passed, so setTitle(String) receives null; the only right text
		// is the done label.
		initTitleView(context, titleView, null, 0, 0, null, new int[]{com.pribevan.xsb_mine.R.string.xsb_mine_done});
	}
	
	public MineEditInfoActivity_LayoutAnn(MineEditInfoActivity context, int titleView_res_id, ViewGroup parent) {
		view = context.createSwipeBackView(com.pribevan.xsb_mine.R.layout.xsb_mine_activity_edit_info);
		if (view == null) {
			view = View.inflate(context, com.pribevan.xsb_mine.R.layout.xsb_mine_activity_edit_info, null);
		}
		View titleView = titleView_res_id == 0 ? null
				: view.findViewById(titleView_res_id);
		initTitleView(context, titleView, null, 0, 0, null, new int[]{com.pribevan.xsb_mine.R.string.xsb_mine_done});
	}
}
