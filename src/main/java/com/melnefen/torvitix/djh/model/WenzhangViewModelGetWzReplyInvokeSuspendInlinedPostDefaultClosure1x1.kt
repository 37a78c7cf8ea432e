/*
 * Prepares a POST BodyRequest from the stored path and tag, lets the optional block and then the
 * global interceptor modify it, executes it synchronously on the request's OkHttp client, and
 * converts the response into ArrayList<WzReplyListBean> with the request's converter.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.wz.WzReplyListBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// Sends a POST request to the given path and converts the response into a list of replies.
class WenzhangViewModelGetWzReplyInvokeSuspendInlinedPostDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?
) : suspend (CoroutineScope) -> ArrayList<WzReplyListBean> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): ArrayList<WzReplyListBean> {
        // A cancelled coroutine throws CancellationException here, so no request is created or
        // sent.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler.Key])
        request.tag(tag)
        // Runs after the defaults are set, so headers, body, path or method set by the block take
        // precedence over them.
        block?.invoke(request)
        // The global interceptor, when one is configured, runs after the block and before the type
        // is recorded and the call is made.
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<ArrayList<WzReplyListBean>>())
        // execute blocks the calling thread until the response or a network failure arrives.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return response.request.converter()
                .onConvert<ArrayList<WzReplyListBean>>(typeOf<ArrayList<WzReplyListBean>>().javaType, response)
                    as ArrayList<WzReplyListBean>
        } catch (e: CancellationException) {
            // Cancellation and NetException are rethrown as they are; only other failures are
            // wrapped in ConvertException.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
