/*
 * Builds a POST BodyRequest on the given path and lets the caller's block, then the global
 * interceptor, adjust it. It then executes the request synchronously and converts the response to
 * a String. Cancellation and NetException pass through unchanged, and any other converter failure
 * is wrapped in ConvertException.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 执行POST请求获取String数据
 */
class EditerSetCoverActivitySaveDraftsInvokeSuspendInlinedPostDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?
) : suspend (CoroutineScope) -> String {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): String {
        // This fails fast if the scope is already cancelled, before any request is built.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        // The interceptor runs after the caller's block, so it sees and can override the block's
        // settings.
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<String>())
        val newRequest = request.buildRequest()
        // This blocks the calling thread until the response arrives. Failures thrown here escape
        // unwrapped, because they happen before the try.
        val response = request.okHttpClient.newCall(newRequest).execute()
        try {
            return response.request.converter().onConvert<String>(typeOf<String>().javaType, response) as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // An unexpected converter failure leaves the body unread, so it is closed here; a
            // NetException keeps it open for the caller's onError, which reads the error body.
            response.close()
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
