/*
 * Builds a GET request for the given path, lets the caller's block and then the global request
 * interceptor adjust it, runs it blocking on the current thread, and converts the response to a
 * HeadLineDetailBean. The KType set on the OkHttp request before it is built is what the converter
 * uses to choose the target type.
 */
package com.melnefen.torvitix.djh.activity.sqpush

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.HeadLineDetailBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

// 同步发起 GET 请求，并把响应转换为详情对象
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.fetchHeadLineDetail(
    path: String,
    tag: Any?,
    block: (BaseRequest.() -> Unit)?,
): HeadLineDetailBean {
    // Stops at once if the coroutine is already cancelled, before any request is built.
    coroutineContext.ensureActive()
    val request = UrlRequest()
    request.path = path
    request.method = Method.GET
    // The request is grouped under the context's exception handler, or under null if the context
    // has none.
    request.group = coroutineContext[CoroutineExceptionHandler]
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<HeadLineDetailBean>())
    val okHttpRequest = request.buildRequest()

    // execute() blocks the thread, which is why the detail loader in this package calls this
    // function on Dispatchers.IO.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    // Cancellation and NetException pass through unchanged; any other error from the converter is
    // wrapped in a ConvertException that keeps the response.
    return try {
        response.request.converter()
            .onConvert<HeadLineDetailBean>(typeOf<HeadLineDetailBean>().javaType, response) as HeadLineDetailBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
