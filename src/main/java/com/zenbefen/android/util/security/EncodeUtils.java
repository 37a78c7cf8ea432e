/*
 * Each of the 16 digest bytes becomes two hex digits, so the result is always 32 characters.
 */
package com.zenbefen.android.util.security;

import java.security.MessageDigest;

/**
 * MD5 of a UTF-8 string as lower-case hex.
 */
public class EncodeUtils {
    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            // Any failure, a null s included, is rethrown as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
