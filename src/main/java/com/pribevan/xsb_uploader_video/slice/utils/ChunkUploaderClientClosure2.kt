/*
 * Builds an OkHttpClient that allows up to one hour for each read and write and twenty seconds to
 * connect.
 */
package com.pribevan.xsb_uploader_video.slice.utils

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

internal object ChunkUploaderClientClosure2 : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // 设置上传超时时间
        builder.readTimeout(1, TimeUnit.HOURS)
        builder.writeTimeout(1, TimeUnit.HOURS)
        builder.connectTimeout(20, TimeUnit.SECONDS)
        return builder.build()
    }
}
