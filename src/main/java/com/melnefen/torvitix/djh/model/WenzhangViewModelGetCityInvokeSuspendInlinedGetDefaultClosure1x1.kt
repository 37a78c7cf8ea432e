/*
 * Runs a blocking GET to path and converts the response into a Map<String, String>, with the
 * caller's coroutine scope passed in. A UrlRequest is built with path, method, the scope's
 * CoroutineExceptionHandler as its group, and tag. The optional block and then the global
 * interceptor may adjust it. The expected type is stored on the OkHttp request before it is built
 * and executed, and the converter's output is cast to the map.
 */
package com.melnefen.torvitix.djh.model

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

class WenzhangViewModelGetCityInvokeSuspendInlinedGetDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (UrlRequest.() -> Unit)?,
) : suspend (CoroutineScope) -> Map<String, String> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): Map<String, String> {
        // Stops with a CancellationException if the scope is already cancelled, so no request is
        // built or sent.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest()
        request.setPath(path)
        request.method = Method.GET
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        // This runs after the caller's block, so the global interceptor sees the caller's changes
        // and can override them.
        NetConfig.requestInterceptor?.interceptor(request)
        // This must happen before buildRequest(), because the converter can read the expected type
        // from the request it receives.
        request.okHttpRequest.setKType(typeOf<Map<String, String>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        // Converter failures other than cancellation and network errors are wrapped
        try {
            val result = response.request.converter()
                .onConvert<Any>(typeOf<Map<String, String>>().javaType, response)
            // The cast checks only that the result is a Map, because the key and value type
            // arguments are erased at runtime.
            return result as Map<String, String>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
