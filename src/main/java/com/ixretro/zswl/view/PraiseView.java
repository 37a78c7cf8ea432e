/*
 * Each addDrawables call adds one heart ImageView at the bottom centre and runs a rise-and-fade
 * animation on it. The heart is removed when the animation ends, so hearts don't pile up in the
 * layout.
 */
package com.ixretro.zswl.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ixretro.zswl.R;

/**
 * Floating likes of the live screen: each addDrawables(i) sends one heart (of four kinds) up
 * from the bottom, fading out.
 */
public class PraiseView extends FrameLayout {
    /**
     * Four slots but only two drawables, so even indices show btn_like_on and odd ones
     * video_liked.
     */
    private static final int[] HEARTS = {R.drawable.btn_like_on, R.drawable.video_liked, R.drawable.btn_like_on, R.drawable.video_liked};

    public PraiseView(Context context) {
        super(context);
    }

    public PraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDrawables(int index) {
        // abs and modulo keep the index within 0 to 3: index 6 picks slot 2, and -3 picks slot 3.
        Drawable d = ContextCompat.getDrawable(getContext(), HEARTS[Math.abs(index) % HEARTS.length]);
        final ImageView heart = new ImageView(getContext());
        heart.setImageDrawable(d);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        AnimatorSet set = new AnimatorSet();
        // The heart rises by the view's height, or by 300 px when the view is shorter or not yet
        // laid out.
        set.playTogether(ObjectAnimator.ofFloat(heart, "translationY", 0, -Math.max(getHeight(), 300)),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        // A higher index gives a slower heart: index 0 lasts 1500 ms and index 3 lasts 2100 ms.
        set.setDuration(1500 + index * 200L);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }
}
