/*
 * ProgressBar whose only addition is tinting its indeterminate drawable with one color; the
 * constructors just pass through.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;

public class ColorProgressBar extends ProgressBar {
    public ColorProgressBar(Context context) {
        super(context);
    }

    public ColorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColorFilter(@ColorInt int color) {
        // mutate() gives this bar its own drawable state, so the SRC_IN tint stays off other views
        // sharing it.
        Drawable drawable = getIndeterminateDrawable().mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // Re-setting makes the bar show the tinted drawable.
        setIndeterminateDrawable(drawable);
    }
}
