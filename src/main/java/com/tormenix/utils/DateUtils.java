/*
 * Formats one millisecond timestamp as a local date and minute.
 */
package com.tormenix.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 邀请记录的时间显示
 */
public class DateUtils {
    /**
     * 毫秒时间 → "yyyy-MM-dd HH:mm"；null 显示为空
     */
    public static String formatDate(Long time) {
        if (time == null) {
            return "";
        }
        // Uses the device's default time zone; Locale.CHINA does not change the zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
