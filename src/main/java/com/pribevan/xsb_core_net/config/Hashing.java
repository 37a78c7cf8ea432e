/*
 * Computes the lowercase hex SHA-256 digest that request signatures are built from, writing each
 * digest byte as two hex characters.
 */
package com.pribevan.xsb_core_net.config;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests for request signatures.
 */
public class Hashing {

    /**
     * lowercase hex SHA-256 of the UTF-8 bytes
     */
    public static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            // SHA-256 always yields 32 bytes, so the builder is sized for exactly 64 characters.
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The mask turns the signed byte into 0..255, so -1 is written ff and 10 is
                // written 0a, never a negative or one-digit value.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide SHA-256, so this is not expected; rethrowing it
            // unchecked spares every caller a checked exception.
            throw new IllegalStateException(e);
        }
    }
}
