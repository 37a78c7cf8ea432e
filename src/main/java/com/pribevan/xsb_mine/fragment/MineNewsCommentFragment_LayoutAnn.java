/*
 * Binds the comment fragment to the xsb_mine_comment_activity_list layout in one of two ways. The
 * one- and two-argument constructors set it as the content view; the container constructor
 * inflates it without attaching and keeps it in view for getView. Both paths then look up an
 * optional title view by id and pass it to initTitleView with no title text, images or text
 * resources, so only setTitleView and setTitle(String null) ever run there.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

import java.lang.reflect.Method;

public class MineNewsCommentFragment_LayoutAnn {
	/**
	 * Set only by the container constructor; it stays null on the other paths.
	 */
	public View view;

	public MineNewsCommentFragment_LayoutAnn(MineNewsCommentFragment object) {
		this(object, 0);
	}

	public MineNewsCommentFragment_LayoutAnn(MineNewsCommentFragment object, int layoutId) {

		int contentLayout = R.layout.xsb_mine_comment_activity_list;
		// Falls back to object.layoutId() only when the layout constant is 0.
		object.setContentView(contentLayout == 0 ? object.layoutId() : contentLayout);
		View titleView = layoutId != 0 ? object.findViewById(layoutId) : null;
		initTitleView(object, titleView, null, 0, 0, null, null);

	}

	public MineNewsCommentFragment_LayoutAnn(MineNewsCommentFragment object, int layoutId, ViewGroup container) {
		// Inflated with attachToRoot false, so the caller must add the returned view itself.
		view = object.getLayoutInflater().inflate(R.layout.xsb_mine_comment_activity_list, container, false);
		View titleView = layoutId != 0 ? view.findViewById(layoutId) : null;
		initTitleView(object, titleView, null, 0, 0, null, null);

	}

	private void initTitleView(MineNewsCommentFragment object, View titleView, String titleStr, int titleRes, int leftImgRes, int[] rightImgRes, int[] rightTextRes) {
		// Only views whose class name ends with "TitleView" are configured. Setters are found with
		// getDeclaredMethod, so they must be declared on that exact class. The first missing
		// method or failed call prints a stack trace and skips every setter after it.
		if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
			object.setTitleView(titleView);
			try {
				if (titleRes != 0) {
					titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleRes);
				} else {
					titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, titleStr);
				}
				if (leftImgRes != 0) {
					// A positive id sets the left image, a negative one passes 0, and 0 leaves it
					// unchanged.
					if (leftImgRes > 0) {
						titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftImgRes);
					} else if (leftImgRes < 0) {
						titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
					}
				}

				if (rightImgRes != null) {
					// Only arrays of length 1 or 2 are applied; other lengths are ignored.
					if (rightImgRes.length == 1) {
						titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgRes[0]);
					} else if (rightImgRes.length == 2) {
						titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgRes[0]);
						titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImgRes[1]);
					}
				}

				if (rightTextRes != null) {
					if (rightTextRes.length == 1) {
						Method setRightOneText = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
						// A text resource of 0 is passed as null; any other value is resolved
						// through object.getString.
						setRightOneText.invoke(titleView, rightTextRes[0] == 0 ? null : object.getString(rightTextRes[0]));
					} else if (rightTextRes.length == 2) {
						titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextRes[0] == 0 ? null : object.getString(rightTextRes[0]));
						titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightTextRes[1] == 0 ? null : object.getString(rightTextRes[1]));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	public View getView() {
		return view;
	}
}
