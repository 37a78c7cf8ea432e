/*
 * Builds the content view for NewsLocalNumberListActivity from news_activity_localnumber_list and
 * sets up its title view through reflection. The one-argument constructor delegates with
 * titleViewId 0. The two-argument constructor installs the view as the activity content and
 * searches the whole activity for the title. The three-argument constructor keeps the view in the
 * view field without installing it and searches only inside it. Each path ends in initTitleView
 * with the fixed title "地方号".
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class NewsLocalNumberListActivity_LayoutAnn {
	/**
	 * Assigned only by the three-argument constructor. The two-argument constructor uses a local
	 * variable, so getView returns null after it.
	 */
	public View view;

	public View getView() {
		return view;
	}

	public NewsLocalNumberListActivity_LayoutAnn(NewsLocalNumberListActivity host) {
		// With id 0 no title view is looked up, so initTitleView does nothing.
		this(host, 0);
	}

	public NewsLocalNumberListActivity_LayoutAnn(NewsLocalNumberListActivity host, int titleViewId, ViewGroup root) {
		view = host.createSwipeBackView(R.layout.news_activity_localnumber_list);
		View titleView = null;
		if (titleViewId != 0)
			titleView = view.findViewById(titleViewId);
		initTitleView(host, titleView, "地方号", 0, 0, null, null);

	}

	public NewsLocalNumberListActivity_LayoutAnn(NewsLocalNumberListActivity host, int titleViewId) {
		int layoutId = R.layout.news_activity_localnumber_list;
		// Falls back to the host's own layoutId() only if the resource id is 0.
		if (layoutId == 0)
			layoutId = host.layoutId();
		View view = host.createSwipeBackView(layoutId);
		// If createSwipeBackView returns null, the raw layout id is installed instead.
		if (view != null)
			host.setContentView(view);
		else
			host.setContentView(layoutId);
		View titleView = null;
		if (titleViewId != 0) titleView = host.findViewById(titleViewId);

		initTitleView(host, titleView, "地方号", 0, 0, null, null);

	}

	/**
	 * Rules for the arguments: a non-zero titleResId wins over title. A positive leftOneImgResId
	 * sets that image, a negative one passes 0, and zero leaves it alone. Right image and text
	 * arrays act only at length 1 or 2. A zero text id passes null text.
	 */
	private void initTitleView(NewsLocalNumberListActivity host, View titleView, String title , int titleResId, int leftOneImgResId, int[] rightImgResId, int[] rightTextResId) {
		// The class is checked only by a name suffix, so any class named like "...TitleView"
		// passes. It must declare the setters itself.
		if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
			host.setTitleView(titleView);
			try {

				if (titleResId != 0) {
					// getDeclaredMethod finds only methods declared on the runtime class, not
					// inherited ones. A missing setter throws, and the steps after it are skipped.
					titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleResId);
				} else {
					titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
				}

				if (leftOneImgResId != 0 ) {
					if (leftOneImgResId > 0) {
						titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftOneImgResId);
					} else if (leftOneImgResId < 0) {
						titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
					}
				}

				if (rightImgResId != null ) {
					if (rightImgResId.length == 1) {
						titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgResId[0]);
					} else if (rightImgResId.length == 2) {
						titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgResId[0]);
						titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImgResId[1]);
					}
				}

				if (rightTextResId != null) {
					if (rightTextResId.length == 1) {
						titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextResId[0] != 0 ? host.getString(rightTextResId[0]) : null);
					} else if (rightTextResId.length == 2) {
						titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextResId[0] != 0 ? host.getString(rightTextResId[0]) : null);
						titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightTextResId[1] != 0 ? host.getString(rightTextResId[1]) : null);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

}
