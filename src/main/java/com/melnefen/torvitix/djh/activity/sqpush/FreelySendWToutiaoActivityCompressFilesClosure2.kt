/*
 * Compresses a list of image files at the same time and returns the results in input order. Each
 * file gets its own async job on Dispatchers.IO in the caller's scope. awaitAll suspends until
 * every job finishes, and fails as soon as any job fails.
 */
package com.melnefen.torvitix.djh.activity.sqpush

import android.net.Uri
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import me.shouheng.compress.Compress
import me.shouheng.compress.concrete

internal class FreelySendWToutiaoActivityCompressFilesClosure2(
    private val fileList: List<File>
) : suspend (CoroutineScope) -> List<File?> {

    override suspend fun invoke(scope: CoroutineScope): List<File?> =
        fileList.map {
            // Because map keeps order, result i belongs to fileList[i].
            scope.async(Dispatchers.IO) {
                // Each image is limited to 600 by 600 and encoded at quality 100, and an entry may
                // be null.
                Compress.with(XSBCoreApplication.instance, Uri.fromFile(it))
                    .setQuality(100)
                    .concrete {
                        withMaxWidth(600f)
                        withMaxHeight(600f)
                        withScaleMode(3)
                        withIgnoreIfSmaller(true)
                    }
                    .get(Dispatchers.IO)
            }
        }.awaitAll()
}
