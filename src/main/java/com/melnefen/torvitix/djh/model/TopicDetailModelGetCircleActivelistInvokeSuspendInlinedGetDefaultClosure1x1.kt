/*
 * Performs one synchronous GET that is decoded as an ArrayList of UserFollowListBean. It builds a
 * UrlRequest from the path, tag and optional block, and lets the global interceptor adjust it. It
 * records the expected type, executes the call on the request's OkHttp client and hands the
 * response to the request's converter.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class TopicDetailModelGetCircleActivelistInvokeSuspendInlinedGetDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (UrlRequest.() -> Unit)?
) : suspend (CoroutineScope) -> ArrayList<UserFollowListBean> {

    override suspend fun invoke(scope: CoroutineScope): ArrayList<UserFollowListBean> {
        // Checking for cancellation first means an already cancelled scope never starts a network
        // call.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest()
        request.setPath(path)
        request.method = Method.GET
        // The group is the scope's CoroutineExceptionHandler element, or null when the context has
        // none.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        // The block runs after path, method, group and tag are set, so it can override them, and
        // it runs before the interceptor.
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<ArrayList<UserFollowListBean>>())
        val okHttpRequest = request.buildRequest()
        // execute blocks the current thread, so the caller must be on a background dispatcher.
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            return response.request.converter()
                .onConvert<ArrayList<UserFollowListBean>>(
                    typeOf<ArrayList<UserFollowListBean>>().javaType,
                    response
                ) as ArrayList<UserFollowListBean>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            // Cancellation and NetException pass through unwrapped; only other converter errors
            // become ConvertException.
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
