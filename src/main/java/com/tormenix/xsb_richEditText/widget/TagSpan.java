package com.tormenix.xsb_richEditText.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * 将一段文字用一个圆角矩形包裹
 */
public class TagSpan extends ReplacementSpan {

    /**
     * 上下文
     */
    private Context context;
    /**
     * Padding
     */
    private float paddingLeft;
    private float paddingTop;
    private float paddingRight;
    private float paddingBottom;

    /**
     * Margin
     */
    private float marginLeft;
    private float marginRight;

    /**
     * 文字尺寸
     */
    private float textSize;
    /**
     * 文字颜色
     */
    @ColorRes
    private int textColorRes = -1;

    /**
     * 缩放
     */
    private float textScale;

    /**
     * 绘制区域
     */
    private RectF rect;

    /**
     * 矩形颜色、圆角
     */
    @ColorRes
    private int defaultColorRes;
    @ColorRes
    private int colorRes;
    private float cornerRadius;
    private float strokeWidth;
    private boolean filled = false;

    /**
     * @param context       上下文
     * @param defaultColorRes     颜色
     * @param paddingLeft   内左边距
     * @param paddingTop    内上边距
     * @param paddingRight  内右边距
     * @param paddingBottom 内下边距
     * @param marginLeft    外左边距
     * @param marginRight   外右边距
     * @param textSize      文字尺寸
     */
    public TagSpan(Context context, @ColorRes final int defaultColorRes,
                   final float paddingLeft, final float paddingTop,
                   final float paddingRight, final float paddingBottom,
                   final float marginLeft, final float marginRight,
                   final float textSize) {
        // Uses a corner radius of 0, so the rectangle is drawn with square corners.
        this(context, defaultColorRes, paddingLeft, paddingTop, paddingRight, paddingBottom, marginLeft, marginRight, textSize, 0f);
    }

    /**
     * @param context       上下文
     * @param defaultColorRes     颜色
     * @param paddingLeft   内左边距
     * @param paddingTop    内上边距
     * @param paddingRight  内右边距
     * @param paddingBottom 内下边距
     * @param marginLeft    外左边距
     * @param marginRight   外右边距
     * @param textSize      文字尺寸
     * @param cornerRadius     圆角矩形圆角半径
     */
    public TagSpan(Context context, @ColorRes final int defaultColorRes,
                   final float paddingLeft, final float paddingTop,
                   final float paddingRight, final float paddingBottom,
                   final float marginLeft, final float marginRight,
                   final float textSize, final float cornerRadius) {
        // Fills in a stroke width of 0.5 dp; the main constructor converts it to pixels.
        this(context, defaultColorRes, paddingLeft, paddingTop, paddingRight, paddingBottom, marginLeft, marginRight, textSize, 0.5f, cornerRadius);
    }

    /**
     * @param context       上下文
     * @param defaultColorRes     颜色
     * @param paddingLeft   内左边距
     * @param paddingTop    内上边距
     * @param paddingRight  内右边距
     * @param paddingBottom 内下边距
     * @param marginLeft    外左边距
     * @param marginRight   外右边距
     * @param textSize      文字尺寸
     * @param strokeWidth   边框宽度
     * @param cornerRadius     圆角矩形圆角半径
     */
    public TagSpan(Context context, @ColorRes final int defaultColorRes,
                   final float paddingLeft, final float paddingTop,
                   final float paddingRight, final float paddingBottom,
                   final float marginLeft, final float marginRight,
                   final float textSize, final float strokeWidth,
                   final float cornerRadius) {
        this.context = context;

        // Stores the resource id only; it is resolved to a color through context each time draw
        // runs.
        this.defaultColorRes = defaultColorRes;

        // Padding
        this.paddingLeft = dpToPx(context, paddingLeft);
        this.paddingTop = dpToPx(context, paddingTop);
        this.paddingRight = dpToPx(context, paddingRight);
        this.paddingBottom = dpToPx(context, paddingBottom);

        // Margin
        this.marginLeft = dpToPx(context, marginLeft);
        this.marginRight = dpToPx(context, marginRight);

        // The text size is converted with the sp unit, so it follows the user's font scale.
        // Padding, margin, stroke and radius use dp instead.
        this.textSize = spToPx(context, textSize);

        this.strokeWidth = dpToPx(context, strokeWidth);

        this.cornerRadius = dpToPx(context, cornerRadius);

        // One RectF is made here and reused on every draw call, so drawing allocates nothing.
        rect = new RectF();
    }

    /**
     * @param context         上下文
     * @param defaultColorRes       颜色
     * @param paddingLeft     内左边距
     * @param paddingTop      内上边距
     * @param paddingRight    内右边距
     * @param paddingBottom   内下边距
     * @param marginLeft      外左边距
     * @param marginRight     外右边距
     * @param textSize        文字尺寸
     * @param textColorRes    文字颜色
     * @param enableFillColor 是否启用填充颜色
     */
    public TagSpan(Context context, @ColorRes final int defaultColorRes,
                   final float paddingLeft, final float paddingTop,
                   final float paddingRight, final float paddingBottom,
                   final float marginLeft, final float marginRight,
                   final float textSize, @ColorRes final int textColorRes,
                   final boolean enableFillColor) {
        // Delegates with corner radius 0, so the stroke width stays at its 0.5 dp default. The
        // fields below are set after the chained constructor returns.
        this(context, defaultColorRes, paddingLeft, paddingTop, paddingRight, paddingBottom, marginLeft, marginRight, textSize, 0f);
        this.filled = enableFillColor;
        this.textColorRes = textColorRes;
    }

    /**
     * @param context         上下文
     * @param defaultColorRes       颜色
     * @param paddingLeft     内左边距
     * @param paddingTop      内上边距
     * @param paddingRight    内右边距
     * @param paddingBottom   内下边距
     * @param marginLeft      外左边距
     * @param marginRight     外右边距
     * @param textSize        文字尺寸
     * @param textColorRes    文字颜色
     * @param enableFillColor 是否启用填充颜色
     * @param cornerRadius 圆角矩形圆角半径
     */
    public TagSpan(Context context, @ColorRes final int defaultColorRes,
                   final float paddingLeft, final float paddingTop,
                   final float paddingRight, final float paddingBottom,
                   final float marginLeft, final float marginRight,
                   final float textSize, @ColorRes final int textColorRes,
                   final boolean enableFillColor, final float cornerRadius) {
        // Here the last argument is a corner radius, so this also goes through the overload that
        // adds a 0.5 dp stroke.
        this(context, defaultColorRes, paddingLeft, paddingTop, paddingRight, paddingBottom, marginLeft, marginRight, textSize, cornerRadius);
        this.filled = enableFillColor;
        this.textColorRes = textColorRes;
    }

    /**
     * dp to px
     *
     * @param context 上下文
     * @param dp      dp单位尺寸
     * @return px单位尺寸
     */
    private static float dpToPx(final Context context, final float dp) {
        // Converts with the display density, for example 4 dp becomes 12 px on a 3.0 density
        // screen.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    /**
     * sp to px
     *
     * @param context 上下文
     * @param sp      sp单位尺寸
     * @return px单位尺寸
     */
    private static float spToPx(final Context context, final float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, context.getResources().getDisplayMetrics());
    }

    /**
     * 计算需要绘制的宽度
     *
     * @param paint Paint
     * @param text  CharSequence
     * @param start int
     * @param end   int
     * @return 宽度
     */
    private float measureWidth(final Paint paint, final CharSequence text,
                               final int start, final int end) {
        // Measures the span text with the paint after getSize has set the tag's own text size.
        float tagWidth = paint.measureText(text, start, end);
        // Width includes the margins, so the value returned here covers the full slot, not only
        // the rectangle.
        tagWidth += paddingLeft + paddingRight + marginLeft + marginRight;
        return tagWidth;
    }

    private void applyDefaultColor(Paint paint) {
        // With a null context the paint color is left unchanged. The later ContextCompat calls in
        // draw still use context.
        if (context != null) {
            paint.setColor(ContextCompat.getColor(context,defaultColorRes));
        }
    }

    /**
     * 绘制
     *
     * @param canvas Canvas
     * @param text   CharSequence 全部文本
     * @param start  int 起始index
     * @param end    int 截止index
     * @param x      float 起始位置坐标
     * @param top    int 上边缘
     * @param y      int 基线y轴
     * @param bottom int 底边缘
     * @param paint  Paint
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {

        // 重新设置文字大小
        paint.setTextSize(textSize);
        // Replaces all paint flags with anti-aliasing only, dropping any other flags set on the
        // shared paint.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        final Paint.FontMetrics fm = paint.getFontMetrics();

        // 按缩放比例计算基线位置
        final float offsetBaseLine = top + ((bottom - top) * (1.0f - textScale)) / 2.0f;
        // fm.top is negative, so subtracting it moves the baseline down until the glyph top sits
        // at offsetBaseLine.
        final float baseLine = offsetBaseLine - fm.top;

        // 绘制圆角矩形
        final float left = x + marginLeft + strokeWidth / 2f, // 左边界
                top_ = baseLine + fm.ascent - paddingTop + strokeWidth / 2f, // 上边界
                bottom_ = baseLine + fm.descent + paddingBottom - strokeWidth / 2f, // 下边界
                right = x + measureWidth(paint, text, start, end) - marginRight - strokeWidth / 2f;// 右边界
        rect.left = left;
        rect.top = top_;
        rect.right = right;
        rect.bottom = bottom_;
        paint.setStrokeWidth(strokeWidth);
        applyDefaultColor(paint);
        // A colorRes of 0 means setColorRes was never called, so the default color is copied in.
        // After that it stays set.
        if (colorRes == 0) colorRes = defaultColorRes;
        // STROKE draws only the outline; FILL paints the whole rectangle. Both use colorRes.
        if (!filled) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ContextCompat.getColor(context, colorRes));
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ContextCompat.getColor(context, colorRes));
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius,
                    paint);
        }

        // Resets the style to FILL so the text is drawn solid even after an outlined rectangle.
        paint.setStyle(Paint.Style.FILL);
        // 绘制文字
        if (textColorRes != -1) {
            paint.setColor(ContextCompat.getColor(context, textColorRes));
        } else {
            paint.setColor(ContextCompat.getColor(context, defaultColorRes));
        }
        // The text starts after the left margin and left padding, which matches the width added in
        // measureWidth.
        canvas.drawText(text, start, end,
                x + marginLeft + paddingLeft, baseLine, paint);
    }

    /**
     * 至关重要,即此ReplacementSpan所在范围的宽
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        // 计算缩放比例
        textScale = textSize / paint.getTextSize();

        // 切记要重新设置文字大小
        paint.setTextSize(textSize);
        // Adding 0.5 before the int cast rounds to the nearest pixel, for example 57.6 becomes 58.
        return (int) (measureWidth(paint, text, start, end) + 0.5f);
    }

    /**
     * Takes effect on the next draw; 0 falls back to defaultColorRes.
     */
    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }
}
