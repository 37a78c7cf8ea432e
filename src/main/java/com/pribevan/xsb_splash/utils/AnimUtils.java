/*
 * Runs a one-shot float animation between two values over a given duration and forwards each
 * frame's value, plus start and end, to a ValueAnimCallback. The callback may be null, in which
 * case the animator still runs but nothing is notified.
 */
package com.pribevan.xsb_splash.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.pribevan.xsb_splash.i.ValueAnimCallback;

public class AnimUtils {

    /**
     * 创建渐变动画
     */
    public static void createValueAnim(float fromFloat, float toFloat, long duration, final ValueAnimCallback<Float> callback) {
        // The animator is local and not returned, so the caller has no handle to stop it early; it
        // runs until it ends.
        ValueAnimator animator = ValueAnimator.ofFloat(fromFloat, toFloat);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Values follow ValueAnimator's default interpolator, so for example 0 to 1 over
                // 300 ms eases in and out rather than rising evenly.
                float temp = (float) animation.getAnimatedValue();
                if (callback != null) {
                    callback.onUpdate(temp);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onEnd();
                }
                if (animation != null) {
                    animation.cancel();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        animator.start();
    }


}
