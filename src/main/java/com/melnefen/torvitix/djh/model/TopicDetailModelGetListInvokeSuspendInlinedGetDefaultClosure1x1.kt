/*
 * Builds and synchronously executes a GET request for path in the caller's coroutine and converts
 * the response into an ArrayList of ColunmNewsListBean. Both the caller's block and the global
 * interceptor can adjust the request before the expected type is attached and the request is
 * built.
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
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.util.concurrent.CancellationException

/** Performs a GET request and converts the response into a list of column news. */
@OptIn(ExperimentalStdlibApi::class)
class TopicDetailModelGetListInvokeSuspendInlinedGetDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: ((BaseRequest) -> Unit)?,
) : suspend (CoroutineScope) -> ArrayList<ColunmNewsListBean> {
    override suspend fun invoke(scope: CoroutineScope): ArrayList<ColunmNewsListBean> {
        // Cancellation is checked once, before the request is built.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest()
        request.setPath(path)
        request.method = Method.GET
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        // The block may be null. When it is given, it runs after the defaults are set, so its
        // settings take precedence over them.
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // The type is set on the request builder, so this must come before buildRequest.
        request.okHttpRequest.setKType(typeOf<ArrayList<ColunmNewsListBean>>())
        val okHttpRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            return response.request.converter()
                .onConvert<Any>(typeOf<ArrayList<ColunmNewsListBean>>().javaType, response) as ArrayList<ColunmNewsListBean>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            // NetException and cancellation are rethrown as they are.
            throw e
        } catch (e: Throwable) {
            // Everything else thrown during conversion, including a failed cast to the list type,
            // is wrapped together with the response.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
