/*
 * Sets up the tab management layout for an EditNewTabFragment, wrapping it in a swipe-back view
 * when the fragment provides one. Both layout-building constructors then look up an optional title
 * view and pass it to initTitleView with a fixed title string, a cleared left image and a single
 * close icon on the right.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.pribevan.xsb_news.R;

public class EditNewTabFragment_LayoutAnn {
	public View view;

	public View getView() {
		return view;
	}

	public EditNewTabFragment_LayoutAnn(EditNewTabFragment referent) {
		this(referent, 0);
	}

	public EditNewTabFragment_LayoutAnn(EditNewTabFragment referent, int titleViewid) {
		// Falls back to the fragment's layoutId() only when the generated id is 0.
		int layoutId = R.layout.news_fragment_edit_news_tab == 0 ? referent.layoutId() : R.layout.news_fragment_edit_news_tab;
		View view = referent.createSwipeBackView(layoutId);
		// createSwipeBackView may return null, in which case the plain layout id is set as the
		// content view instead.
		if (view != null) {
			referent.setContentView(view);
		} else {
			referent.setContentView(layoutId);
		}
		View view1 = null;
		if (titleViewid == 0) {
			view1 = null;
		} else {
			view1 = referent.findViewById(titleViewid);
		}
		// leftImage -1 makes initTitleView pass 0 to setLeftOneImge, and the one-element
		// rightImages array sets only the first right image. With titleViewid 0, as from the
		// one-argument constructor, nothing is configured.
		initTitleView(referent, view1, null, R.string.news_edit_newsTab_title, -1, new int[]{R.mipmap.app_navigation_icon_close_dark}, null);
	}

	public EditNewTabFragment_LayoutAnn(EditNewTabFragment referent, int titleViewid, ViewGroup viewGroup) {
		// This path keeps the swipe-back view in the field for getView and does not set the
		// fragment's content view.
		view = referent.createSwipeBackView(R.layout.news_fragment_edit_news_tab);
		View view1 = null;
		if (titleViewid == 0) {
			view1 = null;
		} else {
			view1 = this.view.findViewById(titleViewid);
		}
		initTitleView(referent, view1, null, R.string.news_edit_newsTab_title, -1, new int[]{R.mipmap.app_navigation_icon_close_dark}, null);
	}

	/**
	 * Acts only on views whose class name ends in TitleView, calling setters found with
	 * getDeclaredMethod on that exact runtime class; any failure is printed and skips the
	 * remaining setters. Right arrays other than length 1 or 2 are ignored, and a 0 text id
	 * becomes a null string.
	 */
	private void initTitleView(EditNewTabFragment referent, View actionView, String title, int titleId, @DrawableRes int leftImage, @DrawableRes int[] rightImages, @StringRes int[] rightTexts) {
		if (actionView != null && actionView.getClass().getName().endsWith("TitleView")) {
			referent.setTitleView(actionView);
			try {
				if (titleId != 0) {
					actionView.getClass().getDeclaredMethod("setTitle", Integer.TYPE).invoke(actionView, titleId);
				} else {
					actionView.getClass().getDeclaredMethod("setTitle", String.class).invoke(actionView, title);
				}
				if (leftImage != 0) {
					if (leftImage > 0) {
						actionView.getClass().getDeclaredMethod("setLeftOneImge", Integer.TYPE).invoke(actionView, leftImage);
					} else if (leftImage < 0) {
						actionView.getClass().getDeclaredMethod("setLeftOneImge", Integer.TYPE).invoke(actionView, 0);
					}
				}
				if (rightImages != null) {
					if (rightImages.length == 1) {
						actionView.getClass().getDeclaredMethod("setRightOneImge", Integer.TYPE).invoke(actionView, rightImages[0]);
					} else if (rightImages.length == 2) {
						actionView.getClass().getDeclaredMethod("setRightOneImge", Integer.TYPE).invoke(actionView, rightImages[0]);
						actionView.getClass().getDeclaredMethod("setRightTwoImge", Integer.TYPE).invoke(actionView, rightImages[1]);
					}
				}
				if (rightTexts != null) {
					if (rightTexts.length == 1) {
						actionView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(actionView, rightTexts[0] == 0 ? null : referent.getString(rightTexts[0]));
					} else if (rightTexts.length == 2) {
						actionView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(actionView, rightTexts[0] == 0 ? null : referent.getString(rightTexts[0]));
						actionView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(actionView, rightTexts[1] == 0 ? null : referent.getString(rightTexts[1]));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
