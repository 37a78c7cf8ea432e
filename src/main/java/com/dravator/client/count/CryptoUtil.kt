/*
 * Performs AES/CBC encryption and decryption of Base64 text with a caller key or a built-in key.
 * Each method builds the key from the string's UTF-8 bytes and uses the same fixed 16-byte IV. On
 * any failure it prints the stack trace and returns null.
 */
package com.dravator.client.count

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtil {
    /**
     * 解密方法
     */
    @JvmStatic
    fun decryptWithKey(key: String, content: String): String? {
        try {
            val contentByte = Base64.decode(content, Base64.DEFAULT)
            // The key must be 16, 24 or 32 UTF-8 bytes; any other length makes init throw, so the
            // method returns null.
            val skeySpec = SecretKeySpec(key.toByteArray(charset("UTF-8")), "AES")
            val iv = "0000000000000000".toByteArray(charset("UTF-8"))
            val iv1: IvParameterSpec = IvParameterSpec(iv)
            // With NoPadding the decoded input must be a multiple of 16 bytes, and any padding
            // bytes stay in the returned text.
            val cipher: Cipher = Cipher.getInstance("AES/CBC/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv1)
            val result = cipher.doFinal(contentByte)
            return String(result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 加密方法
     */
    @JvmStatic
    fun encryptWithKey(key: String, content: String): String? {
        try {
            val clear = content.toByteArray(charset("UTF-8"))
            val skeySpec = SecretKeySpec(key.toByteArray(charset("UTF-8")), "AES")
            val iv = "0000000000000000".toByteArray()
            val ivParameterSpec = IvParameterSpec(iv)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec)
            val encrypted = cipher.doFinal(clear)
            // Base64.DEFAULT adds line breaks; for example, 5 bytes of text pad to 16 bytes of
            // ciphertext, giving 24 Base64 characters plus a newline.
            return Base64.encodeToString(encrypted, Base64.DEFAULT)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 使用密匙解密
     */
    @JvmStatic
    fun decryptWithFixedKey(content: String): String? {
        try {
            val contentByte = Base64.decode(content, Base64.DEFAULT)
            // Uses the built-in key with PKCS5Padding, so it reverses encryptWithKey when that
            // method was called with the same key.
            val skeySpec = SecretKeySpec("AES_KEY_16_BYTES".toByteArray(charset("UTF-8")), "AES")
            val iv = "0000000000000000".toByteArray(charset("UTF-8"))
            val iv1: IvParameterSpec = IvParameterSpec(iv)
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv1)
            val result = cipher.doFinal(contentByte)
            return String(result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
