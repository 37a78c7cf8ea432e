/*
 * Sends one blocking POST and decodes the reply as an ArrayList of CircleJoinBean. It builds a
 * BodyRequest from the path, tag and optional block, and the global interceptor can adjust it. It
 * records the expected list type, executes the call on the request's OkHttp client and hands the
 * response to the request's converter.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.CircleJoinBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**加入*/
@OptIn(ExperimentalStdlibApi::class)
class TopicDetailModelGetCircleDetailInvokeSuspendInlinedPostDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?
) : suspend (CoroutineScope) -> ArrayList<CircleJoinBean> {

    override suspend fun invoke(scope: CoroutineScope): ArrayList<CircleJoinBean> {
        // This check stops a cancelled scope before a POST is built or sent.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        // Only this block can set a body here; with a null block, nothing in this method sets one.
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // The full generic type, ArrayList of CircleJoinBean, is stored so the converter can build
        // the list elements.
        request.okHttpRequest.setKType(typeOf<ArrayList<CircleJoinBean>>())
        val okHttpRequest = request.buildRequest()
        // execute blocks until the server responds, so the caller must be off the main thread.
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            return response.request.converter()
                .onConvert<ArrayList<CircleJoinBean>>(
                    typeOf<ArrayList<CircleJoinBean>>().javaType,
                    response
                ) as ArrayList<CircleJoinBean>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Errors from the converter other than cancellation and NetException are wrapped
            // together with the response.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
