/*
 * Replaces the characters it covers with its own label. getSize reserves the label's width in the
 * line, and draw paints a pill-shaped background with the label centred in it. Both work from the
 * same textSize and a padding of half that size.
 */
package com.melnefen.torvitix.view.htmltextview;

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
 * Draws its own text (e.g. "作者") as a small label on a rounded background in place of the
 * characters it covers.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private final Context context;
    private final String text;
    private int bgColor = 0xFFFF3C2C;
    private int textColor = 0xFFFFFFFF;
    private float textSize;

    public RoundBackgroundColorSpan(Context context, String text) {
        this.context = context;
        this.text = text;
        this.textSize = sp(10);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it against the stored context.
     */
    public void setBgColor(@ColorRes int color) {
        bgColor = ContextCompat.getColor(context, color);
    }

    public void setTextColor(@ColorRes int color) {
        textColor = ContextCompat.getColor(context, color);
    }

    /** @param size in sp */
    public void setTextSize(int size) {
        textSize = sp(size);
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
    }

    private float padding() {
        return textSize / 2;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
        // Copies the paint so the TextView's own paint keeps its text size. fm is left untouched,
        // so the line height does not change.
        Paint p = new Paint(paint);
        p.setTextSize(textSize);
        // Text width plus three paddings: two inside the pill and half a padding on each side of
        // it. With 30px text (padding 15) and a 60px label, this reserves 105px.
        return (int) (p.measureText(text) + padding() * 3);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Paint p = new Paint(paint);
        p.setAntiAlias(true);
        p.setTextSize(textSize);
        float width = p.measureText(text) + padding() * 2;
        Paint.FontMetrics fm = p.getFontMetrics();
        // Font height plus a quarter of the text size. A corner radius of height / 2 rounds the
        // ends into semicircles.
        float height = fm.descent - fm.ascent + padding() / 2;
        float centerY = (top + bottom) / 2f;
        RectF rect = new RectF(x + padding() / 2, centerY - height / 2, x + padding() / 2 + width, centerY + height / 2);
        p.setColor(bgColor);
        canvas.drawRoundRect(rect, height / 2, height / 2, p);
        p.setColor(textColor);
        // Shifting the baseline by the mean of ascent and descent centres the glyphs on centerY.
        canvas.drawText(text, rect.left + padding(), centerY - (fm.ascent + fm.descent) / 2, p);
    }
}
