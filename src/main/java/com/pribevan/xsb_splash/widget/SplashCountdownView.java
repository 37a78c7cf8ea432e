/*
 * Draws a circular countdown ring around a skip label when the splash_circle_progress resource is
 * true; otherwise it acts as a plain text view showing the remaining seconds. In circle mode the
 * constructor builds the paints, onMeasure fixes a square size and the ring geometry, and
 * setTotalTime starts a linear animator whose updates store a sweep angle that onDraw reads. The
 * mode flag is read once, so the paints and rectF exist only in circle mode, and each method that
 * touches them checks the flag first.
 */
package com.pribevan.xsb_splash.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_splash.R;

/**
 * 倒计时TextView
 */
public class SplashCountdownView extends RoundTextView {
    Paint bgCirclePaint;
    Paint arcBgCirclePaint;
    Paint arcProgressBgCirclePaint;
    RectF rectF;
    /**
     * Sweep of the progress arc in degrees, from 0 to 360, written by the animator and read by
     * onDraw.
     */
    float mCurrentProgress;
    float radius, cx, cy;
    boolean isCircleCountdown = false;
    int circleTextSize = 12;
    float strokeWidth = 2;
    /**
     * Stays -1 until the first positive setTotalTime call in circle mode, so the ring animator
     * starts only once.
     */
    long totalTime = -1;

    public SplashCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isCircleCountdown = getResources().getBoolean(R.bool.splash_circle_progress);
        if (!isCircleCountdown) {
            return;
        }
        // Converts the 2 dp default to pixels; all later geometry uses this pixel value.
        strokeWidth = com.pribevan.utils.DensityUtil.dip2px(context,strokeWidth);
        setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        setTextColor(getResources().getColor(R.color.white));
        arcBgCirclePaint = new Paint();
        arcBgCirclePaint.setColor(getResources().getColor(R.color.splash_circle_jump_bg));
        arcBgCirclePaint.setStyle(Paint.Style.STROKE);
        arcBgCirclePaint.setStrokeWidth(strokeWidth);
        arcBgCirclePaint.setAntiAlias(true);
        arcProgressBgCirclePaint = new Paint();
        arcProgressBgCirclePaint.setColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
        arcProgressBgCirclePaint.setStyle(Paint.Style.STROKE);
        arcProgressBgCirclePaint.setStrokeCap(Paint.Cap.ROUND);  // 路径末端点和起点头为圆头
        arcProgressBgCirclePaint.setStrokeWidth(strokeWidth);
        arcProgressBgCirclePaint.setAntiAlias(true);
        setText(R.string.splash_jump_main_noTime);
        setTextSize(circleTextSize);
        setPadding(0, 0, 0, 0);
    }

    private ValueAnimator getValA(long duration) {
        ValueAnimator mValA = ValueAnimator.ofFloat(0, 100);
        mValA.setDuration(duration);
        mValA.setInterpolator(new LinearInterpolator());
        mValA.setRepeatCount(0);
        return mValA;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isCircleCountdown) {
            // The arc starts at angle 0, the three o'clock position, and sweeps clockwise; the
            // else branch caps any sweep above 360 at a full ring.
            if (mCurrentProgress <= 360) {
                canvas.drawCircle(cx, cy + 1, radius - 3, arcBgCirclePaint);
                canvas.drawArc(rectF, 0, mCurrentProgress, false, arcProgressBgCirclePaint);
            } else {
                canvas.drawCircle(cx, cy + 1, radius - 3, arcBgCirclePaint);
                canvas.drawArc(rectF, 0, 360, false, arcProgressBgCirclePaint);
            }
        }
        // Called last so the label text is drawn over the ring.
        super.onDraw(canvas);
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isCircleCountdown) {
            // The size ignores the measure specs: twice the text size plus one sp, both stroke
            // widths and three margins, e.g. 78 px + 2×6 + 3×15 = 135.
            int w = (int) (DensityUtil.sp2px(getContext(), (circleTextSize + 1) * 2) + strokeWidth * 2 + getResources().getDimension(R.dimen.splash_size_5) * 3);
            // For 135, the shift gives 67, so the centre and radius are whole pixels.
            cx = cy = radius = (float) (w >> 1);
            // Inset by half the stroke so the thick arc stays inside the view; the extra 1 px on
            // top matches cy + 1.
            rectF = new RectF(strokeWidth / 2, strokeWidth / 2 + 1, w - strokeWidth / 2, w - strokeWidth / 2);
            setMeasuredDimension(w, w);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setCountdownText(String text) {
        if (!isCircleCountdown) {
            super.setText(text);
        }
    }

    public void setTotalTime(long mTotalTime) {
        if (isCircleCountdown) {
            if (totalTime == -1 && mTotalTime > 0) {
                totalTime = mTotalTime;
                mCurrentProgress = 0;
                ValueAnimator mValA = getValA(mTotalTime);
                mValA.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float aniFloat = (float) animation.getAnimatedValue();
                        // Maps 0..100 to degrees, e.g. 50 becomes 180.
                        mCurrentProgress = aniFloat / 100 * 360;
                        invalidate();
                    }
                });
                mValA.start();
                // Added after start, but it still fires at the end, making the view clickable once
                // the ring closes.
                mValA.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setClickable(true);
                    }
                });
            } else {
                // Repeat calls only zero the sweep; if the first animator is still running, its
                // next frame overwrites this.
                mCurrentProgress = 0;
                invalidate();
            }

        } else {
            // Integer division drops the remainder, e.g. 4500 ms shows as 4.
            super.setText(String.format(getResources().getString(R.string.splash_jump_main), String.valueOf(mTotalTime / 1000)));
        }
    }


}
