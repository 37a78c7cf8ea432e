/*
 * Connects OkHttp's asynchronous callback to a suspended coroutine for one chunk request. The
 * coroutine resumes normally on a successful response; otherwise it resumes with an exception that
 * names the chunk number.
 */
package com.pribevan.xsb_uploader_video.slice.utils

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ChunkUploaderUploadChunkClosure3x1 internal constructor(private val continuation: CancellableContinuation<Unit>, private val chunkNumber: Long) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Once the continuation is cancelled, a later failure is ignored instead of resuming it.
        if (continuation.isCancelled) return

        continuation.resumeWithException(Exception("分片 $chunkNumber 上传失败: ${e.message}"))
    }

    override fun onResponse(call: Call, response: Response) {
         // use closes the response on both branches.
         response.use {
            if (!it.isSuccessful) {
                continuation.resumeWithException(Exception("分片 $chunkNumber 上传失败: ${it.message}"))
            } else {
                continuation.resume(Unit)
            }
        }
    }
}
