/*
 * Runs one blocking POST call inside a coroutine and turns the response into WzNewsData. The
 * request is built in a fixed order: path, method, exception-handler group and tag first, then the
 * caller's block, then the global interceptor. Because the block and the interceptor run later,
 * they can change any of the earlier settings. The target type is attached only after that, and
 * then the OkHttp call is executed.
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
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Executes a POST request synchronously and converts the response to [WzNewsData].
 */
class WenzhangViewModelGetJianbanListInvokeSuspendInlinedPostDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?,
) : suspend (CoroutineScope) -> WzNewsData {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): WzNewsData {
        // If the scope is already cancelled, this throws CancellationException before any request
        // is built.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<WzNewsData>())
        val okHttpRequest = request.buildRequest()
        // execute() blocks the calling thread until the response arrives; failures at this point
        // happen outside the try, so they are not wrapped.
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            return response.request.converter()
                .onConvert<WzNewsData>(typeOf<WzNewsData>().javaType, response) as WzNewsData
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
