/*
 * Reads the whole stream into memory on the IO dispatcher, copying 4096 bytes at a time, and
 * closes the stream and the buffer before returning the bytes.
 */
package com.pribevan.xsb_uploader_video.slice.utils

import java.io.ByteArrayOutputStream
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InputStream.toByteArray(): ByteArray {
    return withContext(Dispatchers.IO) {
        use { input ->
            ByteArrayOutputStream().use { output ->
                val buffer = ByteArray(4096)
                var n: Int
                while (input.read(buffer).also { n = it } != -1) {
                    output.write(buffer, 0, n)
                }
                output.toByteArray()
            }
        }
    }
}
