/*
 * Performs a blocking POST to path and converts the response into a single WzNewsData object,
 * taking the caller's coroutine scope as its argument. After confirming the scope is active, it
 * fills a BodyRequest with path, method, the scope's CoroutineExceptionHandler as group, and tag.
 * It then applies the optional block, which can add headers and a JSON body, and then any global
 * interceptor. The expected type is attached before the request is built and run.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.wz.WzNewsData
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class WenzhangViewModelGetDiaochaListInvokeSuspendInlinedPostDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?,
) : suspend (CoroutineScope) -> WzNewsData {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): WzNewsData {
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        // NetConfig.requestInterceptor is nullable. When none is configured, the request is sent
        // exactly as the block left it.
        NetConfig.requestInterceptor?.interceptor(request)
        // The KType is stored on the OkHttp request so that the converter, which receives only the
        // response, can resolve the target type.
        request.okHttpRequest.setKType(typeOf<WzNewsData>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        // Converter failures other than cancellation and network errors are wrapped
        try {
            val result = response.request.converter()
                .onConvert<Any>(typeOf<WzNewsData>().javaType, response)
            // This cast is fully checked at runtime because WzNewsData is not generic. A mismatch
            // lands in the Throwable branch and is wrapped.
            return result as WzNewsData
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
