/*
 * Builds and synchronously executes a GET request for path inside the caller's coroutine, then
 * converts the response into an ArrayList of TopicalFollowsList. Settings are applied in a fixed
 * order (path, method, group, tag, the caller's block, then the global interceptor), so each later
 * step sees the earlier ones.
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
import com.melnefen.torvitix.djh.bean.TopicalFollowsList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.util.concurrent.CancellationException

/** Performs a GET request and converts the response into a list of topic follows. */
@OptIn(ExperimentalStdlibApi::class)
class TopicDetailModelGetDetailInfoInvokeSuspendInlinedGetDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: ((BaseRequest) -> Unit)?,
) : suspend (CoroutineScope) -> ArrayList<TopicalFollowsList> {
    override suspend fun invoke(scope: CoroutineScope): ArrayList<TopicalFollowsList> {
        // Throws CancellationException before any network work if the scope is already cancelled.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest()
        request.setPath(path)
        request.method = Method.GET
        // The group is the scope's exception handler, or null when the context carries none.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // The expected type is attached before buildRequest so that the built request carries it.
        request.okHttpRequest.setKType(typeOf<ArrayList<TopicalFollowsList>>())
        val okHttpRequest = request.buildRequest()
        // execute() blocks the calling thread until the response arrives.
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            return response.request.converter()
                .onConvert<Any>(typeOf<ArrayList<TopicalFollowsList>>().javaType, response) as ArrayList<TopicalFollowsList>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure, including a failed cast of the converted value, is wrapped
            // together with the response in a ConvertException.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
