/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns 32 upper-case hex digits.
 */
package com.ixretro.zswl.utils;

import java.security.MessageDigest;

/**
 * MD5 of a UTF-8 string as upper-case hex.
 */
public class MD5Util {
    public static String getMD5Encoding(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            // Errors are rethrown unchecked so callers need no catch; a null input also ends here,
            // as a wrapped NullPointerException.
            throw new IllegalStateException(e);
        }
    }
}
