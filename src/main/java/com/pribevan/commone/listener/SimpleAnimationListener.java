/*
 * Forwards only the animation-end callback to an IAnimationView, holding that view through a weak
 * reference. The factory is the only way to build it, and once the view has been collected the
 * callback does nothing.
 */
package com.pribevan.commone.listener;

import android.view.animation.Animation;

import com.pribevan.commone.i.IAnimationView;
import com.pribevan.utils.Utils;

import java.lang.ref.WeakReference;

/**
 * AnimationListener的简单包装类,避免内存泄漏
 */

public class SimpleAnimationListener implements Animation.AnimationListener {
    private final WeakReference<IAnimationView> viewRef;

    /**
     * Private, so every instance is built by create(), which wraps the view in a reference.
     */
    private SimpleAnimationListener(WeakReference<IAnimationView> animationViewReference) {
        viewRef = animationViewReference;
    }

    public static SimpleAnimationListener create(IAnimationView animationView) {
        return new SimpleAnimationListener(Utils.weakRef(animationView));
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * The start and repeat callbacks have empty bodies. Only the end of the animation reaches the
     * view.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // get() is called once and the result is kept in a local variable.
        IAnimationView view = viewRef.get();
        if (view != null) view.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
