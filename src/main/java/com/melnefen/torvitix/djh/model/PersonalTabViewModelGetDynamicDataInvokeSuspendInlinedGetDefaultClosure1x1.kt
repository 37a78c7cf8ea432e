/*
 * Builds and runs a GET call inside a coroutine and returns the response converted to a list of
 * column news. The request is set up in a fixed order: path, method, the context's exception
 * handler as group, tag, the caller's block, then the global interceptor, so the interceptor sees
 * the caller's changes.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** Executes a GET request on [path] and converts the response into a list of column news. */
class PersonalTabViewModelGetDynamicDataInvokeSuspendInlinedGetDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (UrlRequest.() -> Unit)?
) : suspend (CoroutineScope) -> List<ColunmNewsListBean> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): List<ColunmNewsListBean> {
        // Throws CancellationException if the scope is already cancelled, before any request is
        // built.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest()
        request.setPath(path)
        request.method = Method.GET
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // Stores the expected result type on the underlying request before it is built and sent.
        request.okHttpRequest.setKType(typeOf<List<ColunmNewsListBean>>())
        // execute() blocks the current thread until the response arrives or the call fails.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return response.request.converter()
                .onConvert<List<ColunmNewsListBean>>(typeOf<List<ColunmNewsListBean>>().javaType, response) as List<ColunmNewsListBean>
        } catch (e: CancellationException) {
            // Cancellation and network exceptions are rethrown unchanged; only other converter
            // errors are wrapped together with the response.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
