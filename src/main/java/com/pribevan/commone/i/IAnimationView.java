package com.pribevan.commone.i;

import android.view.animation.Animation;

/**
 * 持有动画的View, 动画结束时由 SimpleAnimationListener 回调
 */
public interface IAnimationView {
    void onAnimationEnd(Animation animation);
}
