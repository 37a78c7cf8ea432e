/*
 * Two small helpers: dip2px turns dp into whole pixels, and fromJson reads JSON with Gson.
 */
package com.ixretro.zswl.utils;

import android.content.Context;

import com.google.gson.Gson;

/**
 * dp conversion and lenient JSON parsing (null instead of an exception).
 */
public class Utils {
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5, plus 0.5
        // gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (StringUtil.isEmpty(json)) return null;
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
