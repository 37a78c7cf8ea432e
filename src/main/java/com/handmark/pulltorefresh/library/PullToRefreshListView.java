/*
 * Supplies the ListView, and the two readiness tests that the base class checks on each move. A
 * pull from start is allowed only at the list's top, and a pull from end only at its bottom. A
 * list with no items counts as ready for both. The other public methods pass their listener or
 * adapter straight to the inner list.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * PullToRefreshBase around a ListView; adapter, item clicks and scroll listener go to the list.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView lv = new ListView(context, attrs);
		// Gives the list the framework list id, so a lookup by android.R.id.list finds it.
		lv.setId(android.R.id.list);
		// the list's first row is the (here empty) frame of the header loading view, as in the library
		lv.addHeaderView(new android.widget.FrameLayout(context), null, false);
		return lv;
	}

	@Override
	protected boolean isReadyForPullStart() {
		ListView lv = getRefreshableView();
		if (lv.getCount() == 0) return true;
		View first = lv.getChildAt(0);
		// getChildAt(0) is the first visible child, not item 0. Both conditions must hold:
		// position 0 is on screen, and its view's top is not above lv.getTop().
		return lv.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= lv.getTop());
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ListView lv = getRefreshableView();
		if (lv.getCount() == 0) return true;
		View last = lv.getChildAt(lv.getChildCount() - 1);
		// Mirrors the start test: the last position is visible and the last child's bottom is not
		// below lv.getBottom().
		return lv.getLastVisiblePosition() >= lv.getCount() - 1 && (last == null || last.getBottom() <= lv.getBottom());
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	public void setOnScrollListener(android.widget.AbsListView.OnScrollListener listener) {
		getRefreshableView().setOnScrollListener(listener);
	}
}
