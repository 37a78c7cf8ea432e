package com.ixretro.zswl.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting: play positions (mm:ss / HH:mm:ss), unix stamps to dates, dates to stamps and
 * the weekday name.
 */
public class TimeUtils {
    /** Milliseconds as m:ss, or h:mm:ss from one hour. */
    public static String formatTime(long ms) {
        long total = ms / 1000;
        long h = total / 3600, m = total % 3600 / 60, s = total % 60;
        return h > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s) : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /** Milliseconds since 1970 as a date string; the default format is yyyy-MM-dd HH:mm:ss. */
    public static String timeStamp2Date(Long millis, String format) {
        if (millis == null) return "";
        if (format == null || format.isEmpty()) format = "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
    }

    /** Chinese day numeral (一..六, 日/天) as 1..7; 0 when it is none of them. */
    public static int numStringToInt(String s) {
        String days = "一二三四五六日";
        if ("天".equals(s)) return 7;
        int i = s == null || s.length() != 1 ? -1 : days.indexOf(s);
        return i + 1;
    }

    /** The date string, read with the pattern, in milliseconds; 0 when it does not parse. */
    public static long getStringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String getWeek(Date date) {
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return weeks[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
