/*
 * Popup that shows a text or drawable above an anchor view, moves it upward while fading it, and
 * then dismisses itself. Fields start from IGoodView defaults. Animation setters only store values
 * and set needsNewAnimation, and showAboveView rebuilds the AnimationSet before starting it. Text
 * and icon setters resize the popup at once.
 */
package com.melnefen.torvitix.view.goodview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * @Description : 点赞动画
 */
public class GoodView extends PopupWindow implements IGoodView {
    private Context context;
    // 显示内容
    private String text = DEFAULT_TEXT;
    // 显示的文字颜色
    private int textColor = DEFAULT_TEXT_COLOR;
    // 显示的文字大小
    private int textSize = DEFAULT_TEXT_SIZE;
    // 显示开始位置与被显示view的Y轴的偏移
    private int startOffsetY = DEFAULT_START_Y;
    // 显示的文字开始到结束Y轴移动的距离
    private int moveDistance = DEFAULT_DISTANCE;
    // 渐变开始的透明度
    private float startAlpha = DEFAULT_START_ALPHA;
    // 渐变结束的透明度
    private float endAlpha = DEFAULT_END_ALPHA;
    // 动画持续的时间
    private int duration = DEFAULT_DURATION;
    // 与父布局的纵向的padding，可微调大了数值向上偏移,小了向下
    private int verticalPadding = DEFAULT_OFFSET;
    // 全局动画
    private AnimationSet moveFadeAnimation;
    /**
     * Set by the animation setters because the AnimationSet captures their values when it is
     * built.
     */
    private boolean needsNewAnimation = false;
    private TextView textView = null;

    /**
     * 构造方法
     */
    public GoodView(Context context) {
        super(context);
        this.context = context;
        initLayout();
    }

    /**
     * 创建动画
     */
    private AnimationSet createAnimation() {
        // 点赞动画
        moveFadeAnimation = new AnimationSet(true);
        // Moves in pixels from startOffsetY to -moveDistance; with defaults, from 0 up to -60.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, startOffsetY, -moveDistance);
        AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);
        moveFadeAnimation.addAnimation(translateAnimation);
        moveFadeAnimation.addAnimation(alphaAnimation);
        moveFadeAnimation.setDuration(duration);
        moveFadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isShowing()){
                    // Posts dismiss to a later pass of the message loop instead of removing the
                    // popup's view inside the animation callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    });
                }
            }
        });
        return moveFadeAnimation;
    }

    // 测量高度
    private static int measureTextHeight(TextView textView, int maxWidth) {
        textView.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredHeight();
    }

    /**
     * 初始化布局
     */
    private void initLayout() {
        RelativeLayout container = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Bottom-centering the text leaves the extra verticalPadding above it as room to travel
        // upward.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        textView = new TextView(context);
        textView.setIncludeFontPadding(false);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textView.setTextColor(textColor);
        textView.setText(text);
        textView.setLayoutParams(params);
        container.addView(textView);
        setContentView(container);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthSpec, heightSpec);
        setWidth(textView.getMeasuredWidth());
        // Popup height is text height plus verticalPadding, 60 pixels by default.
        setHeight(textView.getMeasuredHeight() + verticalPadding);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        // A non-touchable popup lets touches reach the views beneath it.
        setTouchable(false);
        setOutsideTouchable(false);
        moveFadeAnimation = createAnimation();
    }


    private void applyTextColor(int textColor) {
        this.textColor = textColor;
        textView.setTextColor(textColor);
    }

    private void applyTextSize(int textSize) {
        this.textSize = textSize;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    /**
     * Restores every field to its IGoodView default and rebuilds the animation from them.
     */
    public void reset() {
        text = DEFAULT_TEXT;
        textColor = DEFAULT_TEXT_COLOR;
        textSize = DEFAULT_TEXT_SIZE;
        startOffsetY = DEFAULT_START_Y;
        moveDistance = DEFAULT_DISTANCE;
        startAlpha = DEFAULT_START_ALPHA;
        endAlpha = DEFAULT_END_ALPHA;
        duration = DEFAULT_DURATION;
        verticalPadding = DEFAULT_OFFSET;
        needsNewAnimation = false;
        moveFadeAnimation = createAnimation();
    }

    public void setAlphaRange(float startAlpha, float endAlpha) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.needsNewAnimation = true;
    }

    /**
     * Also sets verticalPadding, so the popup grows by the same amount it travels; 100 gives text
     * height plus 100.
     */
    public void setMoveDistance(int moveDistance) {
        verticalPadding = moveDistance;
        this.moveDistance = moveDistance;
        needsNewAnimation = true;
        setHeight(textView.getMeasuredHeight() + verticalPadding);
    }

    public void setDuration(int duration) {
        this.duration = duration;
        needsNewAnimation = true;
    }

    public void setIconResId(int resId) {
        setIcon(context.getResources().getDrawable(resId));
    }

    /**
     * Shows the drawable as the text view's background with its text cleared and sizes the popup
     * from the drawable's intrinsic size.
     */
    public void setIcon(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("drawable cannot be null.");
        }
        textView.setBackground(drawable);
        textView.setText("");
        setWidth(drawable.getIntrinsicWidth());
        setHeight(drawable.getIntrinsicHeight() + verticalPadding);
    }

    /**
     * Throws for null or empty text, then sizes the width to the measured text and the height to
     * that text wrapped at that width plus verticalPadding.
     */
    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("text cannot be null.");
        }
        this.text = text;
        textView.setText(text);
        textView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Paint textPaint = textView.getPaint();
        int width = (int) textPaint.measureText(text);
        setWidth(width);
        setHeight(measureTextHeight(textView, width) + verticalPadding);
    }

    public void showStyledText(String text, int textColor, int textSize) {
        // Color and size are applied before setText so measurement uses the new size.
        applyTextColor(textColor);
        applyTextSize(textSize);
        setText(text);
    }

    public void setTranslation(int startOffsetY, int moveDistance) {
        this.startOffsetY = startOffsetY;
        this.moveDistance = moveDistance;
        needsNewAnimation = true;
    }

    /**
     * Does nothing while showing, so repeated calls during an animation are ignored.
     */
    public void showAboveView(View parent) {
        if (!isShowing()) {
            // The drop-down offset moves the popup's top up by the anchor height plus its own, so
            // its bottom meets the anchor's top; an 80-wide, 40-tall anchor and a 30-wide,
            // 100-tall popup give xpos 25 and ypos -140.
            int ypos = -parent.getHeight() - getHeight();
            int xpos = parent.getWidth() / 2 - getWidth() / 2;
            showAsDropDown(parent, xpos, ypos);
            if (moveFadeAnimation == null || needsNewAnimation) {
                moveFadeAnimation = createAnimation();
                needsNewAnimation = false;
            }
            textView.startAnimation(moveFadeAnimation);
        }
    }
}
