// Stand-in for drake Net (com.github.liangjingkanji:Net, not served by any registry): the global
// configuration the callers read (host, OkHttpClient, converter, error handler, request interceptor).
package com.drake.net

import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient

object NetConfig {
    /** Base URL that relative request paths are joined to. */
    @JvmStatic
    var host: String = ""

    @JvmStatic
    var app: Context? = null

    @JvmStatic
    var okHttpClient: OkHttpClient = OkHttpClient.Builder().build()

    @JvmStatic
    var converter: NetConverter = NetConverter.DEFAULT

    @JvmStatic
    var errorHandler: NetErrorHandler = NetErrorHandler.DEFAULT

    /** Runs on every request after the caller's block. */
    @JvmStatic
    var requestInterceptor: RequestInterceptor? = null

    @JvmStatic
    var debug: Boolean = false

    /** Sets the base URL and builds the client from [config]. */
    @JvmStatic
    @JvmOverloads
    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        if (context != null) app = context.applicationContext ?: context
        val builder = OkHttpClient.Builder()
        builder.config()
        okHttpClient = builder.build()
    }
}
