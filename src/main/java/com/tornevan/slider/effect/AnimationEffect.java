/*
 * Drives a single progress value between 0 and 1 with a ValueAnimator. On every frame it writes
 * the interpolated properties back into the slider through its public setters. Touch start
 * animates toward 1 and touch stop back toward 0, each starting from the current progress, so a
 * quick release reverses from wherever the animation is. Most source setters apply at once, so
 * they also set the resting look.
 */
package com.tornevan.slider.effect;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.animation.Interpolator;

import com.tornevan.slider.NiftySlider;
import com.tornevan.slider.SliderEffect;

/**
 * Animates a {@link NiftySlider} between its source look (at rest) and its target look (while
 * touched): track height, track colours and thumb size and colour.
 */
public class AnimationEffect implements SliderEffect {
    public interface AnimationListener {
        void onAnimationUpdate(NiftySlider slider);
    }

    private final NiftySlider slider;
    private int srcTrackHeight;
    private int srcThumbHeight;
    private int srcThumbWidth;
    private int srcThumbRadius;
    private int srcThumbColor;
    private int srcTrackColor;
    private int srcInactiveTrackColor;
    private int targetTrackHeight;
    private int targetThumbColor;
    private int targetTrackColor;
    private long duration = 150;
    private Interpolator interpolator;
    private AnimationListener animationListener;
    private ValueAnimator animator;
    private float progress;

    /**
     * Track height source and target both start at the slider's current height, so the height
     * stays put until one of them is changed.
     */
    public AnimationEffect(NiftySlider slider) {
        this.slider = slider;
        this.srcTrackHeight = slider.getTrackHeight();
        this.targetTrackHeight = slider.getTrackHeight();
        this.srcThumbRadius = slider.getThumbRadius();
    }

    public void setSrcTrackHeight(int v) { srcTrackHeight = v; apply(); }
    public void setSrcThumbHeight(int v) { srcThumbHeight = v; }
    public void setSrcThumbWidth(int v) { srcThumbWidth = v; }
    public void setSrcThumbRadius(int v) { srcThumbRadius = v; apply(); }
    public void setSrcThumbColor(int v) { srcThumbColor = v; apply(); }
    public void setSrcTrackColor(int v) { srcTrackColor = v; apply(); }
    public void setSrcInactiveTrackColor(int v) { srcInactiveTrackColor = v; apply(); }
    public void setTargetTrackHeight(int v) { targetTrackHeight = v; }
    public void setTargetThumbColor(int v) { targetThumbColor = v; }
    public void setTargetTrackColor(int v) { targetTrackColor = v; }
    public void setDuration(long duration) { this.duration = duration; }
    public void setInterpolator(Interpolator interpolator) { this.interpolator = interpolator; }
    public void setAnimationListener(AnimationListener listener) { this.animationListener = listener; }

    /** 0 is the source look, 1 the target look. */
    public float getProgress() {
        return progress;
    }

    private void apply() {
        ArgbEvaluator argb = new ArgbEvaluator();
        // Linear blend: source 4 and target 10 at progress 0.5 give 7. The interpolator only
        // shapes how progress moves over time.
        slider.setTrackHeight(Math.round(srcTrackHeight + (targetTrackHeight - srcTrackHeight) * progress));
        // The thumb radius always takes the source value, at any progress.
        slider.setThumbRadius(srcThumbRadius);
        // ArgbEvaluator blends each colour channel separately.
        slider.setThumbColor((Integer) argb.evaluate(progress, srcThumbColor, targetThumbColor));
        slider.setTrackTintList(ColorStateList.valueOf((Integer) argb.evaluate(progress, srcTrackColor, targetTrackColor)));
        // Zero is treated as unset here, leaving the slider's current inactive tint in place.
        if (srcInactiveTrackColor != 0) {
            slider.setTrackInactiveTintList(ColorStateList.valueOf(srcInactiveTrackColor));
        }
        // Runs after the slider holds the new values, once per frame and once per applying setter.
        if (animationListener != null) animationListener.onAnimationUpdate(slider);
    }

    private void animateTo(float end) {
        // The running animation is cancelled first, so two animators never write progress at the
        // same time.
        if (animator != null) animator.cancel();
        // Starts from the current progress: a release at 0.4 animates 0.4 to 0 over the full
        // duration, not from 1.
        animator = ValueAnimator.ofFloat(progress, end);
        animator.setDuration(duration);
        if (interpolator != null) animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            // apply writes to the slider held in the field, not to any slider passed to the
            // callbacks.
            progress = (float) a.getAnimatedValue();
            apply();
        });
        animator.start();
    }

    /**
     * The slider argument is not used; only the one given to the constructor changes.
     */
    @Override
    public void onStartTacking(NiftySlider slider) {
        animateTo(1f);
    }

    @Override
    public void onStopTacking(NiftySlider slider) {
        animateTo(0f);
    }
}
