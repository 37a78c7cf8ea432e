package com.melnefen.torvitix.newsdetail;

/**
 * Text checks of the channel module.
 */
public class StringUtil {

    /** True for null, an empty text or one of blanks only. */
    public static boolean isEmptyString(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** True for digits only, with an optional sign (an epoch time in seconds). */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("[-+]?\\d+");
    }
}
