/*
 * Sends a PUT to path and returns the response body as a String. invoke checks that the scope is
 * active, then builds a BodyRequest with the path, the method, the tag and the scope's
 * CoroutineExceptionHandler as group. It applies the optional block and then NetConfig's
 * interceptor, and marks String as the expected type. It executes the call synchronously on the
 * current thread and converts the response with the request's converter.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.request.converter
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class SendVideoMainActivitySaveDratfsInvokeSuspendInlinedPutDefaultClosure2x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?
) : suspend (CoroutineScope) -> String {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): String {
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.PUT
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        // This runs after block, so the global interceptor sees the caller's settings and may
        // override them.
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<String>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return response.request.converter().onConvert<String>(typeOf<String>().javaType, response) as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Cancellation and NetException propagate unchanged; any other converter failure
            // becomes a ConvertException that holds the response.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
