/*
 * Fills in a GET UrlRequest, blocks on OkHttp's execute, and has the request's converter turn the
 * response into R. R's KType is also stored on the OkHttp request. The caller's block runs before
 * the global request interceptor, so the interceptor sees the caller's path, tag and other
 * changes, and the KType is set last.
 */
package com.melnefen.torvitix.djh.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

// Builds a GET request, executes it synchronously and converts the response into R
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified R : Any> CoroutineScope.getUserMessageRequest(path: String, tag: Any? = null, noinline block: (UrlRequest.() -> Unit)? = null): R {
    // Throws if the scope is already cancelled, so no network call starts.
    ensureActive()
    val request = UrlRequest().apply {
        this.path = path
        this.method = Method.GET
        this.group = this@getUserMessageRequest.coroutineContext[CoroutineExceptionHandler]
        this.tag(tag)
        block?.let { it() }
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<R>())
    }
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    // Cancellation and NetException propagate unchanged, and any other converter failure is
    // wrapped in a ConvertException that holds the response.
    try {
        return response.request.converter().onConvert<R>(typeOf<R>().javaType, response) as R
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
