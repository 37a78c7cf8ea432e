package com.pribevan.xsb_splash.i;

/**
 * Callback of {@link com.pribevan.xsb_splash.utils.AnimUtils#createValueAnim}: start, each frame
 * value and end of a value animation. The screens override the names of their time
 * (onAnimationStart/onAnimationUpdate/onAnimationEnd, onAnimUpdate/onAnimEnd/onAnimCancel, or
 * onStart/onUpdate/onEnd); the default onStart/onUpdate/onEnd hand each event on to the others.
 */
public abstract class ValueAnimCallback<T> {

    public void onStart() {
        onAnimationStart();
    }

    public void onUpdate(T value) {
        onAnimationUpdate(value);
        onAnimUpdate(value);
    }

    public void onEnd() {
        onAnimationEnd();
        onAnimEnd();
    }

    public void onAnimationStart() {
    }

    public void onAnimationUpdate(T animationValue) {
    }

    public void onAnimationEnd() {
    }

    public void onAnimUpdate(T value) {
    }

    public void onAnimEnd() {
    }

    public void onAnimCancel() {
    }
}
