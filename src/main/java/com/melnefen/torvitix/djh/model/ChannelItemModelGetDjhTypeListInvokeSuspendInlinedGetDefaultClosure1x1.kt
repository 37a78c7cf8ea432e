/*
 * Loads the type list with one blocking GET call and decodes the body as an ArrayList of
 * UserFollowListBean. The caller's block and then the global interceptor can reshape the request
 * before it is built. Conversion problems reach the caller as ConvertException, but cancellation
 * and NetException pass through unchanged.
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
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Performs a GET request for the type list and converts the response.
 */
class ChannelItemModelGetDjhTypeListInvokeSuspendInlinedGetDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BaseRequest.() -> Unit)?
) : suspend (CoroutineScope) -> ArrayList<UserFollowListBean> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): ArrayList<UserFollowListBean> {
        // A cancelled scope stops here with CancellationException, before any request object
        // exists.
        scope.coroutineContext.ensureActive()
        val request: BaseRequest = UrlRequest()
        request.path = path
        request.method = Method.GET
        // The group is whatever CoroutineExceptionHandler the scope's context holds, or null if it
        // holds none.
        request.group = scope.coroutineContext[CoroutineExceptionHandler]
        request.tag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // Setting the type after buildRequest would be too late, because the converter reads it
        // from the built request on the response.
        request.okHttpRequest.setKType(typeOf<ArrayList<UserFollowListBean>>())
        val okHttpRequest = request.buildRequest()
        // Runs synchronously on the current thread, and errors it throws are not caught below.
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            return response.request.converter().onConvert<ArrayList<UserFollowListBean>>(
                typeOf<ArrayList<UserFollowListBean>>().javaType,
                response
            ) as ArrayList<UserFollowListBean>
        } catch (e: CancellationException) {
            // Cancellation is rethrown as is, so coroutine cancellation is not reported as a
            // conversion error.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Wraps every remaining throwable together with the response, keeping the original as
            // the cause.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
