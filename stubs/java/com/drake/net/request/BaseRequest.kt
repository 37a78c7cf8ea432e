// Stand-in for drake Net (com.github.liangjingkanji:Net, not served by any registry): a request
// being built: URL (host + path, or an absolute URL), method, headers, tag, group, client.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.convert.NetConverter
import com.drake.net.exception.URLParseException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.util.concurrent.TimeUnit

abstract class BaseRequest {
    open var httpUrl: HttpUrl.Builder = HttpUrl.Builder()
    open var converter: NetConverter = NetConfig.converter
    open var method: Method = Method.GET
    open var okHttpRequest: Request.Builder = Request.Builder()
    open var okHttpClient: OkHttpClient = NetConfig.okHttpClient

    private var pathValue: String? = null
    private var groupValue: Any? = null

    /** The path as given; setting it resolves the URL like [setPath]. */
    var path: String?
        get() = pathValue
        @JvmName("assignPath") set(value) = setPath(value)

    var group: Any?
        get() = groupValue
        @JvmName("assignGroup") set(value) = setGroup(value)

    /** Cache mode and lifetime are kept on the request; this stand-in always asks the network. */
    var cacheMode: CacheMode? = null
        @JvmName("assignCacheMode") set
    var cacheValidTime: Long = -1
        private set

    /** Absolute URLs are taken as they are, other paths are joined to [NetConfig.host]. */
    open fun setPath(path: String?) {
        pathValue = path
        val p = path ?: ""
        val url = p.toHttpUrlOrNull()
            ?: (NetConfig.host.trimEnd('/') + "/" + p.trimStart('/')).toHttpUrlOrNull()
            ?: throw URLParseException(p)
        httpUrl = url.newBuilder()
    }

    open fun setUrl(url: String) {
        httpUrl = (url.toHttpUrlOrNull() ?: throw URLParseException(url)).newBuilder()
    }

    open val url: String get() = httpUrl.build().toString()

    open fun setGroup(id: Any?) {
        groupValue = id
        okHttpRequest.tag(Group::class.java, Group(id))
    }

    open fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    open fun setClient(block: OkHttpClient.Builder.() -> Unit) {
        okHttpClient = okHttpClient.newBuilder().apply(block).build()
    }

    open fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    open fun setHeader(name: String, value: String) {
        okHttpRequest.header(name, value)
    }

    open fun removeHeader(name: String) {
        okHttpRequest.removeHeader(name)
    }

    open fun addQuery(name: String, value: String?) {
        httpUrl.addQueryParameter(name, value)
    }

    open fun setQuery(name: String, value: String?) {
        httpUrl.setQueryParameter(name, value)
    }

    open fun setCacheMode(mode: CacheMode) {
        cacheMode = mode
    }

    open fun setCacheValidTime(duration: Long, unit: TimeUnit) {
        cacheValidTime = unit.toMillis(duration)
    }

    /** Where a File result is written: this folder (else the app's files folder), under this name (else the URL's last segment). */
    open fun setDownloadDir(dir: java.io.File?) {
        okHttpRequest.tag(DownloadDir::class.java, dir?.let { DownloadDir(it) })
    }

    open fun setDownloadFileName(name: String?) {
        okHttpRequest.tag(DownloadName::class.java, name?.let { DownloadName(it) })
    }

    /** The request body, or null for methods without one. */
    protected open fun requestBody(): RequestBody? = null

    open fun buildRequest(): Request {
        return okHttpRequest.method(method.name, requestBody())
            .url(httpUrl.build())
            .tag(NetConverter::class.java, converter)
            .build()
    }

    /** The group a request belongs to (the scope's exception handler). */
    class Group(val id: Any?)

    class DownloadDir(val dir: java.io.File)

    class DownloadName(val name: String)
}
