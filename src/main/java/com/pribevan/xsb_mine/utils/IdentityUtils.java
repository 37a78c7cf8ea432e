package com.pribevan.xsb_mine.utils;

/**
 * 身份证号校验: an 18-character resident ID number (GB 11643): 17 digits, a real birth date at
 * positions 7-14, and the ISO 7064 MOD 11-2 check character (0-9 or X).
 */
public class IdentityUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isIDNumber(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        java.text.SimpleDateFormat birth = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US);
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
        return CHECKS[sum % 11] == Character.toUpperCase(id.charAt(17));
    }
}
