/*
 * Performs a GET for a path inside a coroutine and turns the response into a ColunmNewsListBean. A
 * UrlRequest is built first, and the caller's block is applied to it. The global request
 * interceptor runs next, and the target type is recorded on the request. The call then executes
 * synchronously, and the response goes to the converter attached to its request.
 */
package com.melnefen.torvitix.djh.activity.video

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class DjhChannelVideoPlayerFragmentRequestDetialInvokeSuspendInlinedGetDefaultClosure1x1(
    private val path: String?,
    private val tag: Any?,
    private val block: (UrlRequest.() -> Unit)?
) : suspend (CoroutineScope) -> ColunmNewsListBean {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): ColunmNewsListBean {
        // Fails with a cancellation exception before any request is built if the scope is already
        // cancelled.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest()
        request.setPath(path)
        request.method = Method.GET
        // Passes the context's CoroutineExceptionHandler, or null when the context has none.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        // Runs after the caller's block, so it sees the caller's settings and can override them.
        NetConfig.requestInterceptor?.interceptor(request)
        // Must precede buildRequest so the built request carries the type the converter reads.
        request.okHttpRequest.setKType(typeOf<ColunmNewsListBean>())
        val okHttpRequest = request.buildRequest()
        // execute blocks the current thread, and cancellation is not checked while the call runs.
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        // Converter failures other than cancellation and network errors are wrapped
        try {
            return response.request.converter()
                .onConvert<Any>(typeOf<ColunmNewsListBean>().javaType, response) as ColunmNewsListBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
