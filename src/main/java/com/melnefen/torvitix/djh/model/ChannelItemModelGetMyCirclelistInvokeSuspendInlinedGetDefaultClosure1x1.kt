/*
 * Loads an ArrayList of CircleListResponse by sending a blocking GET through the Net library
 * within the given coroutine scope. The stored path, tag and optional block configure a
 * UrlRequest, and the global interceptor sees the result. OkHttp executes the call synchronously,
 * and the request's converter maps the response to the list type.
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
import com.melnefen.torvitix.djh.bean.CircleListResponse
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException

/**
 * 我的圈子接口
 * path 地址文本
 * tag 请求标识文本
 * block 请求配置
 *
 */
class ChannelItemModelGetMyCirclelistInvokeSuspendInlinedGetDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BaseRequest.() -> Unit)?
) : suspend (CoroutineScope) -> ArrayList<CircleListResponse> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): ArrayList<CircleListResponse> {
        val path = this.path
        val tag = this.tag
        val block = this.block
        // Checks for cancellation first; a cancelled scope throws here and sends nothing.
        scope.coroutineContext.ensureActive()
        val request =
            UrlRequest().apply {
                this.method = Method.GET
                this.path = path
                group = scope.coroutineContext[CoroutineExceptionHandler]
                tag(tag)
            }.also { block?.invoke(it) }.apply { NetConfig.requestInterceptor?.interceptor(this) }
        // Stores the full generic type so the converter sees CircleListResponse elements and not a
        // raw list.
        request.okHttpRequest.setKType(typeOf<ArrayList<CircleListResponse>>())
        // Blocks until the server answers; connection errors from execute() propagate unwrapped.
        val response = request.okHttpClient.newCall(request.buildRequest())
            .execute()

        try {
            return response.request
                .converter()
                .onConvert<Any>(typeOf<ArrayList<CircleListResponse>>().javaType, response)
                    as ArrayList<CircleListResponse>
        } catch (e: CancellationException) {
            // CancellationException and NetException keep their type; other converter errors are
            // rethrown as a ConvertException that holds the response.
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
