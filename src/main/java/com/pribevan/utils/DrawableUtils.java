/*
 * Builds rounded-rectangle GradientDrawables, filled or outlined, and combines them into state
 * lists for normal, pressed and disabled backgrounds. It also changes a color's alpha and
 * brightness.
 */
package com.pribevan.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

/**
 * 圆角背景、按下/不可用状态和颜色透明度
 */
public class DrawableUtils {

    /**
     * 把颜色的透明度设为 alpha（0~1）
     */
    public static int adjustAlpha(int color, float alpha) {
        // alpha is clamped to 0..1 and scaled to 0..255 with rounding, so 0.5 gives round(127.5) =
        // 128.
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * 颜色变暗 fraction（0~1），透明度不变
     */
    public static int darkenColor(int color, float fraction) {
        float keep = 1f - Math.max(0f, Math.min(1f, fraction));
        // Each color channel is multiplied by 1 - fraction and truncated, so a fraction of 0.25
        // turns red 200 into 150.
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }

    /**
     * 圆角矩形；四角半径依次为左上、右上、右下、左下，都为 0 时用 radius
     */
    public static GradientDrawable createRoundRectDrawable(int color, boolean isStroke, int strokeWidth, float radius,
                                                           float topLeft, float topRight, float bottomRight, float bottomLeft) {
        return createRoundRectDrawable(color, isStroke, strokeWidth, radius, new float[]{topLeft, topRight, bottomRight, bottomLeft});
    }

    /**
     * The corners array overrides radius only when some entry is above zero, and then it must hold
     * at least four entries.
     */
    private static GradientDrawable createRoundRectDrawable(int color, boolean isStroke, int strokeWidth, float radius, float[] corners) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // An outline keeps a transparent fill and draws color as a stroke strokeWidth pixels wide.
        if (isStroke) {
            drawable.setColor(Color.TRANSPARENT);
            drawable.setStroke(strokeWidth, color);
        } else {
            drawable.setColor(color);
        }
        boolean hasCorner = false;
        if (corners != null) {
            for (float corner : corners) {
                if (corner > 0) {
                    hasCorner = true;
                    break;
                }
            }
        }
        if (hasCorner) {
            float[] radii = new float[8];
            // setCornerRadii needs an x and a y radius for each corner, so each value is written
            // twice: {8, 0, 0, 0} becomes {8, 8, 0, 0, 0, 0, 0, 0}. Negative entries become 0.
            for (int i = 0; i < 4; i++) {
                float r = Math.max(0f, corners[i]);
                radii[i * 2] = r;
                radii[i * 2 + 1] = r;
            }
            drawable.setCornerRadii(radii);
        } else {
            drawable.setCornerRadius(radius);
        }
        return drawable;
    }

    /**
     * 圆角背景（无状态）
     */
    public static void setRoundDrawable(View view, int color, boolean isStroke, int strokeWidth, float radius, float[] corners) {
        ViewCompat.setBackground(view, createRoundRectDrawable(color, isStroke, strokeWidth, radius, corners));
    }

    /**
     * 圆角背景：按下用 pressColor（为 0 时不变），不可用用 noEnabledColor
     */
    public static void setRoundBackground(View view, int color, int pressColor, int noEnabledColor, boolean isStroke,
                                          int strokeWidth, float radius, float[] corners) {
        StateListDrawable states = new StateListDrawable();
        // StateListDrawable uses the first state set that matches. Disabled is added first, so it
        // wins even while the view is pressed.
        states.addState(new int[]{-android.R.attr.state_enabled}, createRoundRectDrawable(noEnabledColor, isStroke, strokeWidth, radius, corners));
        // A pressColor of 0 means no pressed state is added, so fully transparent black cannot be
        // used as a press color.
        if (pressColor != 0) {
            states.addState(new int[]{android.R.attr.state_pressed}, createRoundRectDrawable(pressColor, isStroke, strokeWidth, radius, corners));
        }
        Drawable normal = createRoundRectDrawable(color, isStroke, strokeWidth, radius, corners);
        // The empty state set matches every state, so the normal drawable has to be added last.
        states.addState(new int[]{}, normal);
        ViewCompat.setBackground(view, states);
    }

    /**
     * 文字颜色：不可用时 noEnabledColor
     */
    public static void setTextColorState(TextView textView, int color, int noEnabledColor) {
        // ColorStateList also matches in order: the disabled entry comes first and the empty set
        // is the fallback.
        textView.setTextColor(new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{noEnabledColor, color}));
    }
}
