/*
 * Draws a loading spinner of eight dots spaced evenly on a circle, each pulsing in size and
 * opacity. onCreateAnimators builds two repeating animators per dot, and their listeners write
 * into scaleFloats and alphas and request a redraw. onDraw reads those arrays to place, scale and
 * fade each dot. Animation starts when the view is attached or made visible and is cancelled when
 * it is detached or hidden. destroy ends the animators and empties the list.
 */
package com.pribevan.mvp.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;

public class DialogLoadingView extends View {

    private Paint mPaint = new Paint();
    /**
     * No alpha byte is set here; onDraw sets each dot's alpha with setAlpha before drawing, and
     * that is what makes the gray visible.
     */
    public final static int color = 0xAAAAAA;
    public final static int ALPHA = 255;
    public final static float SCALE = 1f;

    /**
     * Holds 16 animators, a scale and an alpha animator for each of the 8 dots. Once
     * destroyOnMainThread empties it, startAnimation has nothing to start.
     */
    ArrayList<ValueAnimator> animators = new ArrayList<>();

    /**
     * Per-dot state indexed 0 to 7, written by the animator listeners and read in onDraw.
     */
    float[] scaleFloats = {SCALE, SCALE, SCALE, SCALE, SCALE, SCALE, SCALE, SCALE};
    int[] alphas = {ALPHA, ALPHA, ALPHA, ALPHA, ALPHA, ALPHA, ALPHA, ALPHA};

    public DialogLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        onCreateAnimators();
    }



    /**
     * Returns the point at the given angle in radians on a circle of the given radius, centred in
     * the view; width 100, height 100, radius 40 and angle 0 give (90, 50).
     */
    Point circleAt(int width, int height, float radius, double angle) {
        float x = (float) (width / 2 + Math.cos(angle) * radius);
        float y = (float) (height / 2 + Math.sin(angle) * radius);
        return new Point(x, y);
    }

    public void destroy(){
        // Animators are touched only on the main thread; a call from another thread posts the work
        // to this view's queue.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            destroyOnMainThread();
        }else{
            post(new Runnable() {
                @Override
                public void run() {
                    destroyOnMainThread();
                }
            });
        }
    }

    public void destroyOnMainThread(){
        // Removing the listeners stops these animators from calling postInvalidate again.
        if (animators != null){
            for (ValueAnimator animator:animators){
                if (animator != null){
                    animator.end();
                    animator.cancel();
                    animator.removeAllUpdateListeners();
                }
            }
            animators.clear();
        }
    }

    /**
     * Reports only the first animator's state, and false when the list is empty.
     */
    public boolean isRunning() {
        for (ValueAnimator animator : animators) {
            return animator.isRunning();
        }
        return false;
    }

    public boolean isStarted() {
        for (ValueAnimator animator : animators) {
            return animator.isStarted();
        }
        return false;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    /**
     * Called once, from the constructor. Each dot's scale animator runs 1 to 0.1 to 1 and its
     * alpha animator runs 255 to 77 to 255 over 1000 ms, repeating forever. Start delays grow with
     * the index (dot 0 at 0 ms, dot 3 at 360 ms), so the pulse travels around the ring.
     */
    public ArrayList<ValueAnimator> onCreateAnimators() {
        int[] delays = new int[]{0, 120, 240, 360, 480, 600, 720, 780, 840};
        for (int i = 0; i < 8; i++) {
            //第一个属性动画
            final int index = i;

            ValueAnimator animation = ValueAnimator.ofFloat(1f, 0.1f, 1f);
            animation.setDuration(1000);
            animation.setRepeatCount(ValueAnimator.INFINITE);
            animation.setStartDelay(delays[index]);

            animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            //第二个属性动画
            ValueAnimator alphaAnimation = ValueAnimator.ofInt(255, 77, 255);
            alphaAnimation.setDuration(1000);
            alphaAnimation.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnimation.setStartDelay(delays[index]);
            alphaAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    alphas[index] = (int) animation.getAnimatedValue();
                    postInvalidate();
                }
            });

            animators.add(animation);
            animators.add(alphaAnimation);
        }
        return animators;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // getWidth() / 10 is integer division done before the float conversion. With width 100
        // each dot has radius 10, and the dot centres sit 40 from the middle, 45 degrees apart.
        final float itemRadius = getWidth() / 10; //每个球的半径
        final float nestR = getWidth() / 2 - itemRadius; //小球绕圆心的旋转半径
        final double gap = Math.PI / 4; //每个小球之间的角度间隔
        for (int i = 0; i < 8; i++) {
            canvas.save();
            //根据时间变换计算出每个小球的坐标并画
            Point point = circleAt(getWidth(), getHeight(), nestR, gap * i);
            // Translating to the dot centre first makes the scale shrink each dot about its own
            // centre.
            canvas.translate(point.x, point.y);
            float scale = scaleFloats[i];
            canvas.scale(scale, scale);
            mPaint.setAlpha(alphas[i]);
            canvas.drawCircle(0, 0, itemRadius, mPaint);
            canvas.restore();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Acts only on a real change, so repeated calls with the same value don't restart the
        // animators.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);
            if (visibility == GONE || visibility == INVISIBLE) {
                stopAnimation();
            } else {
                startAnimation();
            }
        }
    }

    //开启动画
    public void startAnimation() {
        // Returns early when the first animator has already started, so being attached and then
        // made visible doesn't start the animators twice.
        if (isStarted()) {
            return;
        }
        for (int i = 0; i < animators.size(); i++) {
            animators.get(i).start();
        }
    }

    //停止动画
    public void stopAnimation() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            stopAnimationOnMainThread();
        } else {
            DialogLoadingView.this.post(new Runnable() {
                @Override
                public void run() {
                    stopAnimationOnMainThread();
                }
            });
        }
    }

    /**
     * Only cancels, and keeps the listeners and the list, so startAnimation can run the same
     * animators again.
     */
    public void stopAnimationOnMainThread(){
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                if (animator != null) {
                    animator.cancel();
                }
            }
        }
    }


    /**
     * 对应圆点
     */
    private final class Point {
        public float x;
        public float y;

        Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

}
