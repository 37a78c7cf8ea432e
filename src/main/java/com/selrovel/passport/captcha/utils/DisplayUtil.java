package com.selrovel.passport.captcha.utils;

import android.content.Context;

/**
 * The slide captcha's size conversion: dp to pixels at the screen's density, rounded.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
