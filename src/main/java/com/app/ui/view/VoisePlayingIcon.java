/*
 * Draws BARS equal-width bars standing on the bottom of the padded area, their heights taken from
 * barFraction. While playing, a ValueAnimator loops phase from 0 to 1 every 900 ms and redraws on
 * each step. stop, and detaching from the window, cancel the animator and drop it, so the bars
 * fall back to a still height.
 */
package com.app.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The "now playing" icon: a few vertical bars that rise and fall in turn while playing
 * ({@link #start()}) and stand still at a low height when stopped.
 */
public class VoisePlayingIcon extends View {
    private static final int BARS = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public VoisePlayingIcon(Context context) {
        this(context, null);
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#F44336"));
    }

    public void setBarColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public boolean isPlaying() {
        return animator != null && animator.isRunning();
    }

    public void start() {
        // Ignored while running, so repeated calls do not stack animators.
        if (isPlaying()) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // phase goes back to 0, though barFraction ignores it once the animator is gone.
        phase = 0f;
        invalidate();
    }

    /** Height of bar i as a fraction of the view: a wave moving across the bars while playing. */
    float barFraction(int i) {
        // Stopped bars all stand at 0.3 of the height.
        if (!isPlaying()) return 0.3f;
        // Each bar lags a quarter cycle behind the one before, and heights swing between 0.1 and
        // 1.0; e.g. at phase 0, bar 1 has angle π/2 and full height, and bar 3 has 3π/2 and height
        // 0.1.
        double angle = 2 * Math.PI * (phase + i / (double) BARS);
        return (float) (0.55 + 0.45 * Math.sin(angle));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) return;
        float slot = w / (float) BARS;
        // Each bar fills 60% of its slot, centred; e.g. 100 px of content gives 25 px slots and 15
        // px bars set 5 px in.
        float bar = slot * 0.6f;
        for (int i = 0; i < BARS; i++) {
            float left = getPaddingLeft() + i * slot + (slot - bar) / 2;
            // top is counted from the bottom up, so a fraction of 1 fills the whole padded height.
            float top = getPaddingTop() + h * (1 - barFraction(i));
            canvas.drawRect(left, top, left + bar, getPaddingTop() + h, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here ends the endless animator, which would otherwise keep invalidating a view
        // that is no longer shown.
        stop();
    }
}
