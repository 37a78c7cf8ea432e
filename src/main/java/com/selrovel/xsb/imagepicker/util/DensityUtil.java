/*
 * Reads the screen's size in pixels and converts dp to pixels, both from the resources' display
 * metrics.
 */
package com.selrovel.xsb.imagepicker.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, for the picker's popups, toasts and the video editor.
 */
public class DensityUtil {

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
