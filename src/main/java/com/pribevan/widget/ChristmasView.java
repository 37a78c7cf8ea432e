/*
 * Animated like burst: each onClick adds a heart image at the bottom centre of this layout. The
 * heart fades and scales in, then moves along a random cubic Bezier curve to the top edge while
 * fading out, and is removed when done. The curve's start and end points depend on the sizes
 * stored in onMeasure and on the drawable's intrinsic size, which is read once in the constructor.
 * Clicks therefore need a prior measure pass. Each click creates its own view and animator set, so
 * several hearts can fly at once.
 */
package com.pribevan.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.pribevan.xsb_news.R;

import java.util.Random;

/**
 * 点击后从底部冒出爱心并沿贝塞尔曲线上升的动画视图
 */
public class ChristmasView extends RelativeLayout {
    /**
     * Pool that the heart drawable is picked from at random; every entry here is the same heart.
     */
    private int[] christmas_drawable = new int[]{
            R.drawable.newsdetailspage_bottomtool_like_selected,
            R.drawable.newsdetailspage_bottomtool_like_selected,
            R.drawable.newsdetailspage_bottomtool_like_selected,
            R.drawable.newsdetailspage_bottomtool_like_selected,
            R.drawable.newsdetailspage_bottomtool_like_selected,
            R.drawable.newsdetailspage_bottomtool_like_selected,
    };

    /**
     * Intrinsic size of the heart, used to centre the start point and to keep the end point inside
     * the width.
     */
    private int drawableWidth;
    private int drawableHeight;
    /**
     * Size taken in the last onMeasure; zero until the view is measured.
     */
    private int height;
    private int width;
    private Random random;
    private Context context;

    public ChristmasView(Context context) {
        this(context, null);
    }

    public ChristmasView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChristmasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        random = new Random();
        this.context = context;
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.newsdetailspage_bottomtool_like_selected);
        drawableWidth = drawable.getIntrinsicWidth();
        drawableHeight = drawable.getIntrinsicHeight();
    }

    private void addChristmas(Context context) {
        final ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(christmas_drawable[random.nextInt(christmas_drawable.length - 1)]);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        //设置底部水平居中
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView.setLayoutParams(params);
        addView(imageView);
        //根据属性动画来设置
        AnimatorSet animatorSet = getAnimatorSet(imageView);
        // Removing each heart when its animation ends keeps finished hearts from piling up as
        // children.
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(imageView);
            }
        });
        animatorSet.start();
    }

    private AnimatorSet getAnimatorSet(ImageView imageView) {
        //心形组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        // The enter phase runs alpha and scale from 0.3 to 1 together for 300 ms. playSequentially
        // starts the 1000 ms curve only after it, so each heart lives 1300 ms.
        AnimatorSet enter = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 0.3f, 1f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 0.3f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imageView, "scaleY", 0.3f, 1f);
        enter.setDuration(300);
        enter.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        ValueAnimator bezierAnimator = getBezierAnimator(imageView);
        animatorSet.playSequentially(enter, bezierAnimator);
        return animatorSet;
    }

    /**
     * Cubic Bezier evaluator: the two control points are fixed at construction, and the animator
     * supplies the start and end points.
     */
    public class BezierEvaluator implements TypeEvaluator<PointF> {
        private PointF point1;
        private PointF point2;

        public BezierEvaluator(PointF point1, PointF point2) {
            this.point1 = point1;
            this.point2 = point2;
        }

        @Override
        public PointF evaluate(float t, PointF point0, PointF point3) {
            PointF point = new PointF();
            // B(t) = (1-t)^3 P0 + 3t(1-t)^2 P1 + 3t^2(1-t) P2 + t^3 P3. At t = 0.5 the weights are
            // 0.125, 0.375, 0.375 and 0.125, so x values 0, 100, 200 and 300 give x = 150.
            point.x = point0.x * (1 - t) * (1 - t) * (1 - t) + 3 * point1.x * t * (1 - t) * (1 - t) + 3 * point2.x * t * t * (1 - t) + point3.x * t * t * t;
            point.y = point0.y * (1 - t) * (1 - t) * (1 - t) + 3 * point1.y * t * (1 - t) * (1 - t) + 3 * point2.y * t * t * (1 - t) + point3.y * t * t * t;
            return point;
        }
    }

    private ValueAnimator getBezierAnimator(final ImageView imageView) {
        // The start is horizontally centred, one drawable height above the bottom: width 600,
        // height 900 and a 60x60 heart give (270, 840).
        PointF point0 = new PointF((width - drawableWidth) / 2, height - drawableHeight);
        // The first control point lies in the upper half and the second in the lower half, which
        // bends the path. Random.nextInt needs a positive bound, so width, height/2 and width
        // minus drawable width must all be above zero here.
        PointF point1 = new PointF(random.nextInt(width), random.nextInt(height / 2));
        PointF point2 = new PointF(random.nextInt(width), random.nextInt(height / 2) + height / 2);
        // The end point sits on the top edge, at a random x that keeps the heart within the width.
        PointF point3 = new PointF(random.nextInt(width - drawableWidth), 0);
        ValueAnimator bezierAnimator = ValueAnimator.ofObject(new BezierEvaluator(point1, point2), point0, point3);
        // Linear interpolation moves the curve parameter at a constant rate over the duration.
        bezierAnimator.setInterpolator(new LinearInterpolator());
        bezierAnimator.setDuration(1000);
        bezierAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                imageView.setX(pointF.x);
                imageView.setY(pointF.y);
                // 这里获取到贝塞尔曲线计算出来的的x y值 赋值给view 这样就能让爱心随着曲线走啦
                imageView.setAlpha(1 - animation.getAnimatedFraction() + 0.2f);
                // 这里顺便让爱心在上升的时候更加透明
            }
        });
        return bezierAnimator;
    }

    /**
     * Each call launches one more heart.
     */
    public void onClick(View view) {
        addChristmas(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the spec sizes, not the measured ones, for the curve points.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }
}
