/*
 * Builds the news_fragment_live layout for a HomeNewsTabFragment, either as the fragment's content
 * view or inflated detached under a parent and kept in view. Both layout-building constructors
 * then look up an optional title view by id and pass it to initTitleView, which here only sets a
 * null String title because every other argument is 0 or null.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.pribevan.xsb_news.R;

public class HomeNewsTabFragment_LayoutAnn {
	public View view;

	public View getView() {
		return view;
	}

	public HomeNewsTabFragment_LayoutAnn(HomeNewsTabFragment referent) {
		this(referent, 0);
	}

	public HomeNewsTabFragment_LayoutAnn(HomeNewsTabFragment referent, int titleViewid) {
		// Uses the fragment's layoutId() only when the generated id is 0; the field view is not
		// set on this path, so getView returns null.
		int layoutId = R.layout.news_fragment_live == 0 ? referent.layoutId() : R.layout.news_fragment_live;
		referent.setContentView(layoutId);
		View view1 = null;
		if (titleViewid == 0) {
			view1 = null;
		} else {
			view1 = referent.findViewById(titleViewid);
		}
		initTitleView(referent, view1, null, 0, 0, null, null);
	}

	public HomeNewsTabFragment_LayoutAnn(HomeNewsTabFragment referent, int titleViewid, ViewGroup viewGroup) {
		// attachToRoot is false, so the caller must attach this view; the title lookup searches
		// inside it rather than in the fragment.
		view = referent.getLayoutInflater().inflate(R.layout.news_fragment_live, viewGroup, false);
		View view1 = null;
		if (titleViewid == 0) {
			view1 = null;
		} else {
			view1 = this.view.findViewById(titleViewid);
		}
		initTitleView(referent, view1, null, 0, 0, null, null);
	}

	/**
	 * Acts only when the runtime class name ends in TitleView. Setters are looked up with
	 * getDeclaredMethod on that exact class, and the first failure is printed and stops the rest.
	 * With titleId 0, the String overload of setTitle is used.
	 */
	private void initTitleView(HomeNewsTabFragment referent, View actionView, String title, int titleId, @DrawableRes int leftImage, @DrawableRes int[] rightImages, @StringRes int[] rightTexts) {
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
