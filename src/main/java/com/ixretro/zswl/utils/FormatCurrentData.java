package com.ixretro.zswl.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Relative time of a "yyyy-MM-dd HH:mm:ss" date: 刚刚, N分钟前, N小时前, N天前, or the date itself.
 */
public class FormatCurrentData {
    public static String getTimeRange(String time) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            long s = (System.currentTimeMillis() - d.getTime()) / 1000;
            if (s < 60) return "刚刚";
            if (s < 3600) return s / 60 + "分钟前";
            if (s < 86400) return s / 3600 + "小时前";
            if (s < 86400 * 30) return s / 86400 + "天前";
            return time.substring(0, 10);
        } catch (Exception e) {
            return time;
        }
    }
}
