/*
 * Performs a POST request from within a coroutine scope and returns the response converted to a
 * String. It builds a BodyRequest from the path, tag and the scope's CoroutineExceptionHandler,
 * then applies the caller's block and then the global interceptor. Finally it executes the call
 * synchronously through OkHttp and runs the request's converter.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * 使用POST请求获取字符串
 *
 * @param path 请求的网址
 * @param block 请求参数
 *
 */
class UploadVideoFloatSaveDratfsInvokeSuspendInlinedPostDefaultClosure1x1x1(
    private val path: String,
    private val tag: Any?,
    private val block: ((BodyRequest) -> Unit)?
) : suspend (CoroutineScope) -> String {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): String {
        // Throws at once if the scope is already cancelled, before any request is built.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        // The block runs before the interceptor, so the interceptor sees the body and parameters
        // the block set.
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // Records String as the expected result type for the converter.
        request.okHttpRequest.setKType(typeOf<String>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return response.request.converter().onConvert<Any>(typeOf<String>().javaType, response) as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
