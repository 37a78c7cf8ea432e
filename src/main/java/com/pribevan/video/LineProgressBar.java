/*
 * Draws a horizontal line that grows outward from the view's centre while fading, looping without
 * end as a busy indicator. An AnimatorSet drives two properties by name: "speed" goes through
 * setSpeed, which sets the line's half-length and invalidates, and "paintAlpha" goes through
 * setPaintAlpha, which recolours the paint. The animation restarts whenever the size changes or
 * the view is made visible, and it is ended on GONE or on detach. Colour, line width and duration
 * come from XML attributes.
 */
package com.pribevan.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.pribevan.utils.DrawableUtils;

public class LineProgressBar extends View {

    private int mColor = Color.WHITE;
    private int mLineWidth;
    private int mSpeed;
    private int mDuration = 800;
    private Paint mPaint;
    private AnimatorSet mAnimatorSet;
    boolean isDrawableBg;

    public LineProgressBar(Context context) {
        this(context, null);
    }

    public LineProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineProgressBar, defStyleAttr, 0);
        mColor = a.getColor(R.styleable.LineProgressBar_line_color, mColor);
        // Width defaults to 1 pixel when the attribute is absent.
        mLineWidth = a.getDimensionPixelSize(R.styleable.LineProgressBar_line_width, 1);
        mDuration = a.getInteger(R.styleable.LineProgressBar_duration, mDuration);
        a.recycle();

        mPaint = new Paint();
        mPaint.setColor(mColor);
        mPaint.setStrokeWidth(mLineWidth);
    }

    private void start() {
        // Ends any running set first so that two sets never drive the same properties at once.
        if (mAnimatorSet != null && mAnimatorSet.isRunning()) {
            mAnimatorSet.end();
        }
        // The range is taken from the width measured at call time, which is why onSizeChanged
        // restarts the animation to pick up a new width.
        ValueAnimator anim1 = ObjectAnimator.ofInt(this, "speed", 0, getMeasuredWidth());
        anim1.setRepeatCount(ObjectAnimator.INFINITE);
        anim1.setRepeatMode(ObjectAnimator.RESTART);
        ValueAnimator anim2 = ObjectAnimator.ofFloat(this, "paintAlpha", 1, 0);
        anim2.setRepeatCount(ObjectAnimator.INFINITE);
        anim2.setRepeatMode(ObjectAnimator.RESTART);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(anim1, anim2);
        // The set's duration is applied to both children, so growth and fade stay in step and
        // restart together each cycle.
        mAnimatorSet.setDuration(mDuration);
        mAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimatorSet.start();
    }

    private void stop() {
        if (mAnimatorSet != null) {
            mAnimatorSet.end();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // mSpeed is the half-length on each side of the centre; for example, with width 400 and
        // speed 100 the line runs from x 100 to x 300, and once speed passes 200 the ends go
        // beyond the view's bounds.
        int centerX = getMeasuredWidth() / 2;
        int centerY = getMeasuredHeight() / 2;
        canvas.drawLine(centerX - mSpeed, centerY, centerX + mSpeed, centerY, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // For AT_MOST, getDefaultSize returns the spec size, so the view fills the space on offer;
        // only UNSPECIFIED falls back to the suggested minimum.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            int desired = getSuggestedMinimumWidth();
            width = View.getDefaultSize(desired, widthMeasureSpec);
        } else {
            width = widthSize;
        }

        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            int desired = getSuggestedMinimumHeight();
            height = View.getDefaultSize(desired, heightMeasureSpec);
        } else {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        start();
    }

    public void setLineWidth(int lineWidth) {
        mLineWidth = lineWidth;
        mPaint.setStrokeWidth(lineWidth);
    }

    public void setMarginBottom(int marginBottom) {
        // The cast requires the parent to supply MarginLayoutParams, and the view must already
        // have layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        layoutParams.bottomMargin = marginBottom;
        requestLayout();
    }

    public void setPaintAlpha(float alpha) {
        // This builds the colour from the base mColor each time, so alpha changes never build on
        // one another; it does not invalidate on its own and relies on setSpeed in the same set to
        // redraw.
        mPaint.setColor(DrawableUtils.adjustAlpha(mColor, alpha));
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
        invalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any visibility other than GONE, INVISIBLE included, restarts the animation.
        if (visibility == GONE) {
            stop();
        } else {
            start();
        }
    }
}
