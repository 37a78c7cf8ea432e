package com.melnefen.torvitix.attendance.utils;

import java.util.Base64;

/**
 * Base64 (standard alphabet, padded, no line breaks) for the face photos sent at clock-in and
 * the coded names of complaint areas.
 */
public final class JavaBase64 {
    private JavaBase64() {
    }

    public static String encode(byte[] data, int offset, int length) {
        byte[] part = new byte[length];
        System.arraycopy(data, offset, part, 0, length);
        return Base64.getEncoder().encodeToString(part);
    }

    public static String encode(byte[] data) {
        return encode(data, 0, data.length);
    }

    /** Decodes; line breaks and spaces in the text are skipped. */
    public static byte[] decode(String text) {
        return Base64.getMimeDecoder().decode(text);
    }
}
