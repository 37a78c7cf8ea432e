/*
 * An image view that shows a frame animation either as a pull progress indicator, picking one
 * frame by pull distance, or as a running animation. The frames come from the drawable set in XML
 * or from setImageAndAnimation. setProgress swaps the frame shown, while start shows the whole
 * AnimationDrawable and runs it, and stop halts it.
 */
package com.pribevan.view.xrecyclerview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class XRecycleViewFlashView extends AppCompatImageView {
    /**
     * This constructor does not call initAnimationDrawable, so frames must be supplied through
     * setImageAndAnimation.
     */
    public XRecycleViewFlashView(Context context) {
        super(context);
    }

    int imgCount;
    AnimationDrawable animationDrawable;
    boolean isNeedSetProgress = true;

    public XRecycleViewFlashView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAnimationDrawable();
    }

    public void initAnimationDrawable() {
        final Drawable drawable = getDrawable();
        // An animation that is already set is kept; only a missing one is taken from the current
        // drawable.
        if (animationDrawable == null && drawable instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) drawable;
            imgCount = animationDrawable.getNumberOfFrames();
        }
    }

    public void setImageAndAnimation(AnimationDrawable drawable) {
        if (drawable == null)
            return;
        animationDrawable = drawable;
        imgCount = animationDrawable.getNumberOfFrames();
    }

    public void setNeedSetProgress(boolean needSetProgress) {
        isNeedSetProgress = needSetProgress;
    }

    public void setProgress(int currentPullHeight, int progressMaxHeight) {
        if (animationDrawable == null || imgCount == 0 || !isNeedSetProgress) {
            return;
        }
        // Subtracts 12 and divides by the band size progressMaxHeight / imgCount. With max 120 and
        // 6 frames each band is 20, so a pull of 52 gives (52-12)/20 = frame 2, and out-of-range
        // results are clamped.
        int currentIndex = (currentPullHeight - 12) / (progressMaxHeight / imgCount);
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        if (currentIndex >= imgCount) {
            currentIndex = imgCount - 1;
        }
        //直接修改切换显示的图的方式，内部会重新绘制的
        setImageDrawable(animationDrawable.getFrame(currentIndex));
    }

    public void start() {
        if (animationDrawable != null && getVisibility() != View.GONE) {
            if (animationDrawable.isRunning()) {
                return;
            }
            // setProgress leaves a single frame as the image, so the full drawable is put back
            // before starting.
            setImageDrawable(animationDrawable);
            animationDrawable.start();
        }
    }

    public void stop() {
        if (animationDrawable == null) {
            return;
        }
        animationDrawable.stop();
        clearAnimation();
    }
}
