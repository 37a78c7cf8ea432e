/*
 * When invoked, calls the callback's onSuccess and ignores the coroutine scope it receives.
 */
package com.pribevan.xsb_uploader_video.slice.utils

import kotlinx.coroutines.CoroutineScope

internal class ChunkUploaderUploadFileByChunkClosure1x1(private val callback: UploadCallback) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.onSuccess()
    }
}
