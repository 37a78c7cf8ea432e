/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters, or an empty
 * string for null, empty input or a missing algorithm.
 */
package com.pribevan.xsb_uploader_video.utils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtil {

    @NonNull
    public static String md5(String data) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text hashes differently
            // where that default differs.
            byte[] messageDigest = md.digest(data.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte item : messageDigest) {
                String hex = Integer.toHexString(0xFF & item);
                // toHexString drops leading zeros, so a byte 0x0A gives "a" and is padded to "0a",
                // keeping two characters per byte.
                if (hex.length() == 1) {
                    builder.append("0").append(hex);
                } else {
                    builder.append(hex);
                }
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
