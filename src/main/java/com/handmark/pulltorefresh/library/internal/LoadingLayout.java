/*
 * Template for the indicator views. Each public final method forwards to one protected *Impl hook,
 * so callers see a fixed API while the subclass decides how each state looks. The constructor adds
 * the centred ImageView, loads the subclass's default drawable and passes it through
 * setLoadingDrawable. onLoadingDrawableSet therefore sees every drawable, the first one included.
 * mMode and mScrollDirection are stored for subclasses; the shown code does not read them.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * The header/footer shown while a PullToRefreshBase is pulled or refreshing: an image whose
 * states are driven through the *Impl hooks of the subclass.
 */
public abstract class LoadingLayout extends FrameLayout {
	protected final ImageView mHeaderImage;
	protected final PullToRefreshBase.Mode mMode;
	protected final PullToRefreshBase.Orientation mScrollDirection;

	public LoadingLayout(Context context, final PullToRefreshBase.Mode mode,
			final PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context);
		mMode = mode;
		mScrollDirection = scrollDirection;
		mHeaderImage = new ImageView(context);
		addView(mHeaderImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		// Both subclass hooks run here, while a subclass is still inside its super constructor and
		// before its own field initializers, so they must not rely on subclass fields.
		Drawable drawable = context.getResources().getDrawable(getDefaultDrawableResId(), context.getTheme());
		setLoadingDrawable(drawable);
	}

	public final void setLoadingDrawable(Drawable imageDrawable) {
		mHeaderImage.setImageDrawable(imageDrawable);
		onLoadingDrawableSet(imageDrawable);
	}

	/**
	 * The scale reaches the hook unchanged; no range is enforced here.
	 */
	public final void onPull(float scaleOfLayout) {
		onPullImpl(scaleOfLayout);
	}

	public final void pullToRefresh() {
		pullToRefreshImpl();
	}

	public final void refreshing() {
		refreshingImpl();
	}

	public final void releaseToRefresh() {
		releaseToRefreshImpl();
	}

	public final void reset() {
		resetImpl();
	}

	protected abstract int getDefaultDrawableResId();

	protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

	protected abstract void onPullImpl(float scaleOfLayout);

	protected abstract void pullToRefreshImpl();

	protected abstract void refreshingImpl();

	protected abstract void releaseToRefreshImpl();

	protected abstract void resetImpl();
}
