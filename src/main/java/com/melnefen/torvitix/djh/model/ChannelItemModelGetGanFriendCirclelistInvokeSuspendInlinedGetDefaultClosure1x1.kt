/*
 * Fetches an ArrayList of GanFriendCircleRespone with a blocking GET through the Net library, run
 * in the given coroutine scope. A UrlRequest is built from the stored path and tag, then adjusted
 * by the optional block and the global request interceptor. It is executed synchronously on
 * OkHttp, and the response is passed to the request's converter with the list's full generic type.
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
import com.melnefen.torvitix.djh.bean.GanFriendCircleRespone
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException

/**
 * 圈子列表接口
 * path 地址文本
 * tag 请求标识文本
 * block 请求配置
 *
 */
class ChannelItemModelGetGanFriendCirclelistInvokeSuspendInlinedGetDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BaseRequest.() -> Unit)?
) : suspend (CoroutineScope) -> ArrayList<GanFriendCircleRespone> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): ArrayList<GanFriendCircleRespone> {
        val path = this.path
        val tag = this.tag
        val block = this.block
        // Stops with CancellationException when the scope is already cancelled, so no request is
        // sent.
        scope.coroutineContext.ensureActive()
        val request =
            UrlRequest().apply {
                this.method = Method.GET
                this.path = path
                // Uses the scope's CoroutineExceptionHandler, or null when none is installed, as
                // the request group.
                group = scope.coroutineContext[CoroutineExceptionHandler]
                tag(tag)
            }.also { block?.invoke(it) }.apply { NetConfig.requestInterceptor?.interceptor(this) }
        // Keeps the element type available to the converter despite generic erasure.
        request.okHttpRequest.setKType(typeOf<ArrayList<GanFriendCircleRespone>>())
        // Synchronous call: the coroutine's thread waits here, and network exceptions escape
        // without wrapping.
        val response = request.okHttpClient.newCall(request.buildRequest())
            .execute()

        try {
            return response.request
                .converter()
                .onConvert<Any>(typeOf<ArrayList<GanFriendCircleRespone>>().javaType, response)
                    as ArrayList<GanFriendCircleRespone>
        } catch (e: CancellationException) {
            // Cancellation and the library's NetException are rethrown as is; anything else from
            // conversion becomes a ConvertException holding the response.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(
                response,
                "An unexpected error occurred in the converter",
                e
            )
        }
    }
}
