/*
 * Uploads one chunk of a file. It waits for a semaphore permit, reads the chunk's bytes from the
 * shared RandomAccessFile, passes them to uploader.uploadChunkWithRetry, then adds the chunk size
 * to the shared byte counter. The permit is released in finally, so a failed read or upload still
 * frees it.
 */
package com.pribevan.xsb_uploader_video.slice.utils

import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore

internal class ChunkUploaderUploadFileByChunkJobClosure3x1x1(
    private val semaphore: Semaphore,
    private val chunkNumber: Long,
    private val totalSize: Long,
    private val raf: RandomAccessFile,
    private val uploader: ChunkUploader,
    private val totalChunks: Long,
    private val bytesUploaded: AtomicReference<Long?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        semaphore.acquire()
        try {
            val start = chunkNumber * FILE_CHUNK_SIZE
            // The last chunk is clipped to the bytes that remain: if totalSize is 2.5 chunk sizes,
            // chunk 2 starts at 2 sizes and reads half a size.
            val chunkSize = if (start + FILE_CHUNK_SIZE > totalSize) {
                (totalSize - start).toInt()
            } else {
                FILE_CHUNK_SIZE
            }

            // 读取分片数据
            val chunkData: ByteArray = ByteArray(chunkSize)
            // Other jobs move the same file pointer, so seek and read must happen together under
            // this lock.
            synchronized(raf) {
                raf.seek(start)
                raf.readFully(chunkData)
            }

            // 上传分片（带重试）
            uploader.uploadChunkWithRetry(chunkData, chunkNumber, totalChunks)

            // 更新进度
            synchronized(uploader) {
                bytesUploaded.set(bytesUploaded.get()!! + chunkSize)
            }
        } finally {
            semaphore.release()
        }
    }
}
