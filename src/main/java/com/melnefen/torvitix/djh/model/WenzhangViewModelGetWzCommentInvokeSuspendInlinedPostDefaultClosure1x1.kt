/*
 * Creates a POST BodyRequest with the stored path and tag, applies the optional block and the
 * global interceptor in that order, executes it synchronously on the request's OkHttp client, and
 * converts the response into ArrayList<WzCommentListBean> with the request's converter.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.wz.WzCommentListBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// Sends a POST request to the given path and converts the response into a list of comments.
class WenzhangViewModelGetWzCommentInvokeSuspendInlinedPostDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?
) : suspend (CoroutineScope) -> ArrayList<WzCommentListBean> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): ArrayList<WzCommentListBean> {
        // Stops before any network work if the coroutine has been cancelled, by throwing
        // CancellationException.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        // Uses the scope's CoroutineExceptionHandler, or null when the context has none, as the
        // request group.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler.Key])
        request.tag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // Records the expected ArrayList<WzCommentListBean> type on the request before it is
        // executed.
        request.okHttpRequest.setKType(typeOf<ArrayList<WzCommentListBean>>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return response.request.converter()
                .onConvert<ArrayList<WzCommentListBean>>(typeOf<ArrayList<WzCommentListBean>>().javaType, response)
                    as ArrayList<WzCommentListBean>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Any throwable other than cancellation or NetException is wrapped here, keeping the
            // response for inspection by the caller.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
