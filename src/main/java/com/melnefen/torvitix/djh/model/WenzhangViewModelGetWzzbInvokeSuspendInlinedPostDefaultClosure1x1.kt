/*
 * Runs one blocking POST for the text live list inside a coroutine and converts the response into
 * ArrayList<WzzbListBean>. The request is set up in a fixed order: path, method, group, tag, then
 * the caller's block, then the global interceptor, so the interceptor sees what the block added.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.wz.WzzbListBean

import java.util.concurrent.CancellationException

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * 以 POST 方式请求文字直播列表，并将响应转换为 WzzbListBean 列表
 */
class WenzhangViewModelGetWzzbInvokeSuspendInlinedPostDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: ((BodyRequest) -> Unit)?
) : suspend (CoroutineScope) -> ArrayList<WzzbListBean> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): ArrayList<WzzbListBean> {
        // Stops before any request is built if the scope is already cancelled.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        // The scope's exception handler, if there is one, becomes the request group.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // Records the target type on the request so the converter can read it.
        request.okHttpRequest.setKType(typeOf<ArrayList<WzzbListBean>>())
        val okHttpRequest = request.buildRequest()
        // execute() blocks the calling thread until the response arrives.
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        // Cancellation and NetException pass through unchanged; any other converter failure is
        // wrapped in a ConvertException with the response attached.
        try {
            return response.request.converter()
                .onConvert<ArrayList<WzzbListBean>>(typeOf<ArrayList<WzzbListBean>>().javaType, response)
                    as ArrayList<WzzbListBean>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
