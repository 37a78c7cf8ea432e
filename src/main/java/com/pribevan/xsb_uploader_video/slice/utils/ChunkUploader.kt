/*
 * Uploads one local file in numbered chunks over OkHttp, then asks the service to check the whole
 * file by its MD5 digest. The coroutine entry points build one async job per part; all jobs share
 * one read-only RandomAccessFile, a three-permit semaphore and a progress counter. Only after all
 * jobs finish is the hash computed and posted to checkFile. Any exception on that path becomes a
 * failed UploadResult, including a null path or a missing file, because the lazy file is first
 * read inside the try.
 */
package com.pribevan.xsb_uploader_video.slice.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.pribevan.utils.LogUtils
import com.pribevan.xsb_uploader_video.response.UploadTokenResponse
import com.pribevan.xsb_uploader_video.slice.entity.CheckFileResponse
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.net.URL
import java.net.URLConnection
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The upload token supplies the chunk URL, the record id, the X-SIGNATURE value and an optional
 * callback URL, and params is copied into every chunk's form.
 */
class ChunkUploader(
    private val uploadToken: UploadTokenResponse,
    private val filePath: String?,
    private val params: Map<String, Any?>,
) {
    /**
     * 待上传文件
     */
    val file: File by lazy {
        (filePath ?: throw Exception("待上传文件路径为空")).let { path ->
            File(path).also { if (!it.exists()) throw Exception("指定路径文件不存在") }
        }
    }

    /**
     * 客户端实例
     */
    val client: OkHttpClient by lazy(ChunkUploaderClientClosure2)

    /**
     * 文件上传校验地址
     */
    private val checkFileUrl: String by lazy {
        val uploadUrl = uploadToken.uploadToken.uploadUrl ?: throw Exception("上传地址为空")
        URL(uploadUrl).let { url ->
            "${url.protocol}://${url.authority}/tss/checkFile/"
        }
    }

    /**
     * Streams the whole file through MD5 after all chunks are sent, so the digest covers the file
     * as it is on disk at that moment.
     */
    private fun computeFileHash(file: File): String {
        return FileInputStream(file).use { input ->
            val digest = MessageDigest.getInstance("MD5")
            val buffer = ByteArray(1024 * 1024)
            var bytesRead: Int
            while (input.read(buffer).also { bytesRead = it } != -1) {
                digest.update(buffer, 0, bytesRead)
            }
            // Each digest byte is turned to text by the transform and the pieces are joined with
            // no separator.
            digest.digest().joinToString("", transform = ChunkUploaderComputeFileHashClosure2)
        }
    }

    /**
     * Makes two attempts: a first failure is swallowed and the chunk is sent again. A second
     * failure is rethrown with the chunk number, and only the cause's message is kept.
     */
    internal suspend fun uploadChunkWithRetry(chunk: ByteArray, chunkNumber: Long, totalChunks: Long) {
        // 最多尝试 2 次
        repeat(2) { attempt ->
            try {
                uploadChunk(chunk, chunkNumber, totalChunks)
                return
            } catch (e: Exception) {
                if (attempt + 1 >= 2) {
                    throw Exception("分片 $chunkNumber 上传失败: ${e.message}")
                }
            }
        }
    }

    internal suspend fun uploadChunk(chunk: ByteArray, chunkNumber: Long, totalChunks: Long) {
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .apply {
                // Works on a copy so params is untouched. currentPartNum is removed so the real
                // chunk number added below is the only one sent. Empty keys are skipped and null
                // values become empty strings.
                params.toMutableMap().also { it.remove("currentPartNum") }.takeIf { it.isNotEmpty() }?.forEach { (k, v) ->
                    if (!TextUtils.isEmpty(k)) addFormDataPart(k, v?.toString() ?: "")
                }
                // The type is guessed from the file name's extension; if unknown it is null and
                // the part gets no media type.
                val contentType = URLConnection.getFileNameMap().getContentTypeFor(file.name)
                addFormDataPart("file", file.name, chunk.toRequestBody(contentType?.toMediaTypeOrNull()))
                addFormDataPart("currentPartNum", chunkNumber.toString())
                addFormDataPart("id", uploadToken.uploadToken.id.toString())
                uploadToken.uploadToken.callback?.let { addFormDataPart("callbackUrl", it) }
            }.build()

        val responModel = uploadToken.uploadToken

        val fileUrl = responModel.uploadUrl
        val signature = responModel.token
        // The chunk number goes both in the form and as a header, and the token is sent as
        // X-SIGNATURE.
        val request = Request.Builder()
            .url(fileUrl)
            .addHeader("X-SIGNATURE", signature)
            .addHeader("currentPartNum", chunkNumber.toString())
            .post(requestBody)
            .build()

        suspendCancellableCoroutine<Unit> { continuation ->
            client.newCall(request).enqueue(ChunkUploaderUploadChunkClosure3x1(continuation, chunkNumber))
            continuation.invokeOnCancellation {
                try {
                    // cancelAll stops every queued and running call of this client, so cancelling
                    // one chunk also cancels the other chunks in flight. Errors from it are
                    // ignored.
                    client.dispatcher.cancelAll()
                } catch (e: Exception) {
                }
            }
        }
    }

    private suspend fun uploadHash(hash: String) {

        val formBody = FormBody.Builder()
            .add("fileHash", hash)
            .build()

        val id = uploadToken.uploadToken.id
        // The record id is appended directly, e.g. .../tss/checkFile/42.
        val fileUrl = "${checkFileUrl}$id"
        val gson = Gson()
        val map = mapOf("fileHash" to hash)
        val fileHashJson  = gson.toJson(map)
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), "")
        val signature = uploadToken.uploadToken.token
        val request = Request.Builder()
            .url(fileUrl)
            .addHeader("X-SIGNATURE", signature)
            .post(formBody)
            .build()

        LogUtils.a("checkFile, url=${fileUrl}\r\n, id=${uploadToken.uploadToken.id}, fileHash=${hash}")

        // execute blocks the thread; both callers run this inside withContext(Dispatchers.IO).
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw Exception("请求checkFile失败: ${response.message}")
            }
            val responseText = response.body?.string() ?: throw Exception("请求checkFile响应为空")
            val type = Gson().fromJson(responseText, CheckFileResponse::class.java)
            // An HTTP 2xx alone is not enough; the parsed body must also report success, or the
            // upload is reported as failed.
            if (!type.isSuccess()) {
                throw Exception("checkFile检测失败")
            }
        }
    }

    /**
     * Returns at once; the upload runs in a new IO scope that the caller cannot cancel, and the
     * outcome is delivered on the main thread through the success or failure closure.
     */
    fun uploadFileByChunk(callback: UploadCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = uploadFileByChunk_news(callback)
            if (result.success) {
                CoroutineScope(Dispatchers.Main).launch(block = ChunkUploaderUploadFileByChunkClosure1x1(callback))
            } else {
                CoroutineScope(Dispatchers.Main).launch(block = ChunkUploaderUploadFileByChunkClosure1x2(callback, result))
            }
        }
    }

    suspend fun uploadFileByChunk_news(callback: UploadCallback): UploadResult = withContext(Dispatchers.IO) {
        try {
            val totalChunks = file.partCount()
            val totalSize = file.length()
            val currentProgress = AtomicReference<Long?>(0L) // 已上传字节数
            val semaphore = Semaphore(3) // 控制最大并发数

            // The shared file handle stays open until awaitAll returns, so every job reads from it
            // while it is still open.
            RandomAccessFile(file, "r").use { randomAccessFile ->

                // 创建所有分片上传任务
                val uploadJobs = (0 until totalChunks).map { index ->
                    async(
                        block = ChunkUploaderUploadFileByChunkNewsJobClosure2x1x1(
                            semaphore, index, totalSize, randomAccessFile, this@ChunkUploader, totalChunks, currentProgress, callback
                        )
                    )
                }

                // 等待所有任务完成
                uploadJobs.awaitAll()
            }

            // 校验上传
            val fileHash = computeFileHash(file)
            // Runs only when every chunk job has completed without throwing.
            uploadHash(fileHash)

            UploadResult(true, "")
        } catch (e: Exception) {
            UploadResult(false, e.message)
        }
    }

    /**
     * Same flow as uploadFileByChunk_news but without a callback; the caller gets the UploadResult
     * directly.
     */
    suspend fun uploadFileByChunk(): UploadResult = withContext(Dispatchers.IO) {
        try {
            val totalChunks = file.partCount()
            val totalSize = file.length()
            val currentProgress = AtomicReference<Long?>(0L) // 已上传字节数
            val semaphore = Semaphore(3) // 控制最大并发数

            RandomAccessFile(file, "r").use { randomAccessFile ->

                // 创建所有分片上传任务
                val uploadJobs = (0 until totalChunks).map { index ->
                    async(
                        block = ChunkUploaderUploadFileByChunkJobClosure3x1x1(
                            semaphore, index, totalSize, randomAccessFile, this@ChunkUploader, totalChunks, currentProgress
                        )
                    )
                }

                // 等待所有任务完成
                uploadJobs.awaitAll()
            }

            // 校验上传
            val fileHash = computeFileHash(file)
            uploadHash(fileHash)

            UploadResult(true, "")
        } catch (e: Exception) {
            UploadResult(false, e.message)
        }
    }
}
