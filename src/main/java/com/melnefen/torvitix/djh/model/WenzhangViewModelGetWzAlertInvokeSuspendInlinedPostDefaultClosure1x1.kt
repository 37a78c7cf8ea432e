/*
 * Builds a POST BodyRequest for the stored path and tag, lets the optional block and then the
 * global interceptor adjust it, runs it synchronously on the request's OkHttp client, and turns
 * the response into WzAlertData with the request's converter.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.wz.WzAlertData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// Sends a POST request to the given path and converts the response into WzAlertData.
class WenzhangViewModelGetWzAlertInvokeSuspendInlinedPostDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?
) : suspend (CoroutineScope) -> WzAlertData {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): WzAlertData {
        // Throws CancellationException if the coroutine is already cancelled, so no request is
        // built or sent.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler.Key])
        request.tag(tag)
        // The block runs after path, method and tag are set, so it can override them, and the
        // interceptor on the next line sees its changes.
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<WzAlertData>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            // Cancellation and NetException pass through unchanged; any other converter failure is
            // wrapped in ConvertException that carries the response.
            return response.request.converter()
                .onConvert<WzAlertData>(typeOf<WzAlertData>().javaType, response) as WzAlertData
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
