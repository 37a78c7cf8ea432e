package com.melnefen.torvitix.newsdetail;

/**
 * Text checks of the channel module.
 */
public class StringUtil {

    /** True for null, an empty text or one of blanks only. */
    public static boolean isEmptyString(String s) {
        return s == null || s.trim().length() == 0;
    }
}
