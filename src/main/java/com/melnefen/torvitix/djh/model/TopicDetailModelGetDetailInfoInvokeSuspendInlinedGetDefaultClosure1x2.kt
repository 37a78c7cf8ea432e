/*
 * Builds and synchronously executes a GET request for path within the caller's coroutine and
 * converts the response into a TopicDetailBean. The caller's block runs after path, method, group
 * and tag are set. The global interceptor runs last, before the expected type is attached and the
 * request is built.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.TopicDetailBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.util.concurrent.CancellationException

/** Performs a GET request and converts the response into the topic detail. */
@OptIn(ExperimentalStdlibApi::class)
class TopicDetailModelGetDetailInfoInvokeSuspendInlinedGetDefaultClosure1x2(
    private val path: String,
    private val tag: Any?,
    private val block: ((BaseRequest) -> Unit)?,
) : suspend (CoroutineScope) -> TopicDetailBean {
    override suspend fun invoke(scope: CoroutineScope): TopicDetailBean {
        // A cancelled scope stops here with CancellationException, so no request is sent.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest()
        request.setPath(path)
        request.method = Method.GET
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<TopicDetailBean>())
        val okHttpRequest = request.buildRequest()
        // This is a blocking call: the thread waits here for the server's response.
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            return response.request.converter()
                .onConvert<Any>(typeOf<TopicDetailBean>().javaType, response) as TopicDetailBean
        } catch (e: CancellationException) {
            // Cancellation and NetException subclasses pass through unchanged so that callers can
            // tell them apart.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Other converter errors, or a converted value that is not a TopicDetailBean, become a
            // ConvertException carrying the response.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
