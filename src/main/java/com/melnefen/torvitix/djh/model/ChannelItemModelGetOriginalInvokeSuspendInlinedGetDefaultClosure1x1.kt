/*
 * Runs one GET request and turns the response into an ArrayList of ColunmNewsListBean. invoke
 * builds a UrlRequest from the stored path, tag and block, then lets the global interceptor adjust
 * it. It records the expected type on the request and executes the call on the current thread. The
 * converter produces the result, and its failures are either passed on or wrapped.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * get请求
 * @param path 接口地址
 * @param tag 接口标记
 * @param block 模型配置
 */
class ChannelItemModelGetOriginalInvokeSuspendInlinedGetDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (UrlRequest.() -> Unit)?
) : suspend (CoroutineScope) -> java.util.ArrayList<ColunmNewsListBean> {

    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): java.util.ArrayList<ColunmNewsListBean> {
        // Throws before any request is built if the calling coroutine is already cancelled.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest()
        request.setPath(path)
        request.method = Method.GET
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        // The caller's block runs before the global interceptor, so the interceptor sees those
        // settings and can override them.
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<java.util.ArrayList<ColunmNewsListBean>>())
        // execute() blocks the current thread until the response arrives.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        return try {
            response.request.converter()
                .onConvert<Any>(typeOf<java.util.ArrayList<ColunmNewsListBean>>().javaType, response)
                    as java.util.ArrayList<ColunmNewsListBean>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure, including the cast rejecting an unexpected result, becomes a
            // ConvertException that carries the response.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
