/*
 * Uploads one chunk in the same way as the other chunk job and also reports progress. After the
 * upload succeeds, it adds the chunk size to the shared counter and passes the new total with
 * totalSize to onProgress.
 */
package com.pribevan.xsb_uploader_video.slice.utils

import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore

internal class ChunkUploaderUploadFileByChunkNewsJobClosure2x1x1(
    private val semaphore: Semaphore,
    private val chunkNumber: Long,
    private val totalSize: Long,
    private val raf: RandomAccessFile,
    private val uploader: ChunkUploader,
    private val totalChunks: Long,
    private val bytesUploaded: AtomicReference<Long?>,
    private val callback: UploadCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        semaphore.acquire()
        try {
            val start = chunkNumber * FILE_CHUNK_SIZE
            // Chunks before the last are always FILE_CHUNK_SIZE long, and the final one gets the
            // remainder.
            val chunkSize = if (start + FILE_CHUNK_SIZE > totalSize) {
                (totalSize - start).toInt()
            } else {
                FILE_CHUNK_SIZE
            }

            // 读取分片数据
            val chunkData: ByteArray = ByteArray(chunkSize)
            synchronized(raf) {
                raf.seek(start)
                raf.readFully(chunkData)
            }

            // 上传分片（带重试）
            uploader.uploadChunkWithRetry(chunkData, chunkNumber, totalChunks)

            // 更新进度
            synchronized(uploader) {
                // get and set are two separate steps, so the uploader lock stops concurrent jobs
                // from losing an increment. onProgress is called inside the lock, so reported
                // totals come in increasing order.
                val uploaded = bytesUploaded.get()!! + chunkSize
                bytesUploaded.set(uploaded)
                callback.onProgress(uploaded, totalSize)
            }
        } finally {
            semaphore.release()
        }
    }
}
