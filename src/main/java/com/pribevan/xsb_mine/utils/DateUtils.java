/*
 * Formats times as year-month-day hour:minute in the default time zone. Each call builds a new
 * SimpleDateFormat, so no formatter instance is shared between threads.
 */
package com.pribevan.xsb_mine.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式: 秒级时间戳转 "yyyy-MM-dd HH:mm", 毫秒转 "yyyy-MM-dd HH:mm"
 */
public class DateUtils {

    /**
     * 秒级时间戳 (如评论的 intime)
     */
    public static String timeStampToStr(long seconds) {
        // Seconds are scaled to milliseconds; for example, 1 becomes 1000.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    public static String displayTimeByMS_YMDHHMM(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(ms));
    }
}
