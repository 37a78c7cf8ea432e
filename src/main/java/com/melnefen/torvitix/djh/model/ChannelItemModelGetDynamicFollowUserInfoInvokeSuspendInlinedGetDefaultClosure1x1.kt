/*
 * Performs a blocking GET for an ArrayList of UserFollowListBean through the Net library, running
 * inside the caller's coroutine scope. The stored path, tag and optional block set up a
 * UrlRequest. The call then runs synchronously on OkHttp, and the request's converter turns the
 * response into the target list type.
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
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException

/**
 * 关注的人列表接口
 * path 地址文本
 * tag 请求标识文本
 * block 请求配置
 *
 */
class ChannelItemModelGetDynamicFollowUserInfoInvokeSuspendInlinedGetDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BaseRequest.() -> Unit)?
) : suspend (CoroutineScope) -> ArrayList<UserFollowListBean> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): ArrayList<UserFollowListBean> {
        val path = this.path
        val tag = this.tag
        val block = this.block
        // Throws CancellationException if the scope is already cancelled, before any network work
        // starts.
        scope.coroutineContext.ensureActive()
        // Order matters: block runs after the defaults, so it can override method, path or tag,
        // and the global interceptor runs last and sees the final settings.
        val request =
            UrlRequest().apply {
                this.method = Method.GET
                this.path = path
                group = scope.coroutineContext[CoroutineExceptionHandler]
                tag(tag)
            }.also { block?.invoke(it) }.apply { NetConfig.requestInterceptor?.interceptor(this) }
        // Records the full generic type, so the element type is not lost to erasure of a raw
        // ArrayList.
        request.okHttpRequest.setKType(typeOf<ArrayList<UserFollowListBean>>())
        // execute() blocks the thread until the response arrives; IO failures thrown here are not
        // caught by the try below.
        val response = request.okHttpClient.newCall(request.buildRequest())
            .execute()

        try {
            return response.request
                .converter()
                .onConvert<Any>(typeOf<ArrayList<UserFollowListBean>>().javaType, response)
                    as ArrayList<UserFollowListBean>
        } catch (e: CancellationException) {
            // Cancellation and NetException pass through unchanged; any other converter failure is
            // wrapped in a ConvertException that carries the response.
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
