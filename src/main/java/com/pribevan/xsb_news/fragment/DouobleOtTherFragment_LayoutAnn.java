/*
 * Builds the double_other_fragment layout for a DouobleOtTherFragment, either by making it the
 * fragment's content view or by inflating it detached under a given parent and keeping it in view.
 * Both layout-building constructors then look up an optional title view by id and pass it to
 * initTitleView, which registers it with the fragment and configures it through reflection.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.pribevan.xsb_news.R;

public class DouobleOtTherFragment_LayoutAnn {
	public View view;

	public View getView() {
		return view;
	}

	public DouobleOtTherFragment_LayoutAnn(DouobleOtTherFragment referent) {
		this(referent, 0);
	}

	public DouobleOtTherFragment_LayoutAnn(DouobleOtTherFragment referent, int titleViewid) {
		// A generated layout id of 0 falls back to the fragment's own layoutId(); otherwise the
		// generated id is used.
		referent.setContentView(R.layout.double_other_fragment == 0 ? referent.layoutId() : R.layout.double_other_fragment);
		// This local shadows the view field, so on this path the field stays null and getView
		// returns null.
		View view = null;
		if (titleViewid == 0) {
			view = null;
		} else {
			view = referent.findViewById(titleViewid);
		}
		initTitleView(referent, view, null, 0, 0, null, null);
	}

	public DouobleOtTherFragment_LayoutAnn(DouobleOtTherFragment referent, int titleViewid, ViewGroup viewGroup) {
		// Inflated with attachToRoot false, so viewGroup only supplies layout parameters and the
		// caller must attach the view; the title lookup below searches this detached tree.
		view = referent.getLayoutInflater().inflate(R.layout.double_other_fragment, viewGroup, false);
		View view = null;
		if (titleViewid == 0) {
			view = null;
		} else {
			view = this.view.findViewById(titleViewid);
		}
		initTitleView(referent, view, null, 0, 0, null, null);
	}

	/**
	 * Acts only on views whose runtime class name ends in TitleView. Setters are found with
	 * getDeclaredMethod, so they must be declared on that exact class, not inherited, and the
	 * first missing method or failing call is printed and skips the rest. A titleId of 0 selects
	 * the String title, a negative leftImage passes 0, only right arrays of length 1 or 2 are
	 * applied, and a 0 text id becomes a null string.
	 */
	private void initTitleView(DouobleOtTherFragment referent, View actionView, String title, int titleId, @DrawableRes int leftImage, @DrawableRes int[] rightImages, @StringRes int[] rightTexts) {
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
