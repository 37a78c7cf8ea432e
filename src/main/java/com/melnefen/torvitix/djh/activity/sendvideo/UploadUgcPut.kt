/*
 * Builds a PUT request, runs it on the calling thread and returns the response body converted to a
 * String. The path, method, group and tag are set first. The caller's block and then the global
 * interceptor can then change them, and only after that is the OkHttp request built.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * 同步执行 PUT 请求并将响应转换为 String
 */
class UploadVideoFloatUploadUGCVideoInvokeSuspendInlinedPutDefaultClosure1x1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?
) : suspend (CoroutineScope) -> String {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): String {
        // Fails at once if the scope is already cancelled, before any request is built.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.PUT
        // Passes the scope's exception handler as the request group; this is null when the context
        // has none.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // Records String as the expected result type on the request before it is built.
        request.okHttpRequest.setKType(typeOf<String>())
        val okRequest = request.buildRequest()
        // execute blocks the current thread until a response arrives, and nothing here cancels the
        // call if the coroutine is cancelled.
        val response = request.okHttpClient.newCall(okRequest).execute()
        try {
            return response.request.converter().onConvert<String>(typeOf<String>().javaType, response) as String
        } catch (e: CancellationException) {
            // Cancellation and the library's own network errors are rethrown unchanged, so only
            // other failures get wrapped.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Wraps any other converter failure with the response attached.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
