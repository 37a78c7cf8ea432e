/*
 * Builds the shared OkHttpClient from a HttpConfig and keeps that config, so AdsRepository gets
 * both the client and the base URL from one place.
 */
package com.ads.adscore.network

import com.ads.adscore.config.HttpConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.net.Proxy
import java.util.concurrent.TimeUnit

/**
 * 广告请求用的 OkHttpClient，由 AdsManager.initAdsManager 按 HttpConfig 建立
 */
object HttpLoader {
    private var client: OkHttpClient? = null
    private var config: HttpConfig = HttpConfig()

    @JvmStatic
    fun init(isDebug: Boolean, httpConfig: HttpConfig) {
        config = httpConfig
        val builder = OkHttpClient.Builder()
        // Connect, read and write timeouts are taken as seconds whatever callTimeoutUnit says; a
        // null leaves OkHttp's default.
        httpConfig.connectTimeOut?.let { builder.connectTimeout(it, TimeUnit.SECONDS) }
        httpConfig.readTimeOut?.let { builder.readTimeout(it, TimeUnit.SECONDS) }
        httpConfig.writeTimeOut?.let { builder.writeTimeout(it, TimeUnit.SECONDS) }
        httpConfig.callTimeout?.let { builder.callTimeout(it, httpConfig.callTimeoutUnit) }
        if (httpConfig.closeProxyAuthentication) {
            builder.proxy(Proxy.NO_PROXY)
        }
        if (isDebug) {
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
        }
        client = builder.build()
    }

    fun getClient(): OkHttpClient {
        // Before any init, a plain default client is made on first use and kept, and getBaseUrl
        // reads a default HttpConfig.
        return client ?: OkHttpClient().also { client = it }
    }

    fun getBaseUrl(): String = config.baseUrl
}
