/*
 * Footer loading indicator for the pull-to-refresh list that plays a frame animation on the header
 * image view. refreshingImpl starts the animation and resetImpl stops it, while the pull and
 * release hooks leave the view untouched.
 */
package com.handmark.pulltorefresh.library.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import itcast.lib_arl.R;

@SuppressLint("ViewConstructor")
public class LoadingLayoutFoot extends LoadingLayout {
	private AnimationDrawable animationDrawable;

	public LoadingLayoutFoot(Context context, final PullToRefreshBase.Mode mode,
			final PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);
		mHeaderImage.setImageResource(R.mipmap.ic_launcher);
		// Kept so the refresh and reset hooks start and stop the same animation; the cast requires
		// the resource set just above to be an animation drawable.
		animationDrawable = (AnimationDrawable) mHeaderImage.getDrawable();
	}

	@Override
	protected void onLoadingDrawableSet(Drawable imageDrawable) {
	}

	@Override
	protected void onPullImpl(float scaleOfLayout) {
	}

	@Override
	protected void pullToRefreshImpl() {
	}

	@Override
	protected void refreshingImpl() {
		// Started here; resetImpl stops it, since clearAnimation only affects view
		// animations.
		animationDrawable.start();
	}

	@Override
	protected void releaseToRefreshImpl() {
	}

	@Override
	protected void resetImpl() {
		// Reset also makes the image visible again before it stops both kinds of animation.
		mHeaderImage.setVisibility(View.VISIBLE);
		mHeaderImage.clearAnimation();
		animationDrawable.stop();
	}

	@Override
	protected int getDefaultDrawableResId() {
		return R.mipmap.ic_launcher;
	}
}
