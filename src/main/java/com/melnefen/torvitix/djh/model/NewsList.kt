/*
 * Builds a GET request from a path, tag and optional setup block, runs it on the calling thread,
 * and converts the response into a list of ColunmNewsListBean. Steps run in a fixed order:
 * cancellation check, default setup, caller block, global interceptor, type tagging, execution,
 * conversion.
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

// 在当前协程中同步执行 GET 请求, 并把响应转换为文章列表
class PersonalTabViewModelGetUnderReviewDataKtInvokeSuspendInlinedGetDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (UrlRequest.() -> Unit)?
) : suspend (CoroutineScope) -> List<ColunmNewsListBean> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): List<ColunmNewsListBean> {
        // Stops before any network work if the coroutine is already cancelled.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest()
        request.setPath(path)
        request.method = Method.GET
        // Groups the request under the context's CoroutineExceptionHandler, if one is present.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        // The caller's block runs after the defaults, so it can override path, method or tag, and
        // the interceptor then sees the final request.
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<List<ColunmNewsListBean>>())
        // execute() blocks the current thread until the response arrives.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        return try {
            response.request.converter()
                .onConvert<Any>(typeOf<List<ColunmNewsListBean>>().javaType, response) as List<ColunmNewsListBean>
        } catch (e: CancellationException) {
            // Cancellation and the library's own network errors propagate unchanged, while any
            // other converter failure is wrapped with the response attached.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
