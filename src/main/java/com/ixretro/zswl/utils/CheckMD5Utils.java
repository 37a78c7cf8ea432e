/*
 * Compares the MD5 of the app's first signing certificate with a fixed hex constant.
 * getSignatureMD5 reads the certificate through the package manager and hashes it, and signCheck
 * passes only when that hash exists and matches, ignoring case.
 */
package com.ixretro.zswl.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Integrity check: the app's signing certificate must have the release MD5 before the
 * self-update runs.
 */
public class CheckMD5Utils {
    /** MD5 of the release signing certificate (hex, upper case). */
    public static final String RELEASE_SIGNATURE_MD5 = "D2A6E1F6C1B9B6E0B7E45C3F2D9A1E44";

    public static boolean signCheck(Context context) {
        String md5 = getSignatureMD5(context);
        // A null hash, from an empty signature list or any exception while reading, always fails
        // the check.
        return md5 != null && md5.equalsIgnoreCase(RELEASE_SIGNATURE_MD5);
    }

    public static String getSignatureMD5(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) return null;
            Signature sig = info.signatures[0];
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] d = md.digest(sig.toByteArray());
            StringBuilder sb = new StringBuilder();
            // %02X writes each byte as two upper-case hex digits, a negative byte included, so the
            // 16-byte digest becomes 32 characters; 0x0A becomes "0A", not "A".
            for (byte b : d) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
