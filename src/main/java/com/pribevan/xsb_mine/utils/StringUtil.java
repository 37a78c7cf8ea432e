package com.pribevan.xsb_mine.utils;

import android.text.TextUtils;

/**
 * Text helpers of the mine screens.
 */
public class StringUtil {

    /** 13912345678 -> 139****5678; shorter numbers come back as they are */
    public static String hidePhoneMiddleDigits(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
