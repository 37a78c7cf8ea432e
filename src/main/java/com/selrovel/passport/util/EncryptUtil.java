/*
 * Hashes text with SHA-256 over its UTF-8 bytes and returns the digest as 64 lowercase hex
 * characters; null input returns null.
 */
package com.selrovel.passport.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Passwords leave the device only as their SHA-256 (hex); the passport server keeps that form.
 */
public class EncryptUtil {

    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, so byte 0x0a becomes "0a" and every byte adds exactly
                // two characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
