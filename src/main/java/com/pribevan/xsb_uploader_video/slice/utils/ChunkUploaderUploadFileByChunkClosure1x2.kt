/*
 * When invoked, passes the stored result's errorMsg to the callback's onFailure and ignores the
 * scope.
 */
package com.pribevan.xsb_uploader_video.slice.utils

import kotlinx.coroutines.CoroutineScope

internal class ChunkUploaderUploadFileByChunkClosure1x2(private val callback: UploadCallback, private val result: UploadResult) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.onFailure(result.errorMsg)
    }
}
