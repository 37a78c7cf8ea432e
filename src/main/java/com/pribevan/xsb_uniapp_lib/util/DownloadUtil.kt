/*
 * Downloads a URL into a file asynchronously through one shared OkHttp client and reports start,
 * progress, failure and success to a DownloadListener. download enqueues the request and stores
 * its Call in downloadCall, so cancelDownload can cancel it. The response body is streamed into
 * the target file in 2048-byte chunks, with a 0–100 percentage after each chunk when the length is
 * known. Every listener callback except onDownStart runs on OkHttp's callback thread.
 */
package com.pribevan.xsb_uniapp_lib.util

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object DownloadUtil {
    /**
     * Holds only the latest call, so a new download replaces the one that cancelDownload would
     * cancel.
     */
    private var downloadCall: Call? = null

    /**
     * 获取OkHttpClient对象
     */
    val okHttpClient: OkHttpClient = run {
        //构造OkHttpClient的建造者
        val builder = OkHttpClient.Builder()

        builder.connectTimeout(5 * 1000L, TimeUnit.MILLISECONDS)
        builder.readTimeout(5 * 1000L, TimeUnit.MILLISECONDS)
        builder.writeTimeout(5 * 1000L, TimeUnit.MILLISECONDS)
        // No call timeout is set for the whole call, so long downloads are bounded only by the
        // connect, read and write timeouts.
        builder.callTimeout(0L, TimeUnit.MILLISECONDS)
        //构造OkHttpClient
        builder.build()
    }


    /**
     * Clearing the field makes a second cancel do nothing.
     */
    fun cancelDownload() {
        downloadCall?.cancel()
        downloadCall = null
    }

    /**
     * @param url      下载连接
     * @param dir       储存下载文件的目录
     * @param fileName  下载文件的文件名
     * @param listener 下载监听
     */
    fun download(url: String, dir: String, fileName: String, listener: DownloadListener) {
        //构造请求对象
        val request = Request.Builder().url(url).build()
        // Runs on the caller's thread before the request is queued.
        listener.onDownStart()
        //异步请求
        okHttpClient.newCall(request).apply {
            enqueue(object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    listener.onDownloadFail(e.localizedMessage ?: "download failed")
                }

                override fun onResponse(call: Call, response: Response) {
                    var bis: InputStream? = null
                    var fos: FileOutputStream? = null
                    val buf = ByteArray(2048)
                    try {
                        // An error status is reported as a failure and nothing is written.
                        if (!response.isSuccessful) {
                            // Closing releases the connection because the body is never read.
                            response.close()
                            listener.onDownloadFail("HTTP " + response.code)
                            return
                        }
                        // A missing body throws here, and the catch below reports it as a failure.
                        val body = response.body!!
                        bis = body.byteStream()
                        val total = body.contentLength()
                        val file = File(dir, fileName)
                        // An existing file with this name is replaced, not appended to.
                        if (file.exists()) {
                            file.delete()
                        }
                        fos = FileOutputStream(file)
                        var sum = 0L
                        var len = bis.read(buf)
                        while (len != -1) {
                            fos.write(buf, 0, len)
                            sum += len.toLong()

                            // When the length is unknown or zero, no percentage is reported.
                            if (total > 0) {
                                // Example: with a total of 4096 bytes, the first 2048-byte chunk
                                // gives 2048 / 4096 * 100 = 50.
                                listener.onProgress((sum * 1.0f / total * 100).toInt())
                            }
                            len = bis.read(buf)
                        }
                        fos.flush()
                        //下载完成
                        listener.onSuccess(file)
                    } catch (e: Exception) {
                        // A partially written file is left on disk.
                        listener.onDownloadFail(e.localizedMessage ?: "")
                        e.printStackTrace()
                    } finally {
                        // Each stream is closed separately, and close errors are ignored, so one
                        // failed close does not skip the other.
                        try {
                            bis?.close()
                        } catch (e: IOException) {
                        }
                        try {
                            fos?.close()
                        } catch (e: IOException) {
                        }
                    }
                }
            })
            downloadCall = this
        }
    }

    interface DownloadListener {

        fun onDownStart()
        /**
         * Every call in this object passes a message, so the default is never used here.
         */
        fun onDownloadFail(error: String = "download failed")
        /**
         * progress 一般进度条上是1到100吧
         */
        fun onProgress(progress: Int)

        fun onSuccess(file: File)

    }

}
