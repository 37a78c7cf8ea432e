// Stand-in for RWidgetHelper (com.ruffian.library.widget, JitPack only): the helper behind each
// R* view, which paints the view's background as a rounded shape with a fill and a stroke.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RBaseHelper<T extends View> {
    protected final T mView;
    private final GradientDrawable background = new GradientDrawable();
    private int strokeWidth;
    private int strokeColor;

    public RBaseHelper(T view) {
        this.mView = view;
    }

    private void apply() {
        background.setStroke(strokeWidth, strokeColor);
        mView.setBackground(background);
    }

    public RBaseHelper<T> setBackgroundColor(int color) {
        background.setColor(color);
        apply();
        return this;
    }

    /** the fill of the normal (not pressed, not selected) state */
    public RBaseHelper<T> setBackgroundColorNormal(int color) {
        return setBackgroundColor(color);
    }

    public RBaseHelper<T> setStrokeColor(int color) {
        this.strokeColor = color;
        if (strokeWidth == 0) {
            strokeWidth = Math.max(1, (int) mView.getResources().getDisplayMetrics().density);
        }
        apply();
        return this;
    }

    public RBaseHelper<T> setStrokeWidth(int width) {
        this.strokeWidth = width;
        apply();
        return this;
    }

    public RBaseHelper<T> setCornerRadius(float radius) {
        background.setCornerRadius(radius);
        apply();
        return this;
    }
}
