package com.pribevan.xsb_mine.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * A tappable span drawn in its own colour, without the link underline.
 */
public abstract class ColorClickSpan extends ClickableSpan {
    private final int color;

    public ColorClickSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
