package com.melnefen.torvitix.newsdetail;

import java.security.MessageDigest;

/**
 * MD5 digests of the channel module (the passwords it sends): lower-case hex of the UTF-8 text.
 */
public class MD5 {

    public static String encryptMD5(String data) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
