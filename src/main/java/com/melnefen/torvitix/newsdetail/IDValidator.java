package com.melnefen.torvitix.newsdetail;

/**
 * Checks a resident ID number (GB 11643): 18 characters, a birth date that exists, and the
 * ISO 7064 MOD 11-2 check character (0-9 or X) at the end.
 */
public class IDValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** True when id is a well-formed 18-character ID number. */
    public static boolean verify(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        java.text.SimpleDateFormat birth = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA);
        birth.setLenient(false);
        try {
            birth.parse(id.substring(6, 14));
        } catch (java.text.ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == CHECKS[sum % 11];
    }
}
