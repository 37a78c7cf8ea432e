/*
 * Runs the pull-to-refresh state for one child view. onInterceptTouchEvent records the down
 * position and, once a move passes the touch slop in a direction that mMode allows and the
 * subclass reports as ready, marks a drag and stores its direction in mCurrentMode. The rest of
 * the gesture then reaches onTouchEvent, where ACTION_UP turns the drag into startRefresh.
 * mRefreshing is the shared flag: while it is set, no drag starts and startRefresh does nothing,
 * until onRefreshComplete clears it.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A layout around one refreshable view (a list). Pulling down at its start or up at its end, as
 * the Mode allows, past the touch slop starts a refresh: the listener is told, and the view stays
 * refreshing until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * With DISABLED or MANUAL_REFRESH_ONLY no gesture is handled, so only setRefreshing can start
	 * a refresh.
	 */
	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

		boolean permitsPullFromStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean permitsPullFromEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public enum Orientation {
		VERTICAL, HORIZONTAL
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T mRefreshableView;
	private Mode mMode = Mode.PULL_FROM_START;
	/**
	 * Only ever holds PULL_FROM_START or PULL_FROM_END: it starts as the first and is set only by
	 * drags and startRefresh.
	 */
	private Mode mCurrentMode = Mode.PULL_FROM_START;
	private boolean mRefreshing;
	private OnRefreshListener<T> mOnRefreshListener;
	private OnRefreshListener2<T> mOnRefreshListener2;
	/**
	 * The y of the last ACTION_DOWN in this view's coordinates; moves are measured from it.
	 */
	private float mInitialY;
	private boolean mBeingDragged;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the refreshable view shows its first item at the top. */
	protected abstract boolean isReadyForPullStart();

	/** True when the refreshable view shows its last item at the bottom. */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public final Mode getMode() {
		return mMode;
	}

	public final void setMode(Mode mode) {
		mMode = mode;
	}

	public final Mode getCurrentMode() {
		return mCurrentMode;
	}

	public final boolean isRefreshing() {
		return mRefreshing;
	}

	/**
	 * The two listener kinds exclude each other: setting one clears the other, so only the last
	 * one set is called.
	 */
	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
		mOnRefreshListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
		mOnRefreshListener = null;
	}

	/** Starts a refresh from the start, as a pull down would. */
	public final void setRefreshing() {
		startRefresh(Mode.PULL_FROM_START);
	}

	public final void onRefreshComplete() {
		mRefreshing = false;
	}

	/**
	 * The guard turns repeated triggers during a refresh into no-ops. The listener runs
	 * synchronously on the caller's thread; OnRefreshListener2 gets onPullUpToRefresh for any mode
	 * other than PULL_FROM_START.
	 */
	private void startRefresh(Mode from) {
		if (mRefreshing) return;
		mRefreshing = true;
		mCurrentMode = from;
		if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this);
		} else if (mOnRefreshListener2 != null) {
			if (from == Mode.PULL_FROM_START) {
				mOnRefreshListener2.onPullDownToRefresh(this);
			} else {
				mOnRefreshListener2.onPullUpToRefresh(this);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning false leaves every touch to the child, so no drag state changes while
		// refreshing or disabled.
		if (mMode == Mode.DISABLED || mMode == Mode.MANUAL_REFRESH_ONLY || mRefreshing) return false;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mInitialY = event.getY();
				mBeingDragged = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// A positive dy means the finger moved down. With a slop of 24px, a down at y=100
				// and a move to 130 give dy=30, a pull from start if the list is at its top; a
				// move to 70 gives -30, a pull from end.
				float dy = event.getY() - mInitialY;
				int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
				if (dy > slop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
					mBeingDragged = true;
					mCurrentMode = Mode.PULL_FROM_START;
				} else if (dy < -slop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
					mBeingDragged = true;
					mCurrentMode = Mode.PULL_FROM_END;
				}
				break;
		}
		// Once this is true, the child gets ACTION_CANCEL and the rest of the gesture comes to
		// onTouchEvent.
		return mBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// CANCEL ends the drag without a refresh; only UP starts one.
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mBeingDragged) {
			mBeingDragged = false;
			if (action == MotionEvent.ACTION_UP) startRefresh(mCurrentMode);
			return true;
		}
		return mBeingDragged || super.onTouchEvent(event);
	}
}
