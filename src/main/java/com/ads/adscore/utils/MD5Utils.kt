/*
 * Hashes the string's UTF-8 bytes with MD5 and formats each byte as two lowercase hex digits, 32
 * in all.
 */
package com.ads.adscore.utils

import java.security.MessageDigest

/**
 * 设备标识的 MD5（小写十六进制），失败时返回 null
 */
object MD5Utils {
    @JvmStatic
    fun string2MD5(input: String): String? {
        return try {
            MessageDigest.getInstance("MD5").digest(input.toByteArray()).joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            null
        }
    }
}
