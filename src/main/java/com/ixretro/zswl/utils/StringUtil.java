/*
 * Turns raw text into dependable values: isEmpty treats null, blank text and the literal text null
 * all as empty. StrTrim and StrTrimInt build on that check, so callers get an empty string or 0
 * instead of null or an exception.
 */
package com.ixretro.zswl.utils;

/**
 * Null-safe string checks and trimming; StrTrimInt reads a number leniently (0 when absent).
 */
public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s.trim());
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static String StrTrim(String s) {
        return isEmpty(s) ? "" : s.trim();
    }

    public static int StrTrimInt(String s) {
        if (isEmpty(s)) return 0;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            // A decimal such as 12.9 lands here and is cut toward zero to 12. Text like 12abc
            // fails both parses and gives 0.
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    public static int StrTrimInt(Integer i) {
        return i == null ? 0 : i;
    }

    public static int StrTrimInt(int i) {
        return i;
    }
}
