package com.melnefen.torvitix.attendance.utils;

import android.graphics.Bitmap;

/**
 * Bitmap helpers of the face page.
 */
public class ImageUtils {
    /**
     * A copy of origin scaled to width x height (rounded to whole pixels, at least 1).
     */
    public static Bitmap scaleBitmap(Bitmap origin, double width, double height) {
        return Bitmap.createScaledBitmap(origin, Math.max(1, (int) Math.round(width)), Math.max(1, (int) Math.round(height)), true);
    }
}
