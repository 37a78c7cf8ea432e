package com.melnefen.torvitix.djh.activity.editer

import android.graphics.BitmapFactory
import android.net.Uri
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import me.shouheng.compress.Compress
import me.shouheng.compress.concrete
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Each path is checked and, when needed, compressed in its own IO coroutine; the result list keeps
 * the order of fileList.
 */
internal class NewEditorViewModleCompressFilesClosure2(private val fileList: List<String>) :
    suspend (CoroutineScope) -> List<Any?> {
    override suspend fun invoke(scope: CoroutineScope): List<Any?> = fileList.map {
        scope.async(Dispatchers.IO) {
            val fis = FileInputStream(File(it))
            val opts = BitmapFactory.Options()
            // The full bitmap is decoded here only to read its width; the stream is closed after
            // decoding.
            val bmp = fis.use { s -> BitmapFactory.decodeStream(s, null, opts) }
            // A null width means decoding failed, so that file falls through to compression.
            val w = bmp?.width
            // Images up to 600px wide are kept as they are
            if (w != null && w <= 600) {
                it
            } else {
                // Quality 100 keeps full encoding quality, so only the concrete strategy changes
                // the result.
                Compress.with(XSBCoreApplication.getInstance(), Uri.parse(it))
                    .setQuality(100)
                    .concrete(NewEditorViewModleCompressFilesDeferredListAClosure2x1x1x1)
                    .get(Dispatchers.IO)
            }
        }
    }.awaitAll()
}
