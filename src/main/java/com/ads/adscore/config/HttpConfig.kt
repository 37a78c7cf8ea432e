/*
 * Holds OkHttp client settings filled in by chained setters, each returning this. HttpLoader.init
 * reads them once to build its client, so changes made afterwards have no effect until init runs
 * again.
 */
package com.ads.adscore.config

import java.util.concurrent.TimeUnit

/**
 * 广告网络请求的超时和代理设置；null 的超时表示用 OkHttp 的默认值。
 * baseUrl 是广告服务地址，默认读系统属性 adscore.server（测试与启动命令用它指向本机）。
 */
class HttpConfig {
    var writeTimeOut: Long? = null
        private set
    var readTimeOut: Long? = null
        private set
    var connectTimeOut: Long? = null
        private set
    var callTimeout: Long? = null
        private set
    var callTimeoutUnit: TimeUnit = TimeUnit.SECONDS
        private set
    var closeProxyAuthentication: Boolean = false
        private set
    /**
     * The adscore.server property is read once, when the instance is created; setBaseUrl overrides
     * it, and the local default below is the fallback.
     */
    var baseUrl: String = System.getProperty("adscore.server") ?: DEFAULT_BASE_URL
        private set

    fun setWriteTimeOut(timeOut: Long?): HttpConfig {
        writeTimeOut = timeOut
        return this
    }

    fun setReadTimeOut(timeOut: Long?): HttpConfig {
        readTimeOut = timeOut
        return this
    }

    fun setConnectTimeOut(timeOut: Long?): HttpConfig {
        connectTimeOut = timeOut
        return this
    }

    fun setCallTimeout(timeOut: Long?): HttpConfig {
        callTimeout = timeOut
        return this
    }

    fun setCallTimeoutUnit(unit: TimeUnit): HttpConfig {
        callTimeoutUnit = unit
        return this
    }

    /**
     * Despite its getter-like name this is a chained setter; true makes HttpLoader use
     * Proxy.NO_PROXY.
     */
    fun isCloseProxyAuthentication(close: Boolean): HttpConfig {
        closeProxyAuthentication = close
        return this
    }

    fun setBaseUrl(baseUrl: String): HttpConfig {
        this.baseUrl = baseUrl
        return this
    }

    companion object {
        const val DEFAULT_BASE_URL = "http://127.0.0.1:18080/adscore"
    }
}
